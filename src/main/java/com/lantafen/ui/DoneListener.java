/*
 * Click listener on the create-table screen. It resets the shared keyboard, attaches it to the
 * password field and sets its action to "Done" with a DoneCallback.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class DoneListener extends InputListener {
	final CreateTableScreen screen;

    DoneListener(CreateTableScreen screen) {
        this.screen = screen;
    }

    @Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.game.screen.keyboard.reset();
		screen.game.screen.keyboard.attach(screen.passwordField, true, "");
		screen.game.screen.keyboard.setAction("Done", true, screen, new DoneCallback(this));
	}
}
