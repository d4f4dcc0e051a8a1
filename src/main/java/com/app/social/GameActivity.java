/*
 * Keeps the Facebook session helper in step with the activity's lifecycle and acts as its
 * listener, on Android. onCreate makes the Connection whose Facebook button opens a session
 * through the helper's callback. It then builds the helper from the saved state. A loaded user is
 * logged in to the game through that Connection. Loaded friends replace the game's invitable list.
 * onSaveInstanceState writes the helper's state under the keys the helper reads back.
 */
package com.app.social;

import android.app.Activity;
import android.os.Bundle;

import com.b.a.widget.ItemInfo;
import com.cymetec.client.common.Connection;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.lantafen.game.GameConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * The Android start of the game. It keeps the Facebook session helper through the activity's
 * lifecycle and is its listener: the signed-in user goes on to the game's login through the
 * Connection, the invitable friends to the game's list of them.
 */
public class GameActivity extends Activity implements SessionListener {
	
	/**
	 * The login type sent for a Facebook sign-in; LoginSubmitAction sends 0 for a user name.
	 */
	public static final byte FACEBOOK_LOGIN = 1;
	
	/**
	 * The game's Connection implementation; onCreate makes one unless it is already set.
	 */
	public Connection connection;
	
	/**
	 * Where the game keeps the friends it can invite (CardGame's list of ItemInfo).
	 */
	public ArrayList<ItemInfo> friends = new ArrayList<ItemInfo>();
	
	public FacebookSessionHelper facebook;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A connection that is already set is kept; only a missing one is replaced with a
		// GameConnection.
		if (connection == null) {
			connection = new GameConnection() {
				/** The login screen's Facebook button: the session opens through the helper's callback. */
				@Override
				public void connect() {
					// This reads facebook when the button is pressed, not here, so it is safe that
					// facebook is assigned only a few lines below, after the connection exists.
					Session.openActiveSession(GameActivity.this, true, facebook.sessionCallback);
				}
			};
		}
		// The helper gets the saved state, so a recreated activity restores the login flag, user
		// and friends written by onSaveInstanceState.
		facebook = new FacebookSessionHelper(this, savedInstanceState);
		facebook.listener = this;
		facebook.friendsEnabled = true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		facebook.lifecycleHelper.onResume();
	}
	
	@Override
	protected void onPause() {
		// The helper pauses before the activity's own onPause, and is destroyed before
		// super.onDestroy, the reverse of the order in onResume.
		facebook.lifecycleHelper.onPause();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		facebook.lifecycleHelper.onDestroy();
		super.onDestroy();
	}
	
	/**
	 * Writes what FacebookSessionHelper reads back from a saved state, under its keys.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SessionUserState state = facebook.userState;
		outState.putBoolean("pendingPublishReauthorization", facebook.pendingReauthorization);
		outState.putBoolean("logged_in", state.loggedIn);
		// A missing user or friend list writes no key at all, rather than an empty value.
		if (state.currentUser != null) {
			outState.putString("current_fb_user", state.currentUser.getInnerJSONObject().toString());
		}
		if (state.friends != null) {
			ArrayList<String> friendsJson = new ArrayList<String>();
			for (GraphUser friend : state.friends) {
				friendsJson.add(friend.getInnerJSONObject().toString());
			}
			outState.putStringArrayList("friends", friendsJson);
		}
	}
	
	@Override
	public void onUserLoaded(GraphUser user) {
		facebook.userState.loggedIn = true;
		// The Facebook user id goes out as the user name, with an empty password, login type 1 and
		// the active session's access token.
		connection.login(user.getId(), "", FACEBOOK_LOGIN, Session.getActiveSession().getAccessToken());
	}
	
	@Override
	public void onFriendsLoaded(List<ItemInfo> items) {
		// Clearing first makes each load replace the list rather than add to it, so a repeated
		// load gives no duplicates.
		friends.clear();
		friends.addAll(items);
	}
}
