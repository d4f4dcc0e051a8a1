package com.game.base;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

/**
 * Callback for the deposit prompt; on a result it opens the top-up popup.
 */
final class WithdrawConfirmListener implements Callback {
	final WithdrawAction action;

	WithdrawConfirmListener(final WithdrawAction action) {
		this.action = action;
	}

	@Override
	public final void execute() {
		// Nothing happens unless the soundEnabled flag is set.
		if (GameConstants.dialogConfirmed) {
			this.action.table.screen.messagePanel.onPaymentTick();
		}
	}
}
