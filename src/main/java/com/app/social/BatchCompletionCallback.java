/*
 * Runs after the whole login request batch finishes; if no current user was stored by then, it
 * shows an error toast and logs out.
 */
package com.app.social;

import android.widget.Toast;

import com.facebook.RequestBatch;

final class BatchCompletionCallback implements RequestBatch.Callback {
	
	final FacebookSessionHelper helper;
	
	BatchCompletionCallback(FacebookSessionHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public final void onBatchCompleted(RequestBatch batch) {
		// Only CurrentUserCallback sets currentUser, and only on a successful response.
		if (helper.userState.currentUser == null) {
			//something went wrong
			Toast.makeText(helper.activity, "Error fetching your user profile - Please try again", Toast.LENGTH_LONG).show();
			FacebookSessionHelper.logout();
		}
	}
}
