/*
 * Confirm callback for SendButton that passes numberField's c.toString() and the panel's
 * selectedCode, as a decimal string, to the callback's sendSmsDirect.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class SendConfirm implements Callback {

    final SendButton owner;

    SendConfirm(SendButton button) {
        this.owner = button;
    }

    @Override
    public final void execute() {
        this.owner.owner.screen.context.callback.sendSmsDirect(this.owner.owner.numberField.c.toString(), "" + owner.owner.selectedCode);
    }
}
