/*
 * Callback for the message shown when no card type was chosen; its execute does nothing.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class SubmitInvalidTypeCallback implements Callback {

	final SubmitCardButton owner;

	SubmitInvalidTypeCallback(SubmitCardButton submitcardbutton) {
		owner = submitcardbutton;
	}

	@Override
	public final void execute() {
	}
}
