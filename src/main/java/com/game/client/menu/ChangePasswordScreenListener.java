/*
 * Handles a click on the password field. It hands that field to the shared soundManager input flow
 * over the login screen's root, in the same clear, bind and show order that LoginScreenListener
 * uses for the username field.
 */
package com.game.client.menu;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.game.screen.GameScreen;

/**
 * Listener for selecting the password
 */
final class ChangePasswordScreenListener extends InputListener {
    final LoginScreen screen;
    final GameScreen ui;

    ChangePasswordScreenListener(LoginScreen loginScreen, GameScreen gameScreen) {
        this.screen = loginScreen;
        this.ui = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.ui.soundManager.clear();
        // Passes true where the username listener passes false, and uses a Vietnamese "password"
        // caption with two leading spaces.
        this.ui.soundManager.bindField(this.screen.passwordField, true, "  Mật khẩu");
        // An empty action label and a callback whose execute is empty.
        this.ui.soundManager.showInput("", false, this.screen.root,
                new EmptyChangePasswordCallback(this));
    }
}
