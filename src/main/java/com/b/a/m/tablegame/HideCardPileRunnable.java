/*
 * Shrinks the table's countdown pile to zero scale over 0.2, then disables it through
 * ResetCardPileRunnable, running both steps as one action sequence.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actions.MoveCallback;
import com.badlogic.gdx.f.a.Actions.ScaleAction;

//Implement interface Runnable
final class HideCardPileRunnable implements Runnable {

	final GameTablePanel table;

	HideCardPileRunnable(GameTablePanel table) {
		this.table = table;
	}

	@Override
	public final void run() {
		ScaleAction scale = Actions.scaleTo(0.0F, 0.0F, 0.2F, null);
		MoveCallback callback = Actions.run(new ResetCardPileRunnable(this));
		// Existing actions are dropped first, so an unfinished show animation does not keep
		// running alongside the shrink.
		this.table.cardPile.clearActions();
		this.table.cardPile.addAction(Actions.sequence(scale, callback));
	}
}
