/*
 * OK button action for permission errors: asks the active session again for publish permission
 * through the helper.
 */
package com.app.social;

import android.content.DialogInterface;

final class RetryPublishClickListener implements android.content.DialogInterface.OnClickListener {
	
	final FacebookSessionHelper helper;
	
	RetryPublishClickListener(FacebookSessionHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		helper.requestPublishPermissions();
	}
}
