/*
 * Turns the /me/invitable_friends response into ItemInfo entries and hands them to the listener;
 * errors go to the helper's error handler instead. Each entry is read from an object with id,
 * first_name and a nested picture.data.url.
 */
package com.app.social;

import android.util.Log;

import com.b.a.widget.ItemInfo;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class InvitableFriendsCallback implements Request.Callback {
	
	final FacebookSessionHelper helper;
	
	final Session session;
	
	InvitableFriendsCallback(FacebookSessionHelper helper, Session session) {
		this.helper = helper;
		this.session = session;
	}
	
	@Override
	public final void onCompleted(Response response) {
		
		FacebookRequestError error = response.getError();
		
		if (error != null) {
			
			Log.e(FacebookSessionHelper.TAG, error.toString());
			helper.handleError(error);
			
		} else if (session == Session.getActiveSession() && (response != null)) {

			// The data property holds the JSON array requested with the fields id, first_name and
			// picture.
			JSONArray invitables = (JSONArray) response.getGraphObject().getProperty("data");

			List<ItemInfo> friends = new ArrayList<ItemInfo>();

			// An empty array still reaches the listener, as an empty list.
			if (invitables.length() > 0) {
				for (int i = 0; i < invitables.length(); i++) {

					JSONObject friend = invitables.optJSONObject(i);

					String id = friend.optString("id");

					String iconUrl = friend.optJSONObject("picture").optJSONObject("data").optString("url");

					String name = friend.optString("first_name");

					ItemInfo info = new ItemInfo();
					// The label holds the invitable id, not a display name; name holds first_name.
					info.label = id;
					info.iconPath = iconUrl;
					info.name = name;
					friends.add(info);

				}
			}

			helper.listener.onFriendsLoaded(friends);
		} 
	}
}
