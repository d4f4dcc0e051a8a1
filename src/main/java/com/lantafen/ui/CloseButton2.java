/*
 * Image-only button that closes the trade popup through its type field when clicked.
 */
package com.lantafen.ui;

final class CloseButton2 extends com.b.a.ui.GameButton {

	final TradeScreen tradeScreen;

	CloseButton2(TradeScreen tradeScreen, com.badlogic.gdx.graphics.g2d.aj region) {
		super(region);
		this.tradeScreen = tradeScreen;
	}

	@Override public final void onClick() {
		tradeScreen.type.close();
	}
}
