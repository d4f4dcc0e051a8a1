/*
 * Abstract actor for one chip purchase offer: it holds a frame image built from the given texture,
 * a chip-count label and a price label, and hands the purchase itself to subclasses through
 * onClick, which its ChipCardTouchListener calls on each click.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Assets;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public abstract class ChipPurchaseCard extends Actor {
    Image cardFrame;
    public Label chipLabel;
    public Label priceLabel;

    public ChipPurchaseCard(com.badlogic.gdx.graphics.g2d.aj texture, int chipAmount, String price) {
        cardFrame = new Image(texture);
        b(cardFrame);
        a(cardFrame.az, cardFrame.aA);
        d(az / 2.0F, aA / 2.0F);

        // The label text is chipAmount as GameState.formatNumber formats it, followed by " Chip".
        chipLabel = new Label(GameState.formatNumber(chipAmount) + " Chip", Assets.getInstance().tahoma22Label);
        chipLabel.a(az, 35.0F);
        chipLabel.au = com.badlogic.gdx.f.a.a_2.b;
        chipLabel.a(1);
        chipLabel.b(0.0F, aA - chipLabel.aA);
        b(chipLabel);

        // price is shown as given, with only " USD" appended.
        priceLabel = new Label(price + " USD", Assets.getInstance().damBtLabel);
        priceLabel.au = com.badlogic.gdx.f.a.a_2.b;
        priceLabel.a(az, 35.0F);
        priceLabel.a(1);
        priceLabel.b(0.0F, 4.0F);
        b(priceLabel);

        // The listener keeps this card so press, release and click events reach f and onClick.
        a(new ChipCardTouchListener(this));
    }

    public abstract void onClick();
}
