/*
 * One tile in the trade grid; a click either explains the chip requirement or asks for
 * confirmation before the exchange is sent.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;

final class ItemExchangeButton extends com.b.a.ui.GameButton {

	final TradeScreen owner;
	final com.b.a.model.RemoteImageLoader item;

	ItemExchangeButton(TradeScreen owner, com.badlogic.gdx.graphics.g2d.aj region, com.b.a.model.RemoteImageLoader item) {
		super(region);
		this.owner = owner;
		this.item = item;
	}

	@Override public final void onClick() {
		// Only energy is checked against requestTime; when it is enough, ConfirmExchangeListener
		// sends the request after the dialog.
		if (GameState.getInstance().player.energy < item.requestTime)
			owner.context.screen.messageBox.show("Bạn cần có " + GameState.formatNumber(item.loadedTime) + " Chip đổi thưởng và ít nhất " + GameState.formatNumber(item.requestTime) + " Chip duy trì tài khoản");
		else 
			owner.context.screen.dialog.showDialog("Bạn muốn đổi " + GameState.formatNumber(item.loadedTime) + " Chip lấy " + item.url, "", new ConfirmExchangeListener(this));
	}
}
