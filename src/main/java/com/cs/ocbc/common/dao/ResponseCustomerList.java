/*
 * Carries an ordered list of ResponseCustomer entries, exposing the list through its getter and
 * setter plus add, indexed get and size. Serialization writes the whole ArrayList as one object,
 * and each customer in it then runs its own writeObject. toString joins each customer's label for
 * logging.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ResponseCustomerList extends ResponseObject implements Serializable {

    private ArrayList<ResponseCustomer> customerList = new ArrayList<ResponseCustomer>();

    /**
     * @return the customerList
     */
    public ArrayList<ResponseCustomer> getCustomerList() {
        // Returns the internal list object itself, so changes made through it show up in this
        // response.
        return customerList;
    }

    /**
     * @param customerList the customerList to set
     */
    public void setCustomerList(ArrayList<ResponseCustomer> customerList) {
        this.customerList = customerList;
    }

    public void addCustomer(ResponseCustomer rb) {
        customerList.add(rb);
    }

    public ResponseCustomer getCustomer(int index) {
        return customerList.get(index);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(customerList);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The cast cannot check the element type at run time, so a wrong element type would fail
        // only when an element is later used as a ResponseCustomer.
        customerList = (ArrayList<ResponseCustomer>) in.readObject();
    }

    public int size() {
        return customerList.size();
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("ResponseCustomerList=> ");
        int size = customerList.size();
        for (int i = 0; i < size; i++) {
            sbuf.append("; ");
            sbuf.append(customerList.get(i).toString());
        }
        return sbuf.toString();
    }
}
