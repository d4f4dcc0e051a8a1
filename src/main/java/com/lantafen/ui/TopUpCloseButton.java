/*
 * Close button for TopUpScreen; its click closes the popup through the BaseScreen held in the
 * screen's type field.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class TopUpCloseButton extends GameButton {

    final TopUpScreen screen;

    TopUpCloseButton(TopUpScreen screen, com.badlogic.gdx.graphics.g2d.aj region) {
        super(region);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        this.screen.type.close();
    }
}
