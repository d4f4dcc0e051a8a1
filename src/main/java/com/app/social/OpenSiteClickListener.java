/*
 * OK button action for errors the user must resolve: opens the Facebook mobile site in a viewer
 * app through the helper's activity.
 */
package com.app.social;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenSiteClickListener implements android.content.DialogInterface.OnClickListener {
	
	final FacebookSessionHelper helper;
	
	OpenSiteClickListener(FacebookSessionHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, FacebookSessionHelper.MOBILE_SITE_URI);
		helper.activity.startActivity(intent);
	}
}
