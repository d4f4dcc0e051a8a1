/*
 * Confirm-dialog callback that, only when GameConstants.dialogConfirmed is set, disconnects
 * NetworkManager, closes the game's connection and ends with a gdx call.
 */
package com.game.client.menu;

import com.lantafen.config.GameConstants;
import com.cymetec.client.common.Callback;
import com.b.a.net.NetworkManager;

/**
 * Listener for selecting to log out
 */
final class LogoutAction implements Callback {
    final LoginScreen screen;

    LogoutAction(LoginScreen loginScreen) {
        this.screen = loginScreen;
    }

    @Override
    public final void execute() {
        if (GameConstants.dialogConfirmed) {
            NetworkManager.getInstance().disconnect();
            // game can be null at this point, so its connection is closed only when it exists.
            if (this.screen.gameScreen.game != null) {
                this.screen.gameScreen.game.connection.close();
            }
            com.badlogic.gdx.h.a.e();
        }
    }
}
