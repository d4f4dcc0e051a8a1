/*
 * Click listener for a TableDialog: each click calls reset on the game's screen.screen, binds it
 * to the dialog's nameField, then calls show with the dialog and an EmptyCallback.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class StartButtonListener extends InputListener {
    final TableDialog parent;
    StartButtonListener(TableDialog parent1) {
        this.parent = parent1;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        parent.game.screen.screen.reset();
        parent.game.screen.screen.bind(parent.nameField, true, "");
        parent.game.screen.screen.show("", true, parent, new EmptyCallback(this));
    }
}
