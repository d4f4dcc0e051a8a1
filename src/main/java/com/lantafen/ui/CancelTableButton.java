/*
 * Cancel button of the table dialog: it passes an empty string to both text fields before closing
 * the dialog.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class CancelTableButton extends GameButton {
	final TableDialog dialog;

    CancelTableButton(TableDialog dialog, String text, aj region) {
        super(text, region);
        this.dialog = dialog;
    }

    @Override
	public final void onClick() {
		dialog.nameField.a("");
		dialog.passwordField.a("");
		dialog.type.close();
	}
}
