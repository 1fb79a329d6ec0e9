package com.cs.ocbc.common.util;

public class UTFConverter {

	// Splits the first character into bytes but returns the input unchanged.
	public static String encode(String str) {
		// Throws StringIndexOutOfBoundsException on an empty string, and NullPointerException on
		// null.
		long code = str.charAt(0);
		// For the char 0x0633, byte1 is 0x33 and byte2 is 0x06. A char has 16 bits, so byte3 and
		// byte4 are always 0.
		byte byte1 = (byte) code; // obtain just the first byte;
		code = code >> 8; // shift right to obtain the second byte;
		byte byte2 = (byte) code;
		code = code >> 8; // shift right to obtain the third byte;
		byte byte3 = (byte) code;
		code = code >> 8; // shift right to obtain the fourth byte;
		byte byte4 = (byte) code;
		return str;
	}

	/**
	 * Always returns its argument.
	 */
	public static String decode(String str) {
		return str;
	}

	/**
	 * Calls both methods once. Neither result is used and nothing is printed.
	 */
	public static void main(String[] args) {
		String strUTF = "\u0633";
		UTFConverter.encode(strUTF);
		UTFConverter.decode(strUTF);
	}
}
