/*
 * Close button for an ItemsDialog; its click closes the dialog through the BaseScreen held in the
 * dialog's type field.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class ItemsCloseButton extends GameButton {

    final ItemsDialog dialog;

    ItemsCloseButton(ItemsDialog dialog, com.badlogic.gdx.graphics.g2d.aj region) {
        super(region);
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.type.close();
    }
}
