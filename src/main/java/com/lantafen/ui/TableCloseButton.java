/*
 * Close button of the table dialog. A click closes it through the type field's close call and,
 * unlike the cancel button, leaves both text fields as they are.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class TableCloseButton extends GameButton {
	final TableDialog dialog;

    TableCloseButton(TableDialog dialog, aj region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
		dialog.type.close();
	}
}
