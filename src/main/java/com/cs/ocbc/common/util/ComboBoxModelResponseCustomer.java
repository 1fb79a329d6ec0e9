/*
 * Combo box model holding ResponseCustomer entries with typed add and get helpers.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.ResponseCustomer;

import javax.swing.DefaultComboBoxModel;

public class ComboBoxModelResponseCustomer extends DefaultComboBoxModel {

	public ComboBoxModelResponseCustomer() {
		super();
	}
	
	public void addCustomer(ResponseCustomer rc) {
		addElement(rc);
	}
	
	/**
	 * An out-of-range index makes getElementAt return null, so this returns null.
	 */
	public ResponseCustomer getCustomer(int index) {
		return (ResponseCustomer) getElementAt(index);
	}
}
