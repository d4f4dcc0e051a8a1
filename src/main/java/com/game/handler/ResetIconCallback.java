/*
 * Callback that closes the owner's payment screen every time it runs, without checking any flag or
 * visibility first.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;

final class ResetIconCallback implements Callback {
	final GameMessageHandler owner;

	ResetIconCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		owner.game.screen.paymentScreen.close();
	}
}
