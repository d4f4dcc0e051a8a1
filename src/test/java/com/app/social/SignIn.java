/*
 * Fixture for the sign-in tests: graph() builds the answer a Session hands back for each graph
 * path, open() makes such a Session active and runs what opening posts to the main looper, and
 * RecordingConnection keeps the four-argument logins the activity sends. Tests may edit the map
 * graph() returns before passing it to open, as the error tests do for /me.
 */
package com.app.social;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cymetec.client.common.Connection;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the tests sign in with: a stand-in session answering for one user, two friends and two
 * invitable friends, and a Connection that records the logins it is asked for.
 */
final class SignIn {

	/**
	 * The token of every session open() creates, and so the last field of each recorded login.
	 */
	static final String TOKEN = "token-1001";

	/** The logins the game's Connection was asked for, as "user|password|type|token". */
	static final class RecordingConnection implements Connection {
		/**
		 * In call order, one entry per four-argument login call.
		 */
		final List<String> logins = new ArrayList<String>();

		@Override public void login(String username, String password, byte type, String token) {
			logins.add(username + "|" + password + "|" + type + "|" + token);
		}
		/**
		 * Every other Connection call is accepted and ignored, so nothing reaches a network.
		 */
		@Override public void connect() { }
		@Override public void connectTo(String host) { }
		@Override public void login(String username, String password) { }
		@Override public void disconnect(String saveString) { }
		@Override public void close() { }
		@Override public void register(String username, String password) { }
		@Override public void reset() { }
		@Override public void changePassword(String orignPass, String newPass) { }
		@Override public void flush() { }
		@Override public void sendPacket(String hashTag, String i, byte type, String n) { }
		@Override public void disconnect() { }
		@Override public void share(String text) { }
		@Override public void sendSms(String text, String number) { }
		@Override public void sendSmsDirect(String price, String code) { }
		@Override public void registerPhone(long userId, String token, byte type, String phone) { }
		@Override public void purchase(String productName) { }
		@Override public void onRoomListLoaded() { }
	}

	private SignIn() {
	}

	/** The graph of user 1001: profile, friends 2001 and 2002, invitable friends An and Binh. */
	static Map<String, Object> graph() {
		try {
			// A new HashMap on each call, so one test's edits never show up in another's graph.
			Map<String, Object> graph = new HashMap<String, Object>();
			graph.put("/me", new JSONObject().put("id", "1001").put("name", "Lan Tran"));
			graph.put("/me/friends", new JSONObject().put("data", new JSONArray()
					.put(new JSONObject().put("id", "2001").put("first_name", "Minh"))
					.put(new JSONObject().put("id", "2002").put("first_name", "Hoa"))));
			graph.put("/me/invitable_friends", new JSONObject().put("data", new JSONArray()
					.put(invitable("inv-1", "An", "http://127.0.0.1/an.png"))
					.put(invitable("inv-2", "Binh", "http://127.0.0.1/binh.png"))));
			return graph;
		} catch (JSONException e) {
			// org.json's put declares the checked JSONException; it is rethrown unchecked so
			// callers need not declare it.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Nests the picture URL under picture.data.url; GameActivityTest expects exactly that URL as
	 * the friend's iconPath.
	 */
	private static JSONObject invitable(String id, String firstName, String url) throws JSONException {
		return new JSONObject().put("id", id).put("first_name", firstName)
				.put("picture", new JSONObject().put("data", new JSONObject().put("url", url)));
	}

	/** Makes the session active, opens it and runs what the opening posted to the main thread. */
	static Session open(Map<String, Object> graph, String... permissions) {
		Session session = new Session(TOKEN, Arrays.asList(permissions), graph);
		// Made active before it opens; answers for a session that is no longer the active one are
		// dropped, as GameActivityTest checks.
		Session.setActiveSession(session);
		session.open();
		// Runs every task the opening queued on the main looper, so the caller sees the finished
		// sign-in without idling the looper itself.
		shadowOf(Looper.getMainLooper()).idle();
		return session;
	}
}
