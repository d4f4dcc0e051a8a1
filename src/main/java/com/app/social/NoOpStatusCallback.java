/*
 * A session status callback that ignores every state change; the helper keeps one as its default
 * sessionCallback.
 */
package com.app.social;

import com.facebook.Session;
import com.facebook.SessionState;

final class NoOpStatusCallback implements Session.StatusCallback {
	
	final FacebookSessionHelper helper;
	
	NoOpStatusCallback(FacebookSessionHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public final void call(Session session, SessionState sstate,
			Exception e) {
	}
}
