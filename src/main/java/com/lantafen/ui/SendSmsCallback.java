/*
 * Runs after the password-change question: only when GameConstants.dialogConfirmed, the flag the
 * confirm and close buttons set before running listeners, is true does it send the prepared
 * message through context.callback.sendSms to GameState's smsNumber.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;

final class SendSmsCallback implements Callback {

    /**
     * A button
     */
    final SubmitPasswordButton button;

    /**
     * A message to send
     */
    final String message;

    SendSmsCallback(SubmitPasswordButton b, String m) {
        button = b;
        message = m;
    }

    @Override
    public final void execute() {

        if (GameConstants.dialogConfirmed) {
            button.screen.context.callback.sendSms(message, GameState.getInstance().smsNumber);
        }
    }

}
