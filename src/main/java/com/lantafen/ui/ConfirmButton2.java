package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;

/**
 * Runs the dialog's callback, if one is set, before closing. The callback stays set and runs again
 * on later confirms.
 */
final class ConfirmButton2 extends GameButton {
	final NotificationDialog dialog;

    ConfirmButton2(NotificationDialog dialog, String text, aj region, e font, Color color) {
        super(text, region, font, color);
        this.dialog = dialog;
    }

    @Override
	public final void onClick() {
		GameConstants.dialogConfirmed = true; // the answer "Đồng ý", as the confirm popups' buttons give it to their callbacks
		if (this.dialog.callback != null) {
			dialog.callback.execute();
		}
		dialog.type.close();
	}
}
