/*
 * Callback with an empty execute, handed to the keyboard's "Done" button by
 * ConfirmPasswordEnterListener.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class NoopCallbackThree implements Callback {

	final ConfirmPasswordEnterListener listener;

	NoopCallbackThree(
			final ConfirmPasswordEnterListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void execute() {
	}
}
