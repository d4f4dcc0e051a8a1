/*
 * Trade tab button that calls populateItems(false) to fill the item grid from GameState's
 * otherItems list, after setting its own size to its current az and aA.
 */
package com.lantafen.ui;

final class ItemTabButton extends com.b.a.ui.GameButton {

	final TradeScreen tradeScreen;

	ItemTabButton(TradeScreen tradeScreen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.tradeScreen = tradeScreen;
	}

	@Override public final void onClick() {
		tradeScreen.itemTabButton.setSize(tradeScreen.itemTabButton.az, tradeScreen.itemTabButton.aA);
		tradeScreen.populateItems(false);
	}
}
