/*
 * Tab button labelled Sms(9029) by TopUpScreen; a click calls selectTab(2), which highlights it
 * and shows the screen's iapPanel field, an SmsPanel.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class Sms9029TabButton extends GameButton {

    final TopUpScreen screen;

    Sms9029TabButton(TopUpScreen screen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
        super(text, region, font, color);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        this.screen.selectTab(2);
    }
}
