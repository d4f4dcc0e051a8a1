/*
 * Popup wrapper whose createContent builds an AvatarScreen for this game and popup, leaving
 * closeOnTap as BaseScreen sets it.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;

public final class AnimalScreenI extends BaseScreen {
    public AnimalScreenI(Stage stage, CardGame game) {
        super(stage, game);
    }

    @Override
    public final void createContent() {
        content = new AvatarScreen(game, this);
    }
}
