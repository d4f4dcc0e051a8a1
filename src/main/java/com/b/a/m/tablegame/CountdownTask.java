/*
 * Runnable that shows the deck, the background and the count in infoLabel when count is positive,
 * and hides them with an empty label for zero or less.
 */
package com.b.a.m.tablegame;

final class CountdownTask implements Runnable {

	final int count;
	final CardGameScreen panel;

	CountdownTask(CardGameScreen context, int i) {
		this.panel = context;
		this.count = i;
	}

	@Override
	public final void run() {
		if (this.count <= 0) {
			this.panel.deck.visible = false;
			this.panel.background.visible = false;
			this.panel.infoLabel.a("");
		} else {
			this.panel.deck.visible = true;
			this.panel.background.visible = true;
			this.panel.infoLabel.a(this.count + "");
		}
	}
}
