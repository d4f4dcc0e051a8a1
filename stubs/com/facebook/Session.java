package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}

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
		if (this == active) {
			for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
				callback.call(this, newState, null);
			}
		}
	}
}
