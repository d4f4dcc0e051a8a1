package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x SessionState: the states the stand-in Session passes through.
 */
public enum SessionState {
	/**
	 * The SDK also has CREATED_TOKEN_LOADED, OPENING and CLOSED_LOGIN_FAILED.
	 */
	CREATED,
	OPENED,
	OPENED_TOKEN_UPDATED,
	CLOSED
}
