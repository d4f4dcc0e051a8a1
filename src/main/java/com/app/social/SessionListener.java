package com.app.social;

import com.b.a.widget.ItemInfo;
import com.facebook.model.GraphUser;

import java.util.List;

/**
 * A listener interface for the session (authentication) events.
 */
public interface SessionListener {
	
	/**
	 * Called when the current user info is loaded.
	 * @param user the user info.
	 */
	void onUserLoaded(GraphUser user);
	
	/**
	 * Called when the friends have been loaded.
	 * @param items the list of friend items.
	 */
	void onFriendsLoaded(List<ItemInfo> items);
}
