/*
 * OK button action for re-login errors; closes the active session and clears its token.
 */
package com.app.social;

import android.content.DialogInterface;

import com.facebook.Session;

final class LogoutClickListener implements android.content.DialogInterface.OnClickListener {
	
	final FacebookSessionHelper helper;
	
	LogoutClickListener(FacebookSessionHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Session currSession = Session.getActiveSession();
		// handleError logs out right after showing the dialog, so by the tap the session is
		// normally already closed and this does nothing.
		if (currSession != null && !currSession.isClosed()) {
			currSession.closeAndClearTokenInformation();
		}
	}
}
