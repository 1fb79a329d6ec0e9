/*
 * Carries a session code and a validity flag. It declares its own sessionCode field and overrides
 * the inherited accessors to use that field. Its writeObject serializes that field plus valid as a
 * primitive boolean, while ResponseObject's own hook still writes its separate session code field
 * first.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ResponseSession extends ResponseObject 
    implements Serializable {

    private String sessionCode;
    private boolean valid;

    public ResponseSession() {

    }

    /**
     * @return the sessionCode
     */
    @Override
    public String getSessionCode() {
        return sessionCode;
    }

    /**
     * @param sessionCode the sessionCode to set
     */
    @Override
    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(sessionCode);
        out.writeBoolean(valid);
    }

    /**
     * Reads back in write order: the code as an object, then valid through readBoolean.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        sessionCode = (String) in.readObject();
        valid = in.readBoolean();
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        return "ResponseSession=> Session Code: " + sessionCode + ", Valid: " + valid;
    }
}
