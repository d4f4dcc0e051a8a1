/*
 * Tracks whether a key is held down: touchDown plays the delete sound and sets keyboard.holding,
 * and touchUp clears that flag.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class HoldListener extends InputListener {
    final Keyboard keyboard;

    HoldListener(Keyboard keyboard) {
        super();
        this.keyboard = keyboard;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        keyboard.holding = false;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        com.b.a.table.GameState state = com.b.a.table.GameState.getInstance();
        // The sound plays only when sound is on and keyDeleteSound is not null.
        if (state.soundEnabled && state.keyDeleteSound != null) {
            state.keyDeleteSound.play();
        }
        keyboard.holding = true;
        return super.touchDown(event, x, y, pointer, button);
    }
}
