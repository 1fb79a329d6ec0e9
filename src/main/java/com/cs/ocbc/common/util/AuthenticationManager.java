/*
 * Contract for the login cycle: showing the login view, handling a successful authentication,
 * stopping threads and running the session timer.
 */
package com.cs.ocbc.common.util;

import com.cs.ocbc.common.dao.ResponseAuthenticateUser;

public interface AuthenticationManager {
	void showLogin(boolean show);
	void doLoggedIn(ResponseAuthenticateUser responseAuthenticateUser);
	void stopThreads(boolean doLogout);
	void startSessionTimer();
	void stopSessionTimer();
}
