/*
 * Tab button labelled Sms; a click calls selectTab(1), which highlights it and shows smsPanel, the
 * ChipOptionsPanel with the 10k and 15k options.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class SmsTabButton extends GameButton {

    final TopUpScreen screen;

    SmsTabButton(TopUpScreen screen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
        super(text, region, font, color);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        this.screen.selectTab(1);
    }
}
