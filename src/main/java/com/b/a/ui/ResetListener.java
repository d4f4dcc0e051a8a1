/*
 * Close key: clears the vibrationEnabled flag, plays a click, dismisses the keyboard and then
 * notifies dismissListener, in that order.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class ResetListener extends InputListener {
    final Keyboard keyboard;

    ResetListener(Keyboard keyboard) {
        super();
        this.keyboard = keyboard;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        com.lantafen.config.GameConstants.vibrationEnabled = false;
        com.b.a.table.GameState.getInstance().playClick();
        keyboard.dismiss();
        // dismissListener must be set before the first touch, or this call throws.
        keyboard.dismissListener.onDismiss();
        return super.touchDown(event, x, y, pointer, button);
    }
}
