/*
 * Runnable that CardGame.setScreen hands off; running it calls startScreen with the screen
 * captured at construction.
 */
package com.lantafen.game;

import com.badlogic.gdx.Screen;

final class ScreenStarter implements Runnable {
    final CardGame game;
    final Screen listener;

    ScreenStarter(CardGame game, Screen listener) {
        this.game = game;
        this.listener = listener;
    }

    @Override
    public final void run() {
        game.startScreen(listener);
    }
}
