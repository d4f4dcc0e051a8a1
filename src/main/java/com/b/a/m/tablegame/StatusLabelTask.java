/*
 * Runnable that labels readyButton 'Xin chờ...' for a spectator and 'Sẵn sàng' otherwise.
 */
package com.b.a.m.tablegame;

final class StatusLabelTask implements Runnable {

	final CardGameScreen panel;

	StatusLabelTask(CardGameScreen context) {
		this.panel = context;
	}

	@Override
	public final void run() {
		if (this.panel.spectator) {
			this.panel.readyButton.setLabelText("Xin chờ...");
		} else {
			this.panel.readyButton.setLabelText("Sẵn sàng");
		}
	}
}
