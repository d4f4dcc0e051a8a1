/*
 * Callback with an empty execute, handed to the keyboard's "Next" button by UsernameEnterListener.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class NoopCallback implements Callback {

	final UsernameEnterListener screen;

	NoopCallback(
			final UsernameEnterListener usernameenterlistener) {
		super();
		screen = usernameenterlistener;
	}

	@Override
	public void execute() {

	}
}
