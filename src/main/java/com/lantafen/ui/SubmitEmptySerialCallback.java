/*
 * Callback for the message shown when the second checked field is blank; its execute does nothing.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class SubmitEmptySerialCallback implements Callback {

	final SubmitCardButton owner;

	SubmitEmptySerialCallback(SubmitCardButton submitcardbutton) {
		owner = submitcardbutton;
	}

	@Override
	public final void execute() {
	}
}
