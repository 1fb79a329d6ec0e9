/*
 * Carries an ordered list of ResponseReport entries, with add, indexed get, size and the backing
 * list exposed through its getter and setter. The list is serialized as one object and each report
 * then runs its own writeObject, so report selection flags are lost in transit. toString joins
 * each report's stored name for logging.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ResponseReportList extends ResponseObject implements Serializable {

    private ArrayList<ResponseReport> reportList = new ArrayList<ResponseReport>();

    /**
     * @return the reportList
     */
    public ArrayList<ResponseReport> getReportList() {
        return reportList;
    }

    /**
     * @param reportList the reportList to set
     */
    public void setReportList(ArrayList<ResponseReport> reportList) {
        this.reportList = reportList;
    }

    public void addReport(ResponseReport rb) {
        reportList.add(rb);
    }

    public ResponseReport getReport(int index) {
        return reportList.get(index);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(reportList);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        reportList = (ArrayList<ResponseReport>) in.readObject();
    }

    public int size() {
        return reportList.size();
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("ResponseReportList=> ");
        int size = reportList.size();
        // Each report adds "; " and its stored name, so dynamic reports appear without the ".xls"
        // suffix.
        for (int i = 0; i < size; i++) {
            sbuf.append("; ");
            sbuf.append(reportList.get(i).toString());
        }
        return sbuf.toString();
    }
}
