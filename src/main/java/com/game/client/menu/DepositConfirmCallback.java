/*
 * Callback for the out-of-money dialog that TableBuyInListener opens. It opens the payment step
 * only when GameConstants.dialogConfirmed is set, unlike ChipChangeCallback, which never checks
 * it.
 */
package com.game.client.menu;

import com.lantafen.config.GameConstants;
import com.cymetec.client.common.Callback;

final class DepositConfirmCallback implements Callback {
    final TableBuyInListener owner;

    DepositConfirmCallback(TableBuyInListener listener) {
        this.owner = listener;
    }

    @Override
    public final void execute() {
        if (GameConstants.dialogConfirmed) {
            this.owner.menu.gameScreen.paymentScreen.onPaymentTick();
        }
    }
}
