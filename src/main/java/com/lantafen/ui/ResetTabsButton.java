/*
 * Help-screen button whose click calls showPage(7), then leaves samButton as the only selected one
 * among the ten help-screen buttons listed, and passes 100.0F to buttonPane's j method.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

/**
 * Button that switches the help screen to the Sam tab.
 */
final class ResetTabsButton extends GameButton {

    final HelpScreen helpScreen;

    ResetTabsButton(HelpScreen screen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
        super(text, region, font, color);
        this.helpScreen = screen;
    }

    @Override
    public final void onClick() {
        this.helpScreen.showPage(7);
        // Every setSelected call passes false as its second argument. Setting all ten buttons, not
        // just the one selected before, makes the result independent of the previous tab.
        this.helpScreen.pokerButton.setSelected(false, false);
        this.helpScreen.liengButton.setSelected(false, false);
        this.helpScreen.mauBinhButton.setSelected(false, false);
        this.helpScreen.xiToButton.setSelected(false, false);
        this.helpScreen.baCayButton.setSelected(false, false);
        this.helpScreen.tienLenButton.setSelected(false, false);
        this.helpScreen.phomButton.setSelected(false, false);
        this.helpScreen.samButton.setSelected(true, false);
        this.helpScreen.termsButton.setSelected(false, false);
        this.helpScreen.xocDiaButton.setSelected(false, false);
        this.helpScreen.buttonPane.j(100.0F);
    }
}
