/*
 * Wraps an ordered list of ResponseBill objects with add, indexed get and size, and renders them
 * for logging. It has no custom serialization hook, so default serialization writes the list
 * field.
 */
package com.cs.ocbc.common.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseBillList extends ResponseObject implements Serializable {

    private ArrayList<ResponseBill> alResponseBills = new ArrayList<ResponseBill>();

    public int size() {
        return alResponseBills.size();
    }

    public void add(ResponseBill rb) {
        alResponseBills.add(rb);
    }

    public ResponseBill get(int index) {
        return alResponseBills.get(index);
    }

    @Override
    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("ResponseBillList=> ");
        int size = alResponseBills.size();
        // Each entry appears as "; " followed by the invoice number and its bill sequence.
        for (int i = 0; i < size; i++) {
            sbuf.append("; ");
            sbuf.append(get(i).toString() + ", Bill Seq: " + alResponseBills.get(i).getBillSequence());
        }
        return sbuf.toString();
    }
}
