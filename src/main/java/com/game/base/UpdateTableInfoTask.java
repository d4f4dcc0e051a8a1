/*
 * Fills the table header labels. titleLabel gets a game name chosen by screen.game.selectedIndex;
 * only cases 0 to 6 and 8 exist, so other values leave the title unchanged. statusLabel gets a
 * fixed prefix plus the GameState tableId cast to int. messageLabel gets a fixed prefix, a line
 * break, the formatted betLevel and " Chip".
 */
package com.game.base;

import com.badlogic.gdx.f.a.Label;
import com.b.a.table.GameState;

final class UpdateTableInfoTask implements Runnable {
	final TableScreen table;

	UpdateTableInfoTask(final TableScreen table) {
		this.table = table;
	}

	@Override
	public final void run() {
		switch (this.table.screen.game.selectedIndex) {
		case 0: {
			this.table.titleLabel.setText("Ph\u1ecfm");
			break;
		}
		case 1: {
			this.table.titleLabel.setText("Ti\u1ebfn L\u00ean Mi\u1ec1n Nam");
			break;
		}
		case 2: {
			this.table.titleLabel.setText("X\u00ec T\u1ed1");
			break;
		}
		case 3: {
			this.table.titleLabel.setText("M\u1eadu Binh");
			break;
		}
		case 4: {
			this.table.titleLabel.setText("Ba C\u00e2y");
			break;
		}
		case 5: {
			this.table.titleLabel.setText("Li\u00eang");
			break;
		}
		case 6: {
			this.table.titleLabel.setText("S\u00e2m");
			break;
		}
		case 8: {
			this.table.titleLabel.setText("Poker");
			break;
		}
		}
		this.table.statusLabel
				.setText("B\u00e0n: " + (int) GameState.getInstance().tableId);
		final Label messageLabel = this.table.messageLabel;
		final String formatNumber = GameState
				.formatNumber(GameState.getInstance().betLevel);
		final int userLevel = GameState.getInstance().userLevel;
		messageLabel.setText("M\u1ee9c c\u01b0\u1ee3c:\n" + formatNumber + " Chip");
	}
}
