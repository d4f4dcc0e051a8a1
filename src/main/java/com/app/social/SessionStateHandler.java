/*
 * Reacts to each session state change sent by the lifecycle helper. When the active session opens
 * before the user is marked logged in, it sends one batch asking for invitable friends, the friend
 * list if user_friends was granted, and the profile; each reply has its own callback, and a batch
 * callback checks that the profile arrived. When the session closes while still marked logged in,
 * it logs out.
 */
package com.app.social;

import android.os.Bundle;
import android.util.Log;

import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Session;
import com.facebook.SessionState;

final class SessionStateHandler implements Session.StatusCallback {
	
	final FacebookSessionHelper helper;
	
	SessionStateHandler(FacebookSessionHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public final void call(final Session session, SessionState state,
			Exception exception) {
		
		Log.d(FacebookSessionHelper.TAG, "Session state changed: " + state + "  permissions: " + session.getPermissions());
		
		// Nothing is fetched or logged out while friendsEnabled is false, so set it before opening
		// a session.
		if (!helper.friendsEnabled) return;
		
		final Session activeSession = Session.getActiveSession();
		
		if (activeSession.isOpened() && !helper.userState.loggedIn) {
			
			Session currSession = Session.getActiveSession();

			if (currSession != null && currSession.isOpened()) {

				//make request to the /me/invitable_friends API
				RequestBatch batch = new RequestBatch();
				
				//add invitable friends request
				Request inviteRequest = Request.newGraphPathRequest(currSession, "/me/invitable_friends", new InvitableFriendsCallback(helper, currSession));
				Bundle params = new Bundle();
				params.putString("fields", "id,first_name,picture");
				inviteRequest.setParameters(params);
				
				batch.add(inviteRequest);
				
				//add friends list request (if permission)
				if (currSession.getPermissions().contains("user_friends")) {
					Request friendsRequest = Request.newMyFriendsRequest(currSession, new FriendsListCallback(helper, currSession));
	
					params = new Bundle();
					params.putString("fields", "name,first_name,last_name");
					friendsRequest.setParameters(params);
					
					batch.add(friendsRequest);
				}
				
				//add user profile request
				Request userRequest = Request.newMeRequest(currSession, new CurrentUserCallback(helper, currSession));
				
				batch.add(userRequest);
				
				batch.addCallback(new BatchCompletionCallback(helper));
				
				batch.executeAsync();
				
			}
			
		} else if (activeSession.isClosed() && helper.userState.loggedIn) {
			FacebookSessionHelper.logout();
		}
	}
}
