package com.b.a.m.tablegame;

/**
 * Runnable showing a countdown number; zero or negative hides the deck and background and clears
 * the label.
 */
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
			this.panel.deck.av = false;
			this.panel.background.av = false;
			this.panel.infoLabel.a("");
		} else {
			this.panel.deck.av = true;
			this.panel.background.av = true;
			this.panel.infoLabel.a(this.count + "");
		}
	}
}
