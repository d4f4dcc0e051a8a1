/*
 * Pass button for the countdown phase. A click sends integer command 0, the counterpart of the 1
 * sent by SubmitSpecialButton and TableClickListener, and disables both the declare and pass
 * buttons so only one choice goes out.
 */
package com.b.a.m.tablegame;

import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;

//Extends class GameButton
final class PassButton2 extends GameButton {

	final GameTablePanel table;

	PassButton2(GameTablePanel table, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.table = table;
	}

	@Override
	public final void onClick() {
		PacketSender.sendIntCommand(0);
		this.table.submitSpecialButton.enabled = false;
		this.table.passButton.enabled = false;
		this.table.cardPile.au = com.badlogic.gdx.f.a.a_2.b;
	}
}
