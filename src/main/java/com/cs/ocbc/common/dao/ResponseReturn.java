/*
 * Carries a single return code string, serialized after the session code, with a readable form for
 * logging.
 */
package com.cs.ocbc.common.dao;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ResponseReturn extends ResponseObject implements Serializable {

    /**
     * The constructor sets this as the default, so a response whose code is never set reports "-1"
     * rather than null.
     */
    public static final String RESPONSE_EXCEPTION_UNKNOWN = "-1";
    private String returnCode;

    public ResponseReturn() {
        returnCode = ResponseReturn.RESPONSE_EXCEPTION_UNKNOWN;
    }

    /**
     * @return the returnCode
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * @param returnCode the returnCode to set
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(returnCode);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        returnCode = (String)in.readObject();
    }

    @Override
    public String toString() {
        // For example, code "0" prints as "ResponseReturn=> Return Code: 0".
        return "ResponseReturn=> Return Code: " + returnCode;
    }
}
