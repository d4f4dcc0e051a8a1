/*
 * Trade tab button that switches the popup to the transaction history view and asks for the
 * history with packet -125, which has no body.
 */
package com.lantafen.ui;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;

final class HistoryButton extends com.b.a.ui.GameButton {

	final TradeScreen tradeScreen;

	HistoryButton(TradeScreen tradeScreen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.tradeScreen = tradeScreen;
	}

	@Override public final void onClick() {
		
		// Null until a goods tab has been opened once, since build never creates the item list.
		if (tradeScreen.itemScroll != null)
			tradeScreen.itemScroll.visible = false;
		
		tradeScreen.cardButton.setSelected(false, false);
		tradeScreen.itemTabButton.setSelected(false, false);
		tradeScreen.historyButton.setSelected(true, false);
		// Old rows are cleared so an earlier history does not stay in the list.
		tradeScreen.transactionPanel.listContent.clear();
		tradeScreen.transactionPanel.visible = true;
		
		try {
			Packet p = new Packet(
				(byte) -125);
			NetworkManager.getInstance().send(p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
