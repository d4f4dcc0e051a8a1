/*
 * Runnable that calls m() and then f(1.0f) on every card in seat 0's three extra cups, then resets
 * the table's slots.
 */
package com.b.a.m.tablegame;

final class FinishDealTask implements Runnable {

	final ArrangeScreen table;

	FinishDealTask(ArrangeScreen panel) {
		this.table = panel;
	}

	@Override
	public final void run() {
		for (int i = 0; i < this.table.seats[0].extraCups[0].cardList.size(); ++i) {
			this.table.seats[0].extraCups[0].getCard(i).m();
			this.table.seats[0].extraCups[0].getCard(i).f(1.0f);
		}
		for (int i = 0; i < this.table.seats[0].extraCups[1].cardList.size(); ++i) {
			this.table.seats[0].extraCups[1].getCard(i).m();
			this.table.seats[0].extraCups[1].getCard(i).f(1.0f);
		}
		for (int i = 0; i < this.table.seats[0].extraCups[2].cardList.size(); ++i) {
			this.table.seats[0].extraCups[2].getCard(i).m();
			this.table.seats[0].extraCups[2].getCard(i).f(1.0f);
		}
		// Runs only after all three cups are processed.
		this.table.resetSlots();
	}

}
