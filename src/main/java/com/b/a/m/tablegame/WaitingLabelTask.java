/*
 * Runnable that shows readyButton with 'Xin chờ...' when seat 0 is the logged-in account and hides
 * it otherwise.
 */
package com.b.a.m.tablegame;

import com.b.a.table.GameState;

final class WaitingLabelTask implements Runnable {
	final CardGameScreen panel;

	WaitingLabelTask(CardGameScreen context) {
		this.panel = context;
	}

	@Override
	public final void run() {
		if (this.panel.seats[0].userName.equals(GameState.getInstance().account.name)) {
			this.panel.readyButton.setLabelText("Xin chờ...");
			this.panel.readyButton.visible = true;
		} else {
			this.panel.readyButton.visible = false;
		}
	}

}
