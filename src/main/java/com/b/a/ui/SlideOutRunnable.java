/*
 * Starts the keyboard sliding to y -400 over 0.1 s, with HideAction hiding it at the end;
 * onSlideOut and the keyboardClosed copy run before that slide finishes.
 */
package com.b.a.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Actions;

final class SlideOutRunnable implements Runnable {
    final Keyboard keyboard;

    SlideOutRunnable(Keyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void run() {
        keyboard.addAction(Actions.sequence(Actions.moveTo(keyboard.ax, -400, 0.1f, null), new HideAction(this)));

        keyboard.onSlideOut();

        CardGame.keyboardClosed = keyboard.closed;
    }
}
