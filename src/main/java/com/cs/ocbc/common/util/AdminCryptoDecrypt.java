/*
 * Reverses the admin cipher two input characters at a time, building the word from both ends at
 * once.
 */
package com.cs.ocbc.common.util;

/**
 * Inverse of AdminCryptoEncrypt.encrypt, read through the same look up arrays.
 */
public class AdminCryptoDecrypt{
	private AdminCryptoDecrypt(){
	}

	// Each pair gives back a front character and a back character; a '-' marks the odd middle one.
	public static String decrypt(String input){
		String strFront = "";
		String strBack = "";
		// An odd trailing input character has no partner and is skipped, because the loop needs
		// i+1 in range.
		for( int i=0; i+1<input.length(); i+=2 ){
			String strPair = AdminCryptoEncrypt.lookup(AdminCryptoEncrypt.strLookup2, AdminCryptoEncrypt.strLookup1, input.charAt(i), input.charAt(i+1));
			strFront += strPair.charAt(0);
			if( strPair.charAt(1) != '-' ){
				// Back characters are prepended, so pairs giving ('a','e'), ('b','d') and
				// ('c','-') build "abc" + "de" = "abcde".
				strBack = strPair.charAt(1) + strBack;
			}
		}
		return strFront + strBack;
	}
}
