/*
 * Declare button for the countdown phase. A click sends integer command 1, disables itself and the
 * pass button, and resets the countdown pile, matching what a click on the pile does.
 */
package com.b.a.m.tablegame;

import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;

//Extends class GameButton
final class SubmitSpecialButton extends GameButton {

	final GameTablePanel table;

	SubmitSpecialButton(GameTablePanel table, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.table = table;
	}

	@Override
	public final void onClick() {
		PacketSender.sendIntCommand(1);
		this.table.submitSpecialButton.enabled = false;
		this.table.passButton.enabled = false;
		this.table.cardPile.reset();
	}
}
