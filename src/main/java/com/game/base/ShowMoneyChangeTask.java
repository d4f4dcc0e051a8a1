/*
 * Shows a floating gain or loss figure for one seat. It makes that seat's StatusPanel visible and
 * picks a start position from the seat's coordinates and the game type in
 * screen.game.selectedIndex. It then sets "+" text on the top label or "-" text on the bottom
 * label, moves the panel to yPos + 50 over 0.8 seconds, waits 2.5 seconds and hides that label. An
 * amount of 0 leaves the panel visible after reset with no text or motion.
 */
package com.game.base;

import com.badlogic.gdx.f.a.Actions;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.HideBottomLabelAction;
import com.b.a.ui.HideTopLabelAction;
import com.b.a.ui.SetBottomLabelTextRunnable;
import com.b.a.ui.SetTopLabelTextRunnable;
import com.b.a.ui.StatusPanel;

public final class ShowMoneyChangeTask implements Runnable {
	final TableScreen table;
	final SeatView seat;
	final long amount;

	public ShowMoneyChangeTask(final TableScreen table, final SeatView seat,
			final long amount) {
		this.table = table;
		this.seat = seat;
		this.amount = amount;
	}

	@Override
	public final void run() {
		this.table.statusPanels[this.seat.seat].visible = true;
		final StatusPanel slot = this.table.statusPanels[this.seat.seat];
		final SeatView seat = this.seat;
		final long amount = this.amount;
		final int gameType = this.table.screen.game.selectedIndex;
		// Default start is 50 above seat.ay and half of seat.frame.az left of seat.ax; game types
		// without a case, such as 7, keep it.
		float yPos = seat.ay + 50.0f;
		float xPos = seat.ax - seat.frame.az / 2.0f;
		switch (gameType) {
		case 0:
		case 1:
		case 3:
		case 6: {
			// In these game types seat 1 gets xPos = seat.ax + az/2 - 300 and alignment 16 on both
			// labels, while every other seat gets alignment 8.
			if (seat.seat == 1) {
				xPos = seat.ax + seat.frame.az / 2.0f - 300.0f;
				slot.bottomLabel.setAlignment(16);
				slot.topLabel.setAlignment(16);
			} else {
				slot.bottomLabel.setAlignment(8);
				slot.topLabel.setAlignment(8);
			}
			// Seat 2 starts 50 below seat.ay instead of 50 above.
			if (seat.seat == 2) {
				yPos = seat.ay - 50.0f;
				break;
			}
			break;
		}
		case 2:
		case 4:
		case 5: {
			// Seats 2 and 3 start 10 above seat.ay, and seats 0, 1 and 4 start 85 above it; with
			// seat.ay 200 that gives 210 or 285.
			if (seat.seat == 2 || seat.seat == 3) {
				yPos = seat.ay + 10.0f;
			}
			if (seat.seat == 0 || seat.seat == 1 || seat.seat == 4) {
				yPos = seat.ay + 85.0f;
				break;
			}
			break;
		}
		case 8: {
			if (seat.seat == 2 || seat.seat == 3) {
				yPos = seat.ay + 10.0f;
			}
			if (seat.seat == 0 || seat.seat == 1 || seat.seat == 4) {
				yPos = seat.ay + 85.0f;
				break;
			}
			break;
		}
		// Game type 9 keeps the default x and starts exactly at seat.ay.
		case 9: {
			yPos = seat.ay;
			xPos = seat.ax - seat.frame.az / 2.0f;
			break;
		}
		}
		slot.reset();
		if (amount != 0L) {
			if (amount > 0L) {
				final String betText = "+"
						+ GameState.formatNumber(amount);
				slot.topLabel.visible = true;
				slot.bottomLabel.visible = false;
				com.badlogic.gdx.h.a.a(new SetTopLabelTextRunnable(slot, betText));
				slot.setPosition(xPos, yPos);
				slot.addAction(Actions.sequence(
						Actions.moveTo(slot.ax, yPos + 50.0f, 0.8f, null),
						Actions.delay(2.5f), new HideTopLabelAction(slot)));
			} else {
				// The magnitude is formatted, so -1500 becomes "-" followed by formatNumber(1500).
				final String betText = "-"
						+ GameState.formatNumber(amount * -1L);
				slot.bottomLabel.visible = true;
				slot.topLabel.visible = false;
				slot.setPosition(xPos, yPos);
				com.badlogic.gdx.h.a.a(new SetBottomLabelTextRunnable(slot, betText));
				slot.addAction(Actions.sequence(
						Actions.moveTo(slot.ax, yPos + 50.0f, 0.8f, null),
						Actions.delay(2.5f), new HideBottomLabelAction(slot)));
			}
		}
	}
}
