/*
 * Callback for the processing message shown after the request is sent; its execute does nothing.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class SubmitProcessingCallback implements Callback {

	final SubmitCardButton owner;

	SubmitProcessingCallback(SubmitCardButton submitcardbutton) {
		owner = submitcardbutton;
	}

	@Override
	public final void execute() {
	}
}
