/*
 * Single-method callback that receives an opaque object to do work on.
 */
package com.cs.ocbc.common.util;

public interface OCBCProgresCallBack {
	void doProgressiveWork(Object userObject);
}
