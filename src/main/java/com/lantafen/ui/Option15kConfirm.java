/*
 * Confirm callback for the 15k option that, on execute, sends smsSyntax15k, a space and the
 * player's name to smsNumber15k through the CardGame callback, reached from the button via its
 * panel and screen.
 */
package com.lantafen.ui;

import com.lantafen.config.GameConstants;
import com.cymetec.client.common.Callback;
import com.b.a.table.GameState;

final class Option15kConfirm implements Callback {

    final Option15kButton owner;

    Option15kConfirm(Option15kButton button) {
        this.owner = button;
    }

    @Override
    public final void execute() {
        // Nothing is sent unless GameConstants.dialogConfirmed is true.
        if (GameConstants.dialogConfirmed) {
            owner.owner.owner.context.callback.sendSms(GameState.getInstance().smsSyntax15k + " " + GameState.getInstance().player.name,
                                                       GameState.getInstance().smsNumber15k);
        }
    }
}
