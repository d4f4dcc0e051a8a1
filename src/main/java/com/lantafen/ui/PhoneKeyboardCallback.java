/*
 * Callback given to the keyboard popup for the phone field; its execute does nothing when input
 * finishes.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class PhoneKeyboardCallback implements Callback {

	final PhoneKeyboardListener owner;

	PhoneKeyboardCallback(PhoneKeyboardListener phonekeyboardlistener) {
		owner = phonekeyboardlistener;
	}

	@Override
	public final void execute() {
	}
}
