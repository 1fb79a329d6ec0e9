package com.cs.ocbc.common.util;

/**
 * Static state, so one JVM holds exactly one session code and one authentication manager. Both are
 * null until set.
 */
public abstract class SessionManager {
	
	private static String SessionCode = null;
	private static AuthenticationManager authManager = null; 
	
	public static String getSessionCode() {
		return SessionCode;
	}

	/**
	 * No locking is used, so the value read is whatever was last assigned.
	 */
	public static void setSessionCode(String aSessionCode) {
		SessionCode = aSessionCode;
	}
	
	public static void  setAuthenticationManager(AuthenticationManager am) {
		authManager = am;
	}
	
	public static AuthenticationManager getAuthenticationManager() {
		return authManager;
	}

}
