/*
 * Combo box model listing the twelve months in calendar order, each pairing a display name with
 * its month number.
 */
package com.cs.ocbc.common.util;

import javax.swing.DefaultComboBoxModel;

public class ComboMonthModel extends DefaultComboBoxModel {
	
	/**
	 * The array is static and shared, and it is also passed to every instance's constructor.
	 */
	private static final MonthDataType months[] = {	
		new MonthDataType("January", 1),
		new MonthDataType("February", 2),
		new MonthDataType("March", 3),
		new MonthDataType("April", 4),
		new MonthDataType("May", 5),
		new MonthDataType("June", 6),
		new MonthDataType("July", 7),
		new MonthDataType("August", 8),
		new MonthDataType("September", 9),
		new MonthDataType("October", 10),
		new MonthDataType("November", 11),
		new MonthDataType("December", 12)
	};
	
	public ComboMonthModel() {
		super(months);
	}
	
	/**
	 * Linear search by month number. For example, 3 gives "March", and 0 or 13 gives null.
	 */
	public String getName(int month) {
		for (int i=0; i < months.length; i++) {
			if (months[i].getNumber() == month) {
				return months[i].getName();
			}
		}
		return null;
	}

}
