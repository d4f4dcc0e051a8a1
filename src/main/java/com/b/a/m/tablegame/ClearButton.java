/*
 * Button that, when clicked, sends a zero timestamp through PacketSender and then disables the
 * owning BettingScreen's cancel and place-bet buttons, so neither can be pressed afterwards.
 */
package com.b.a.m.tablegame;

import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;

//Extends class GameButton
final class ClearButton extends GameButton {

	final BettingScreen table;

	ClearButton(BettingScreen table, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.table = table;
	}

	@Override
	public final void onClick() {
		PacketSender.sendTimestamp(0L);
		this.table.cancelBetButton.enabled = false;
		this.table.placeBetButton.enabled = false;
	}
}
