/*
 * GameButton that branches on GameState.hasInsufficientChips. When that is true, the prompt's
 * WithdrawConfirmListener runs on the answer. When it is false, screen.betPanel.showBet receives
 * GameState chips and bank plus the fixed arguments 2, 0, 0, 0, 1.
 */
package com.game.base;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.GameButton;

final class WithdrawAction extends GameButton {
	final GameTable table;

	WithdrawAction(final GameTable table,
			final String label, final aj region, final e font,
			final b color) {
		super(label, region, font, color);
		this.table = table;
	}

	@Override
	public final void onClick() {
		// With too few chips, a deposit prompt appears;
		// otherwise the bet panel opens.
		boolean pending = GameState.getInstance().hasInsufficientChips();
		if (pending) {
			// The listener acts only when GameConstants.dialogConfirmed is set, and then it calls
			// messagePanel.onPaymentTick.
			this.table.screen.popups
					.showConfirm("Kh\u00f4ng \u0111\u1ee7 ti\u1ec1n \u0111\u1ec3 r\u00fat, b\u1ea1n c\u00f3 mu\u1ed1n n\u1ea1p th\u00eam?",
							"", new WithdrawConfirmListener(this));
		} else {
			SeatView[] seatArray = this.table.seats;
			long chips = GameState.getInstance().chips;
			this.table.screen.betPanel.showBet(GameState.getInstance().chips,
					GameState.getInstance().bank,
					2, 0, 0, 0, 1);
		}
	}

}
