/*
 * Callback for the message shown when the first field check fails; its execute does nothing.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class SubmitErrorCallback implements Callback {

	final SubmitCardButton owner;

	SubmitErrorCallback(SubmitCardButton submitcardbutton) {
		owner = submitcardbutton;
	}

	@Override
	public final void execute() {
	}
}
