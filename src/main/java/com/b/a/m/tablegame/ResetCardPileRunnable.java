/*
 * Last step of the hide sequence: once the shrink action finishes, it disables the countdown pile.
 */
package com.b.a.m.tablegame;

//Implement interface Runnable
final class ResetCardPileRunnable implements Runnable {

	final HideCardPileRunnable parent;

	ResetCardPileRunnable(HideCardPileRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.table.cardPile.enabled = false;
	}
}
