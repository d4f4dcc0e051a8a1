/*
 * Panel holding two SMS top-up buttons, '10.000 VNĐ' and '15.000 VNĐ', each with a chip-amount
 * label as its child. TopUpScreen keeps it in its smsPanel field and shows it for tab 1. The
 * labels start with the fixed text '123,234K Chip' until ChipLabelUpdater hands them strings built
 * from GameState, and each button opens its own SMS confirmation.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import com.b.a.ui.GameButton;

final class ChipOptionsPanel extends Actor {

    final TopUpScreen owner;

    GameButton option10k;
    GameButton option15k;
    public Label chipLabel10k;
    public Label chipLabel15k;

    public ChipOptionsPanel(TopUpScreen screen) {
        this.owner = screen;

        a(650, 260);
        option10k = new Option10kButton(this, "10.000 VNĐ", Assets.getInstance().uiAtlas.a("sms2"), Assets.getInstance().tahoma22Font, com.badlogic.gdx.graphics.b.c, screen);
        option10k.label.e(70);
        option15k = new Option15kButton(this, "15.000 VNĐ", Assets.getInstance().uiAtlas.a("sms2"), Assets.getInstance().tahoma22Font, com.badlogic.gdx.graphics.b.c, screen);
        option15k.label.e(70);

        this.b(option10k);
        this.b(option15k);
        option10k.b(az / 2 - option10k.az - 10, aA / 2 - option10k.aA / 2);
        // option15k reuses option10k.ay as its second argument, so option10k must be placed first;
        // the first arguments sit 10 on each side of az / 2, with option10k's also minus its own
        // az.
        option15k.b(az / 2 + 10, option10k.ay);
        chipLabel10k = new Label("123,234K Chip", Assets.getInstance().damBtLabel);
        chipLabel10k.au = com.badlogic.gdx.f.a.a_2.b;
        // Each chip label is a child of its button rather than of this panel.
        option10k.b(chipLabel10k);
        chipLabel10k.a(option10k.az, 30);
        chipLabel10k.a(1);
        chipLabel10k.b(0, 8);

        chipLabel15k = new Label("123,234K Chip", Assets.getInstance().damBtLabel);
        chipLabel15k.au = com.badlogic.gdx.f.a.a_2.b;
        option15k.b(chipLabel15k);
        chipLabel15k.a(option10k.az, 30);
        chipLabel15k.a(1);
        chipLabel15k.b(0, 8);
    }
}
