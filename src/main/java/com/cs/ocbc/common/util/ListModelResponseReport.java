/*
 * List model holding ResponseReport entries, with typed append, insert and get methods.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.ResponseReport;

import javax.swing.DefaultListModel;

public class ListModelResponseReport extends DefaultListModel {

	public ListModelResponseReport() {
		super();
	}
	
	public void addReport(ResponseReport rr) {
		addElement(rr);
	}
	
	public ResponseReport getReport(int index) {
		return (ResponseReport) getElementAt(index);
	}

	/**
	 * Unlike the append method's simple add, this shifts later reports. The index must lie within
	 * 0..size.
	 */
	public void addReport(int index, ResponseReport rr) {
		add(index, rr);	
	}

}
