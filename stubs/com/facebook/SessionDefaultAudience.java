package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x SessionDefaultAudience: who sees what the app posts.
 */
public enum SessionDefaultAudience {
	/**
	 * The SDK also has NONE, ONLY_ME and EVERYONE.
	 */
	FRIENDS
}
