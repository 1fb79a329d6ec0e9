/*
 * Holds one department account as a number and a name, and serializes only these two strings
 * through its own writeObject and readObject.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ResponseDepartmentAccount extends ResponseObject implements Serializable {

    private String accountNumber;
    private String accountName;

    public ResponseDepartmentAccount(String accountNumber, String accountName) {
        this.accountNumber = accountNumber;
        this.accountName = accountName;
    }

    /**
     * @return the accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * @return the accountName
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * The number is written before the name, and readObject reads them in that same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // defaultWriteObject is never called, so any field added to this class must be written
        // here and read back in readObject in the same position, or it is lost.
        out.writeObject(accountNumber);
        out.writeObject(accountName);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        accountNumber = (String) in.readObject();
        accountName = (String) in.readObject();
    }

    @Override
    public String toString() {
        // Prints as number, dash, name, for example "4401 - Head Office", which
        // ResponseDepartmentAccountList's toString puts after "; ".
        return accountNumber + " - " + accountName;
    }
}
