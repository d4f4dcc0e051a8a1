/*
 * The first click, while paused2 is false, sets paused2 and computes maxPayout. That value is
 * getAvailableBet capped at GameState maxBetLimit, raised to at least 0, and capped again at
 * getAvailableBet. It then sets the bet amount and the bet range and switches cashOutButton to the
 * OK label. Later clicks do nothing while paused2 stays true.
 */
package com.game.base;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class StartTurnAction extends GameButton {
	final GameTable table;

	StartTurnAction(final GameTable table, final String label,
			final aj region, final e font, final b color) {
		super(label, region, font, color);
		this.table = table;
	}

	@Override
	public final void onClick() {
		if (!this.table.paused2) {
			this.table.paused2 = true;
			this.table.maxPayout = this.table.getAvailableBet();
			if (this.table.maxPayout > GameState.getInstance().maxBetLimit) {
				this.table.maxPayout = GameState.getInstance().maxBetLimit;
			}
			if (this.table.maxPayout < 0L) {
				this.table.maxPayout = 0L;
			}
			if (this.table.maxPayout > this.table.getAvailableBet()) {
				this.table.maxPayout = this.table.getAvailableBet();
			}
			this.table.setBetAmount(this.table.maxPayout);
			// Both ends add getMaxSeatBalance and subtract seats[0].clock.amount; with maxPayout
			// 2000, available 5000, balance 3000 and amount 500, the range is 4500 to 7500.
			this.table.setBetRange(this.table.maxPayout
					+ this.table.getMaxSeatBalance()
					- this.table.seats[0].clock.amount,
					this.table.getAvailableBet()
							+ this.table.getMaxSeatBalance()
							- this.table.seats[0].clock.amount);
			this.table.cashOutButton
					.setLabelText(GameConstants.okLabels[this.table.gameMode]);
		}
	}

}
