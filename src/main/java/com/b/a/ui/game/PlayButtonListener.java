/*
 * On each click, pulses the owning PlayScene: it scales to 1.1 over 0.1, then back to 1 over 0.1,
 * in sequence.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.InputListener;

final class PlayButtonListener extends InputListener {

    final PlayScene owner;
    PlayButtonListener(PlayScene owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(com.badlogic.gdx.f.a.InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f, null), Actions.scaleTo(1, 1, 0.1f, null)));
    }
}
