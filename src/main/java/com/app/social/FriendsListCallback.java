/*
 * Handles the friends-list response: errors go to the helper's error handler, otherwise the list
 * is stored in the shared user state.
 */
package com.app.social;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.List;

final class FriendsListCallback implements Request.GraphUserListCallback {
	
	final FacebookSessionHelper helper;
	
	final Session session;
	
	FriendsListCallback(FacebookSessionHelper helper, Session session) {
		this.helper = helper;
		this.session = session;
	}
	
	@Override
	public final void onCompleted(List<GraphUser> friendsList, Response response) {
		
		FacebookRequestError error = response.getError();
		
		if (error != null) {

			Log.e(FacebookSessionHelper.TAG, error.toString());
			helper.handleError(error);

		} else if (session == Session.getActiveSession()) {
			
			// Stored only when the request's session is still the active one, so stale replies
			// after a logout are dropped.
			helper.userState.friends = friendsList;

			SessionListener listener = helper.listener;
		}
	}
}
