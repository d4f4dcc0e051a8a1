/*
 * Click listener attached to the countdown pile in initExtras. A qualifying click declares exactly
 * as SubmitSpecialButton does.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;
import com.game.handler.PacketSender;

//Extends class InputListener
final class TableClickListener extends InputListener {

	final GameTablePanel table;

	TableClickListener(GameTablePanel table) {
		this.table = table;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		// Only seat 0 may declare here, and only while it is in the game and belongs to the local
		// user. Any other click sends nothing and leaves the buttons and pile unchanged.
		if (this.table.seats[0].isInGame() && this.table.seats[0].userName.equals(GameState.getInstance().user.name)) {
			PacketSender.sendIntCommand(1);
			this.table.submitSpecialButton.enabled = false;
			this.table.passButton.enabled = false;
			this.table.cardPile.reset();
		}
	}
}
