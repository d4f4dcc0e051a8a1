/*
 * Callback for the below-minimum dialog that TableBuyInListener opens. It always goes on to the
 * payment screen and never reads GameConstants.dialogConfirmed.
 */
package com.game.client.menu;

import com.cymetec.client.common.Callback;

final class ChipChangeCallback implements Callback {
    final TableBuyInListener owner;

    ChipChangeCallback(TableBuyInListener listener) {
        this.owner = listener;
    }

    @Override
    public final void execute() {
        this.owner.menu.gameScreen.paymentScreen.onPaymentTick();
    }
}
