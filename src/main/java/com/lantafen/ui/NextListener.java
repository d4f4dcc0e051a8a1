/*
 * Click listener on the create-table screen. It resets the shared keyboard, attaches it to
 * nameField (the player-count field) and sets its action to "Next" with a NextCallback.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class NextListener extends InputListener {
	final CreateTableScreen screen;

    NextListener(CreateTableScreen screen) {
        this.screen = screen;
    }

    @Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.game.screen.keyboard.reset();
		screen.game.screen.keyboard.attach(screen.nameField, true, "");
		screen.game.screen.keyboard.setAction("Next", true, screen, new NextCallback(this));
	}
}
