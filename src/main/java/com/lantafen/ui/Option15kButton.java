/*
 * Button for the 15.000 VNĐ option. A click opens the game screen's confirmDialog, reached through
 * owner.owner.context, asking whether to text for the formatted smsChips15k amount at a 15k fee,
 * and passes an Option15kConfirm that sends the SMS on execute.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class Option15kButton extends GameButton {

    final ChipOptionsPanel owner;
    final TopUpScreen screen;

    Option15kButton(ChipOptionsPanel panel, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color, TopUpScreen screen) {
        super(text, region, font, color);
        this.owner = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        owner.owner.context.screen.confirmDialog.show("Nhắn tin để nạp "
                                      + GameState.formatNumber(GameState.getInstance().smsChips15k)
                                      + " Chip (phí 15k)?",
                                  "",
                                  new Option15kConfirm(this));
    }
}
