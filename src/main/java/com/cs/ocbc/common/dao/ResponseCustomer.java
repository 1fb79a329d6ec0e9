/*
 * Holds a customer name and reference, serializes both strings in that order after the session
 * code, and builds a display label from them.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ResponseCustomer extends ResponseObject implements Serializable {

    private String customerName;
    private String customerReference;

    public ResponseCustomer(String customerName, String customerRefNum) {
        this.customerName = customerName;
        this.customerReference = customerRefNum;
    }

    /**
     * @return the customerName
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * @param customerName the customerName to set
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * @return the customerReference
     */
    public String getCustomerReference() {
        return customerReference;
    }

    /**
     * @param customerReference the customerReference to set
     */
    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    /**
     * readObject reads the same two strings back in this order, so both methods must change
     * together.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(customerName);
        out.writeObject(customerReference);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        customerName = (String) in.readObject();
        customerReference = (String) in.readObject();
    }

    @Override
    public String toString() {
        // Picks the label by which part is empty: an empty name gives just the reference, an empty
        // reference gives just the name, and ("Alpha", "C01") gives "C01 - Alpha". Both fields
        // must be non-null, since length() is called on them, and the name is checked first.
        if (customerName.length() <= 0) {
            return customerReference;
        } else if (customerReference.length() <= 0) {
            return customerName;
        } else {
            return customerReference + " - " + customerName;
        }
    }
}
