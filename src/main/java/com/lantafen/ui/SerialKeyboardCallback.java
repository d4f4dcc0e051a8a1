/*
 * Callback given to the keyboard popup for the serial field; its execute does nothing when input
 * finishes.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class SerialKeyboardCallback implements Callback {

	final SerialKeyboardListener owner;

	SerialKeyboardCallback(SerialKeyboardListener serialkeyboardlistener) {
		owner = serialkeyboardlistener;
	}

	@Override
	public final void execute() {
	}
}
