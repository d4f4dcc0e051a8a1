/*
 * Confirm callback for the 10k option that, on execute, sends smsSyntax10k, a space and the
 * player's name to smsNumber10k through the CardGame callback, reached from the button via its
 * panel and screen.
 */
package com.lantafen.ui;

import com.lantafen.config.GameConstants;
import com.cymetec.client.common.Callback;
import com.b.a.table.GameState;

final class Option10kConfirm implements Callback {

    final Option10kButton owner;

    Option10kConfirm(Option10kButton button) {
        this.owner = button;
    }

    @Override
    public final void execute() {
        // Nothing is sent unless GameConstants.dialogConfirmed is true.
        if (GameConstants.dialogConfirmed) {
            this.owner.owner.owner.context.callback.sendSms(GameState.getInstance().smsSyntax10k + " " + GameState.getInstance().player.name,
                                                       GameState.getInstance().smsNumber10k);
        }
    }
}
