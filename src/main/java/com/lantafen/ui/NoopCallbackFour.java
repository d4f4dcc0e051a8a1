/*
 * Callback with an empty execute, handed to the keyboard's setButton call by NameFieldListener.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class NoopCallbackFour implements Callback {

	final NameFieldListener listener;

	NoopCallbackFour(
			final NameFieldListener namefieldlistener) {
		super();
		listener = namefieldlistener;
	}

	@Override
	public void execute() {

	}
}
