/*
 * Static holder for the current session code and the AuthenticationManager. Both stay null until
 * their setters are called, and both values are shared by all callers.
 */
package com.cs.ocbc.common.util;

public abstract class SessionManager {
	
	private static String sessionCode = null;
	private static AuthenticationManager authManager = null; 
	
	public static String getSessionCode() {
		return sessionCode;
	}

	public static void setSessionCode(String aSessionCode) {
		sessionCode = aSessionCode;
	}
	
	public static void  setAuthenticationManager(AuthenticationManager am) {
		authManager = am;
	}
	
	public static AuthenticationManager getAuthenticationManager() {
		return authManager;
	}

}
