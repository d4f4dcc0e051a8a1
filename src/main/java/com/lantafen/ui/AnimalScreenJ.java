/*
 * Popup wrapper whose createContent builds a PasswordScreen; unlike wrappers that leave it alone,
 * its constructor sets closeOnTap to false.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;

public final class AnimalScreenJ extends BaseScreen {
    public AnimalScreenJ(Stage stage, CardGame game) {
        super(stage, game);
        closeOnTap = false;
    }

    @Override
    public final void createContent() {
        content = new PasswordScreen(game, this);
    }
}
