/*
 * Callback whose execute has an empty body, so running it changes no state.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;

final class NoopCallback implements Callback {
	final GameMessageHandler owner;

	NoopCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
	}
}
