package com.lantafen.game;

import com.lantafen.game.scene.CardView;

/**
 * Deferred task that shows one screen; the game reference is kept but not used in run.
 */
final class ScreenStarter implements Runnable {
    final CardGame game;
    final CardView listener;

    ScreenStarter(CardGame game, CardView listener) {
        this.game = game;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.show();
    }
}
