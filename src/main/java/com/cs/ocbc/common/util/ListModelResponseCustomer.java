/*
 * List model holding ResponseCustomer entries through typed add and get methods.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.ResponseCustomer;

import javax.swing.DefaultListModel;

public class ListModelResponseCustomer extends DefaultListModel {

	public ListModelResponseCustomer() {
		super();
	}
	
	public void addCustomer(ResponseCustomer rc) {
		addElement(rc);
	}
	
	/**
	 * The index must be within 0..size-1, otherwise DefaultListModel throws.
	 */
	public ResponseCustomer getCustomer(int index) {
		return (ResponseCustomer) getElementAt(index);
	}
}
