/*
 * Carries one desktop request: an integer type that selects the server action and a map of named
 * string parameters, which ApplicationUtil.getResponse sends. A repeated key keeps only its last
 * value, since the map's put replaces it.
 */
package com.cs.ocbc.common.dao;

import com.cs.ocbc.common.util.ApplicationConstants;

import java.util.HashMap;

public class OCBCDesktopRequest {

	/**
	 * The default type is looked up in the application constants each time an instance is created.
	 */
	private int type = ApplicationConstants.getIntValue("REQUEST_TYPE_DEFAULT");
	/**
	 * Parameter names are the keys.
	 */
	private HashMap<String, String> params = new HashMap<String, String>();

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * A null value is kept here, and skipped when the parameters are posted.
	 */
	public void addParam(String key, String value) {
		params.put(key, value);
	}

	public HashMap<String, String> getParams() {
		return params;
	}
}
