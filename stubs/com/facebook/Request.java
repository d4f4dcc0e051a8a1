package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK 3.x Request: one graph request, answered from its session's graph.
 * The stand-in answers with the whole body; the fields asked for are kept but not applied.
 */
public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface GraphUserListCallback {
		void onCompleted(List<GraphUser> users, Response response);
	}

	private final Session session;

	private final String graphPath;

	private final Callback callback;

	private Bundle parameters;

	private Request(Session session, String graphPath, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
		return new Request(session, graphPath, callback);
	}

	/**
	 * The signed-in user's profile, at /me.
	 */
	public static Request newMeRequest(Session session, final GraphUserCallback callback) {
		return new Request(session, "/me", response -> callback.onCompleted(
				response.getError() != null ? null
						: GraphObject.Factory.create(response.getGraphObject().getInnerJSONObject(), GraphUser.class),
				response));
	}

	/**
	 * The signed-in user's friends, at /me/friends: a "data" array of users.
	 */
	public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
		return new Request(session, "/me/friends", response -> {
			List<GraphUser> users = null;
			if (response.getError() == null) {
				users = new ArrayList<GraphUser>();
				JSONArray data = (JSONArray) response.getGraphObject().getProperty("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					users.add(GraphObject.Factory.create(data.optJSONObject(i), GraphUser.class));
				}
			}
			callback.onCompleted(users, response);
		});
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	/**
	 * Answers the request from the session's graph and hands the response to its callback.
	 */
	void run() {
		// Nothing is sent: the answer comes from session.graph.get, and the parameters never reach
		// it.
		Object answer = session.graph.get(graphPath);
		Response response;
		if (answer instanceof JSONObject) {
			response = new Response(GraphObject.Factory.create((JSONObject) answer, GraphObject.class), null);
		} else if (answer instanceof FacebookRequestError) {
			response = new Response(null, (FacebookRequestError) answer);
		} else {
			// A path with no answer becomes a BAD_REQUEST error with message id 0.
			response = new Response(null, new FacebookRequestError(FacebookRequestError.Category.BAD_REQUEST,
					"Unknown path " + graphPath, true, 0));
		}
		callback.onCompleted(response);
	}
}
