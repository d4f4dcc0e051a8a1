/*
 * Handles the profile (/me) response: errors go to the helper's error dialog, otherwise the user
 * is stored in the shared user state and passed to the listener.
 */
package com.app.social;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

final class CurrentUserCallback implements Request.GraphUserCallback {
	
	final FacebookSessionHelper helper;
	
	final Session session;
	
	CurrentUserCallback(FacebookSessionHelper helper, Session session) {
		this.helper = helper;
		this.session = session;
	}
	
	@Override
	public final void onCompleted(GraphUser currentUser, Response response) {
		
		FacebookRequestError error = response.getError();
		
		if (error != null) {

			Log.e(FacebookSessionHelper.TAG, error.toString());
			helper.handleError(error);

		} else if (session == Session.getActiveSession()) {
			
			// Reached only when the request's session is still the active one; replies for a
			// session replaced meanwhile are dropped.
			helper.userState.currentUser = currentUser;

			helper.listener.onUserLoaded(currentUser);
		}
	}
}
