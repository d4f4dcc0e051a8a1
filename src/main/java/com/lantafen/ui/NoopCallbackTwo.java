/*
 * Callback with an empty execute, handed to the keyboard's "Next" button by PasswordEnterListener.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class NoopCallbackTwo implements Callback {

	final PasswordEnterListener listener;

	NoopCallbackTwo(
			final PasswordEnterListener passwordenterlistener) {
		super();
		listener = passwordenterlistener;
	}

	@Override
	public void execute() {
	}

}
