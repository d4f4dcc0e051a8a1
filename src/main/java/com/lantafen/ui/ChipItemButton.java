/*
 * Purchase card built on ChipPurchaseCard that, when clicked, asks the CardGame's callback to
 * purchase the item named by its MapMarker; region, value and text go to the superclass.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.b.a.model.MapMarker;

final class ChipItemButton extends ChipPurchaseCard {

    final ChipTablePanel panel;
    final CardGame context;
    final MapMarker item;

    ChipItemButton(ChipTablePanel panel, com.badlogic.gdx.graphics.g2d.aj region, int value, String text, CardGame context, MapMarker item) {
        super(region, value, text);
        this.panel = panel;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick() {
        this.context.callback.purchase(this.item.name);
    }
}
