/*
 * OK button for an InAppDialog; its click closes the dialog through the BaseScreen held in the
 * dialog's type field.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class OkButton extends GameButton {

    final InAppDialog dialog;

    OkButton(InAppDialog dialog, String text, com.badlogic.gdx.graphics.g2d.aj region) {
        super(text, region);
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.type.close();
    }
}
