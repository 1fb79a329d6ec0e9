/*
 * Base type for the response payloads, carrying a session code. Its private writeObject and
 * readObject write and read only that code. Java serialization calls them before any subclass's
 * own hooks, so each subclass serializes just its own fields.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class ResponseObject implements Serializable {
    private String sessionCode;

    /**
     * @return the sessionCode
     */
    public String getSessionCode() {
        return sessionCode;
    }

    /**
     * @param sessionCode the sessionCode to set
     */
    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(sessionCode);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        sessionCode = (String)in.readObject();
    }
}
