/*
 * Enables the countdown pile, then scales it to half size while moving it to the table's targetX
 * and targetY, both over 0.5. seatCardPile sets those targets before handing this off.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actions.MoveAction;
import com.badlogic.gdx.f.a.Actions.ScaleAction;

//Implement interface Runnable
final class ShowCardPileRunnable implements Runnable {

	final GameTablePanel table;

	ShowCardPileRunnable(GameTablePanel table) {
		this.table = table;
	}

	@Override
	public final void run() {
		this.table.cardPile.enabled = true;
		ScaleAction scale = Actions.scaleTo(0.5F, 0.5F, 0.5F, null);
		MoveAction move = Actions.moveTo(this.table.targetX, this.table.targetY, 0.5F, null);
		this.table.cardPile.addAction(Actions.parallel(scale, move));
	}
}
