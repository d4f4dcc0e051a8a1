package com.app.social;

import com.facebook.model.GraphUser;

import java.util.List;

/**
 * Keeps the user state (information)
 */
public final class SessionUserState {
	/**
	 * List of friends
	 */
	public List<GraphUser> friends;
	/**
	 * Current user
	 */
	public GraphUser       currentUser;
	/**
	 * Indicates if the user is logged into facebook.
	 */
	public boolean         loggedIn  = false;
}
