/*
 * List model of ResponseBill entries that silently ignores null bills in both add methods.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.ResponseBill;

import javax.swing.DefaultListModel;

public class ListModelResponseBill extends DefaultListModel {

	public ListModelResponseBill() {
		super();
	}

	/**
	 * A null bill is dropped without error, so the list size stays the same.
	 */
	public void addBill(ResponseBill rb) {
		if (rb != null) {
			addElement(rb);
		}
	}

	public ResponseBill getBill(int index) {
		return (ResponseBill) getElementAt(index);
	}

	/**
	 * Inserts at index and shifts later bills down by one. An index outside 0..size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void addBill(int index, ResponseBill rb) {
		if (rb != null) {
			add(index, rb);
		}
	}

}
