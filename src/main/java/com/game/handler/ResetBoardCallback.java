/*
 * Callback that runs onPaymentTick on the payment screen, the same action RefreshCallback takes,
 * and skips it entirely while GameConstants.dialogConfirmed is false.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

final class ResetBoardCallback implements Callback {
	final GameMessageHandler owner;

	ResetBoardCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			owner.game.screen.paymentScreen.onPaymentTick();
		}
	}
}
