/*
 * Pairs an int response type with one ResponseObject payload; the type starts from the
 * RESPONSE_TYPE_DEFAULT constant lookup and the payload stays null until it is set.
 */
package com.cs.ocbc.common.dao;

import com.cs.ocbc.common.util.ApplicationConstants;

public class OCBCDesktopResponse {

	private int type = ApplicationConstants.getIntValue("RESPONSE_TYPE_DEFAULT");
	private ResponseObject responseObject = null;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ResponseObject getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ResponseObject responseObject) {
		this.responseObject = responseObject;
	}
}
