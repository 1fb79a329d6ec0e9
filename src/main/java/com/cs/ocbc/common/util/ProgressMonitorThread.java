/*
 * Runnable that, when run, hands the stored object to the stored callback.
 */
package com.cs.ocbc.common.util;

public class ProgressMonitorThread implements Runnable {

	private OCBCProgresCallBack theCallBack;
	private Object userObject;

	public ProgressMonitorThread(OCBCProgresCallBack opcb, Object userObject) {
		this.theCallBack = opcb;
		this.userObject = userObject;
	}

	/**
	 * Calls the callback on the running thread and always returns null. A null callback throws
	 * NullPointerException here.
	 */
	protected Object doInBackground() {
		theCallBack.doProgressiveWork(userObject);
		return null;
	}

	@Override
	public void run() {
		doInBackground();
	}

}
