/*
 * Close button of the player-info dialog; a click closes the dialog through its type field's close
 * call and has no other effect.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class PlayerInfoCloseButton extends GameButton {
	final PlayerInfoDialog dialog;

    PlayerInfoCloseButton(PlayerInfoDialog dialog, aj region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
	public final void onClick() {
		dialog.type.close();
	}
}
