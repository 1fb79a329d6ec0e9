/*
 * Hostname verifier that passes every check to the platform's default HttpsURLConnection verifier.
 */
package com.cs.ocbc.common.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class OCBCHostnameVerifier implements HostnameVerifier {

	/**
	 * Read once when the class loads, so later changes to the default verifier are not seen.
	 */
	private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String urlHostName, SSLSession session) {
		return PLATFORM_VERIFIER.verify(urlHostName, session);
	}
}
