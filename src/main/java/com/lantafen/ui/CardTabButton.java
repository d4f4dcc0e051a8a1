/*
 * Tab button whose click calls selectTab(0) on its TopUpScreen, which highlights it and shows
 * cardPanel while hiding the other panels.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class CardTabButton extends GameButton {

    final TopUpScreen screen;

    CardTabButton(TopUpScreen screen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
        super(text, region, font, color);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        this.screen.selectTab(0);
    }
}
