package com.facebook;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK 3.x UiLifecycleHelper: while its activity is resumed, its status
 * callback follows the active session.
 */
public class UiLifecycleHelper {

	private final Session.StatusCallback callback;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.callback = callback;
	}

	/**
	 * The stand-in session lives in the process, so a saved state holds nothing of it.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	/**
	 * The SDK's onResume also opens a cached-token session; here the callback is only added.
	 */
	public void onResume() {
		if (!Session.callbacks.contains(callback)) {
			Session.callbacks.add(callback);
		}
	}

	public void onPause() {
		Session.callbacks.remove(callback);
	}

	public void onDestroy() {
		Session.callbacks.remove(callback);
	}
}
