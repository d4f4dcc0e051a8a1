/*
 * Keyboard callback whose execute does nothing; it only keeps a reference to the
 * UsernameFieldListener that created it.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class NoopCallback2 implements Callback {

	final UsernameFieldListener usernameListener;

	NoopCallback2(UsernameFieldListener usernameListener) {
		this.usernameListener = usernameListener;
	}

	@Override
	public final void execute() {

	}
}
