/*
 * Click listener that PlayerInfoDialog gives to its avatar image; on the home or lobby screen it
 * opens the shared avatar dialog and closes the player-info dialog.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.game.screen.ScreenId;

final class BoardClickListener extends InputListener {
	final PlayerInfoDialog dialog;

    BoardClickListener(PlayerInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Acts only when three things hold: the screen is home or lobby, the avatar dialog is not
		// busy, and the status icon is visible. PlayerInfoUpdater shows that icon only on those
		// same two screens.
		if ((dialog.game.screen.screenId == ScreenId.HOME || dialog.game.screen.screenId == ScreenId.LOBBY)
				&& !dialog.game.screen.avatarDialog.busy && dialog.statusIcon.visible) {
			dialog.game.screen.avatarDialog.refresh();
			dialog.type.close();
		}
	}
}
