/*
 * Handles the login button: when both fields hold text, it shows the waiting dialog, copies the
 * username and password into the shared GameState singleton, and asks the platform to log in with
 * them. It then saves the username and blanks the saved password in the credential store's
 * preferences. If either field is empty, it only shows a message dialog and sends or saves
 * nothing.
 */
package com.game.client.menu;

import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import com.lantafen.meld.CredentialStore;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Attempts to connect to the server with the username and password
 */
final class LoginSubmitAction extends GameButton {
    final LoginScreen screen;
    final GameScreen ui;

    LoginSubmitAction(LoginScreen loginScreen, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.screen = loginScreen;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        // Both lengths must be above zero; the text is not trimmed, so a field holding only spaces
        // passes this check.
        if (this.screen.usernameField.getText().length() > 0 && this.screen.passwordField.getText().length() > 0) {
            this.ui.waitingDialog.show();
            GameState.getInstance().username = this.screen.usernameField.getText();
            GameState.getInstance().password = this.screen.passwordField.getText();
            // The values are read back from GameState, so the platform gets exactly what was just
            // stored there.
            this.ui.game.platform.login(GameState.getInstance().username,
                    GameState.getInstance().password, (byte) 0, "");
            CredentialStore credentialStore = this.ui.game.credentialStore;
            String value = this.screen.usernameField.getText();
            credentialStore.preferences.putString("username", value);
            // Each putString is followed by its own flush, so the username is written out before
            // the password entry changes.
            credentialStore.preferences.flush();
            credentialStore = this.ui.game.credentialStore;
            // The password is not kept on the device: an earlier saved one is cleared.
            value = "";
            credentialStore.preferences.putString("password", value);
            credentialStore.preferences.flush();
            return;
        }
        this.ui.messageDialog.setTextWithCallback(
                "Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
    }
}
