/*
 * Pairs a month's display name with its number; toString returns the name, so a combo box shows
 * the name while callers read getNumber.
 */
package com.cs.ocbc.common.util;

/**
 * One month of ComboMonthModel: the combo shows its name.
 */
public class MonthDataType {

	private String name;
	private int number;

	public MonthDataType(String name, int number) {
		this.name = name;
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	@Override
	public String toString() {
		return name;
	}
}
