/*
 * Send button in SmsPanel. If numberField's c.toString() is empty, it shows a message dialog
 * saying no price has been chosen. Otherwise it opens a confirm dialog naming the panel's
 * chipAmount and fee, both formatted with GameState.formatNumber, and passes a SendConfirm to
 * carry out the send.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class SendButton extends GameButton {

    final SmsPanel owner;
    final TopUpScreen screen;

    SendButton(SmsPanel panel, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color, TopUpScreen screen) {
        super(text, region, font, color);
        this.owner = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        if (this.owner.numberField.c.toString().equals("")) {
            owner.screen.context.screen.messageDialog.show("Bạn chưa chọn mức giá!");
        } else {
            owner.screen.context.screen.confirmDialog.show("Nhắn tin để nạp "
                                          + GameState.formatNumber(owner.chipAmount) +
                                          " Chip(phí " + GameState.formatNumber(owner.fee) + " VNĐ)?",
                                      "",
                                      new SendConfirm(this));
        }
    }
}
