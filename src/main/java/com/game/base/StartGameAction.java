/*
 * Start button: it scans seats from index 1 (seat 0 is skipped) for a seat with a non-empty
 * userName whose waiting flag is false. If no such seat is found, it sends
 * PacketSender.sendHeartbeat and hides the flash on seats 0 to maxPlayers - 1. Otherwise it asks
 * for confirmation, and StartGameConfirmListener does the same on a yes.
 */
package com.game.base;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

final class StartGameAction extends GameButton {
	final StartGameButtonPanel panel;

	StartGameAction(final StartGameButtonPanel panel,
			final String label, final aj region, final e font,
			final b color) {
		super(label, region, font, color);
		this.panel = panel;
	}

	@Override
	public final void onClick() {
		boolean hasWaiting = false;
		for (int i = 1; i < this.panel.seats.length; ++i) {
			if (this.panel.seats[i].userName.length() > 0
					&& !this.panel.seats[i].waiting) {
				hasWaiting = true;
				break;
			}
		}
		if (!hasWaiting) {
			PacketSender.sendHeartbeat();
			for (int j = 0; j < this.panel.maxPlayers; ++j) {
				this.panel.seats[j].setFlashVisible(false);
			}
		} else {
			this.panel.screen.popups
					.showConfirm("C\u00f2n ng\u01b0\u1eddi ch\u01b0a s\u1eb5n s\u00e0ng.\nB\u1ea1n c\u00f3 mu\u1ed1n b\u1eaft \u0111\u1ea7u kh\u00f4ng?",
							"", new StartGameConfirmListener(this));
		}
	}

}
