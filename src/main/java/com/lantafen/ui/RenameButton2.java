/*
 * Rename button of the player-info dialog. A click closes the shared player-info dialog, then
 * opens the rename dialog unless that dialog is already busy.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.ui.GameButton;

final class RenameButton2 extends GameButton {
	final PlayerInfoDialog dialog;

    RenameButton2(PlayerInfoDialog dialog, String text, aj region, e font, Color color) {
        super(text, region, font, color);
        this.dialog = dialog;
    }

    @Override
	public final void onClick() {
		dialog.game.screen.playerInfoDialog.close();
		if (!dialog.game.screen.renameDialog.busy) {
			dialog.game.screen.renameDialog.refresh();
		}

	}
}
