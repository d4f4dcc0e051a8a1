package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK 3.x Session, a sign-in service: a plain in-memory session. It is
 * made with the token and permissions a sign-in grants and the graph its requests are answered
 * from (a path to a JSONObject body or to a FacebookRequestError); nothing leaves the process.
 */
public class Session {

	/**
	 * Told of each state change of the active session.
	 */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/**
	 * Permissions asked for on top of those granted at sign-in.
	 */
	public static class NewPermissionsRequest {

		final List<String> permissions;

		/**
		 * The activity is unused here, while the SDK starts its permission dialog from it;
		 * requestNewPublishPermissions grants with no dialog.
		 */
		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}

		/**
		 * The audience is dropped here, as is the request code below, while the SDK's request
		 * keeps both.
		 */
		public NewPermissionsRequest setDefaultAudience(SessionDefaultAudience audience) {
			return this;
		}

		public NewPermissionsRequest setRequestCode(int requestCode) {
			return this;
		}
	}

	private static Session active;

	/**
	 * The callbacks that follow whichever session is active (UiLifecycleHelper adds its own).
	 */
	static final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	final Map<String, Object> graph;

	private String accessToken;

	private final List<String> permissions;

	private SessionState state = SessionState.CREATED;

	/**
	 * The callback given to openActiveSession; it follows this session.
	 */
	private StatusCallback openCallback;

	public Session(String accessToken, List<String> permissions, Map<String, Object> graph) {
		this.accessToken = accessToken;
		this.permissions = new ArrayList<String>(permissions);
		this.graph = graph;
	}

	public static Session getActiveSession() {
		return active;
	}

	public static void setActiveSession(Session session) {
		active = session;
	}

	/**
	 * The SDK's sign-in: the stand-in signs in its own test user (id 100001, no friends) with a
	 * token and opens that session as the active one, callback following it.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		// activity and allowLoginUI go unused and the test user always signs in, while the SDK may
		// show its login UI.
		Map<String, Object> graph = new HashMap<String, Object>();
		try {
			graph.put("/me", new JSONObject().put("id", "100001").put("name", "Test User"));
			graph.put("/me/friends", new JSONObject("{\"data\":[]}"));
			graph.put("/me/invitable_friends", new JSONObject("{\"data\":[]}"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		Session session = new Session("test-token-100001", Arrays.asList("public_profile", "user_friends"), graph);
		session.openCallback = callback;
		setActiveSession(session);
		session.open();
		return session;
	}

	/**
	 * The sign-in is done: the session opens.
	 */
	public void open() {
		setState(SessionState.OPENED);
	}

	public void closeAndClearTokenInformation() {
		accessToken = null;
		setState(SessionState.CLOSED);
	}

	/**
	 * Granted at once while the session is open; a closed session is left as it is.
	 */
	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		if (!isOpened()) {
			return;
		}
		permissions.addAll(request.permissions);
		setState(SessionState.OPENED_TOKEN_UPDATED);
	}

	public boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	public String getAccessToken() {
		return accessToken;
	}

	private void setState(SessionState newState) {
		if (state == newState && newState != SessionState.OPENED_TOKEN_UPDATED) {
			return;
		}
		state = newState;
		// Callbacks run at once on the calling thread, while the SDK posts them to a handler.
		if (openCallback != null) {
			openCallback.call(this, newState, null);
		}
		if (this == active) {
			for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
				callback.call(this, newState, null);
			}
		}
	}
}
