/*
 * Trade tab button that calls populateItems(true) to fill the item grid from GameState's
 * ownedItems list, after sizing itself to the item tab button's az and aA.
 */
package com.lantafen.ui;

final class CardButton extends com.b.a.ui.GameButton {

	final TradeScreen tradeScreen;

	CardButton(TradeScreen tradeScreen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.tradeScreen = tradeScreen;
	}

	@Override public final void onClick() {
		tradeScreen.cardButton.setSize(tradeScreen.itemTabButton.az, tradeScreen.itemTabButton.aA);
		tradeScreen.populateItems(true);
	}
}
