/*
 * Change-password button of the player-info dialog. A click opens the shared change-password
 * dialog, but only while the game's current screen is home or lobby, the same screens where
 * PlayerInfoUpdater can make this button visible.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.ui.GameButton;
import com.game.screen.ScreenId;

final class ChangePasswordButton extends GameButton {
	final PlayerInfoDialog dialog;

    ChangePasswordButton(PlayerInfoDialog dialog, String text, aj region, e font, Color color) {
        super(text, region, font, color);
        this.dialog = dialog;
    }

    @Override
	public final void onClick() {
		if (dialog.game.screen.screenId == ScreenId.HOME
				|| dialog.game.screen.screenId == ScreenId.LOBBY) {
			dialog.game.screen.changePasswordDialog.refresh();
		}
	}
}
