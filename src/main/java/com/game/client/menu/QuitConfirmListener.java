/*
 * Runs when the quit confirmation is answered. execute gets no argument, so the user's choice is
 * read from the static GameConstants.dialogConfirmed flag.
 */
package com.game.client.menu;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.b.a.net.NetworkManager;
import com.game.screen.ScreenId;

/**
 * Confirming disconnects and returns to login, but only while GameConstants.dialogConfirmed is true.
 */
final class QuitConfirmListener implements Callback {
    final QuitButton button;

    QuitConfirmListener(QuitButton button) {
        this.button = button;
    }

    @Override
    public final void execute() {
        if (GameConstants.dialogConfirmed) {
            // The connection is closed before GameScreen, reached through the button's game field,
            // switches to LOGIN.
            NetworkManager.getInstance().disconnect();
            this.button.game.changeState(ScreenId.LOGIN);
        }

    }
}
