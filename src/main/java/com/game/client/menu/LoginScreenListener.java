/*
 * Handles a click on the username field. It clears the shared soundManager input, binds the
 * username field to it and shows the input over the login screen's root.
 */
package com.game.client.menu;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.game.screen.GameScreen;

/**
 * Listener for selecting the username on the login screen
 */
final class LoginScreenListener extends InputListener {
    final LoginScreen screen;
    final GameScreen ui;

    LoginScreenListener(LoginScreen loginScreen, GameScreen gameScreen) {
        this.screen = loginScreen;
        this.ui = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.ui.soundManager.clear();
        // Passes false where the password listener passes true, and uses a Vietnamese "username"
        // caption with two leading spaces.
        this.ui.soundManager.bindField(this.screen.usernameField, false, "  Tên đăng nhập");
        // Unlike the password field, the action label is "Next"; its callback does nothing.
        this.ui.soundManager.showInput("Next", false, this.screen.root,
                new LoginNextCallback(this));
    }
}
