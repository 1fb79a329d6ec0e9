/*
 * Login reply type; it adds no fields, so only the session code inherited from ResponseObject is
 * carried and printed.
 */
package com.cs.ocbc.common.dao;

import java.io.Serializable;

/**
 * The server's reply to a successful login. The new session code travels in ResponseObject.
 */
public class ResponseAuthenticateUser extends ResponseObject implements Serializable {

    @Override
    public String toString() {
        return "ResponseAuthenticateUser=> Session Code: " + getSessionCode();
    }
}
