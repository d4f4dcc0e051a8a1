/*
 * Callback given to the keyboard popup for the card-code field; execute does nothing, so finishing
 * input runs no extra step.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class CodeKeyboardCallback implements Callback {

	final CodeKeyboardListener owner;

	CodeKeyboardCallback(CodeKeyboardListener codekeyboardlistener) {
		owner = codekeyboardlistener;
	}

	@Override
	public final void execute() {
	}
}
