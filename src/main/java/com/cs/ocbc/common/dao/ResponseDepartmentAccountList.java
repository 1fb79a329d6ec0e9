/*
 * Carries an ordered list of ResponseDepartmentAccount entries with add, indexed get, size and
 * direct access to the backing list. Java serialization writes the entire list as a single object,
 * so the element type must itself be serializable, and readObject replaces the empty list set by
 * the field initializer. toString lists each entry's own toString after a fixed prefix for
 * logging.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ResponseDepartmentAccountList extends ResponseObject implements Serializable{
    private ArrayList<ResponseDepartmentAccount> departmentAccountList = new ArrayList<ResponseDepartmentAccount>();

    /**
     * @return the departmentAccountList
     */
    public ArrayList<ResponseDepartmentAccount> getDepartmentAccountList() {
        return departmentAccountList;
    }

    /**
     * @param departmentAccountList the departmentAccountList to set
     */
    public void setDepartmentAccountList(ArrayList<ResponseDepartmentAccount> departmentAccountList) {
        this.departmentAccountList = departmentAccountList;
    }

    public void add(ResponseDepartmentAccount rb) {
        departmentAccountList.add(rb);
    }

    public ResponseDepartmentAccount get(int index) {
        return departmentAccountList.get(index);
    }

    /**
     * Only the list is written here, because ResponseObject's own writeObject writes the session
     * code before this method runs.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(departmentAccountList);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        departmentAccountList = (ArrayList<ResponseDepartmentAccount>) in.readObject();
    }

    public int size() {
        return departmentAccountList.size();
    }

    @Override
    public String toString() {
       StringBuffer sbuf = new StringBuffer();
       sbuf.append("ResponseDepartmentAccountList=> ");
       int size = departmentAccountList.size();
       for(int i=0;i<size;i++) {
           sbuf.append("; ");
           sbuf.append(departmentAccountList.get(i).toString());
       }
       return sbuf.toString();
   }
}
