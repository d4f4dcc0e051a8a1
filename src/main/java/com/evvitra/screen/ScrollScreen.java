/*
 * Lays out one seat as a hand cup plus three row cups and tracks up to three values placed into
 * the rows. scores keeps them in row order with −1 for an empty row: onEvent fills the first empty
 * row, getSlotValues returns the filled ones and resetView empties them. onCards stores the dealt
 * cards as slotValues, splits them with CardCombinations.bestSplit and moves the rows from their
 * slotHome points to the slotPositions captured at the end of onInit.
 */
package com.evvitra.screen;

import com.badlogic.gdx.math.aj;
import com.game.base.TableScreen;
import com.evvitra.input.ReleaseHandler;
import com.b.a.m.tablegame.CardGameScreen;
import com.lantafen.meld.CardCombinations;
import com.badlogic.gdx.f.a.Actions;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;

public final class ScrollScreen extends SeatView {

	/**
	 * slotPositions copy each row cup's ax/ay after the per-seat layout; slotHome holds separately
	 * computed points the rows return to.
	 */
	public aj[] slotPositions;
	public aj[] slotHome;
	public aj listHome, listStart;

	public ScrollScreen(int seatID, TableScreen screen) {
		super(seatID, screen);
	}

	@Override
	protected final void onInit() {
		super.onInit();

		slotPositions = new aj[3];
		slotHome = new aj[3];
		listHome = new aj();
		listStart = new aj();
		for (int i = 0; i < 3; i++) {
			slotPositions[i] = new aj();
			slotHome[i] = new aj();
		}

		resultLabel.visible = false;
		cardBackground.visible = false;
		cardBackground.a(Actions.moveTo(0, 0));

		cups = new HandLayout[3];
		scores = new int[3];
		for (int i = 0; i < scores.length; i++) {
			scores[i] = -1;
		}

		// the width is truncated to an int before scaling
		int slotWidth = (int) frame.az * 3 / 2 - 50;
		for (int i = 0; i < 3; i++) {
			cups[i] = new HandLayout(0, slotWidth, true, 9, false,
					parentScreen.screen.game);
			cups[i].b(-frame.az / 2, 2 * FaceSprite.getFrameHeight() / 5
					- 20 - i
					* (2 * FaceSprite.getFrameHeight() / 5 - 10));
			b(cups[i]);
			cups[i].k(0);
		}

		switch (seat) {
		case 0: {
			// player's deck
			cup.b(frame.az / 2 + FaceSprite.getFrameWidth() / 6 - 5,
					-35);
			for (int i = 0; i < cup.cards.size(); i++) {
				cup.getCard(i).a(
						new ReleaseHandler(this, (CardGameScreen) parentScreen,
								cup, cup.getCard(i)));
			}

			for (int i = 0; i < 3; i++) {
				// Rows step by slotWidth + 30: with slotWidth 400 they start 0, 430 and 860 past
				// −az/2 − 5.
				cups[i].b(-frame.az / 2 + (slotWidth + 30) * i - 5,
						frame.aA / 4 + 22);
				cups[i].setLayout(1, slotWidth, true);
				slotHome[i].d = (-frame.az / 2 + i * FaceSprite
						.getFrameWidth());
				slotHome[i].e = frame.aA / 4 + 24;
			}
			break;
		}
		case 1: {
			for (int i = 0; i < 3; i++) {
				// Seat 1 steps rows the other way from az/2 − 40 and adds GameState.offsetX; seat
				// 3 subtracts it.
				if (i == 1) {
					cups[i]
							.b(frame.az / 2 - (slotWidth + 30) * 1 - 40
									+ GameState.offsetX,
									frame.aA / 4 + 24);
				} else {
					cups[i]
							.b(frame.az / 2 - (slotWidth + 30) * i - 40
									+ GameState.offsetX,
									frame.aA / 4 + 24);
				}

				cups[i].setLayout(2, slotWidth, true);
				slotHome[i].d = (frame.az / 2 - FaceSprite.getFrameWidth() - i
						* FaceSprite.getFrameWidth());
				slotHome[i].e = frame.aA / 4 + 24;
			}

			cup.b(-frame.az / 2 - FaceSprite.getFrameWidth() * 4 / 3 + 10,
					-40);
			cup.setLayout(2, 196, false);
			break;
		}
		case 2: {
			// player's deck
			cup.b(-frame.az / 2 - FaceSprite.getFrameWidth() * 4 / 3 + 10,
					-FaceSprite.getFrameWidth() / 2 + 15);
			cup.setLayout(2, 196, false);

			for (int i = 0; i < 3; i++) {
				// Seat 2 stacks rows 0.8 frame heights apart on e, and slotHome matches these
				// values.
				cups[i].b(frame.az / 2, 2 * FaceSprite.getFrameHeight() / 5
						- i * 0.8f * FaceSprite.getFrameHeight()
						- 35);
				cups[i].setLayout(1, slotWidth, true);
				slotHome[i].d = (frame.az / 2);
				slotHome[i].e = (2 * FaceSprite.getFrameHeight()
						/ 5 - i * 0.8f * FaceSprite
						.getFrameHeight()
						- 35);
			}
			break;
		}
		case 3: {
			// player's deck
			cup.b(frame.az / 2 + 10, -40);
			cup.setLayout(1, 196, false);

			for (int i = 0; i < 3; i++) {
				cups[i].b(-frame.az / 2 + (slotWidth + 30) * i - 30
						- GameState.offsetX, frame.aA / 4 + 24);
				cups[i].setLayout(1, slotWidth, true);
				slotHome[i].d = (-frame.az / 2 + i * FaceSprite
						.getFrameWidth());
				slotHome[i].e = frame.aA / 4 + 22;
			}
			break;
		}
		}

		// Read after the seat switch, so listHome and slotPositions keep each seat's final values
		// for resetView and onCards.
		listHome.d = cup.ax;
		listHome.e = cup.ay;
		listStart.d = cup.ax;
		listStart.e = cup.ay;

		for (int i = 0; i < cups.length; i++) {
			slotPositions[i].d = cups[i].ax;
			slotPositions[i].e = cups[i].ay;
		}
	}

	/**
	 * flip is true only when userName matches the local player's name; the seat argument goes in
	 * as the card id.
	 */
	@Override
	public final void onSeatChanged(int seat, boolean h) {
		super.onSeatChanged(seat, h);

		if (!userName.equals(GameState.getInstance().localPlayer.name)) {
			pickResult(cup, seat, true, false);
		} else {
			pickResult(cup, seat, true, true);
		}
	}

	@Override
	public final void pickResult(HandLayout list, int cardID, boolean spawn,
			boolean flip) {
		try {
			list.addSelected(cardID);
		} catch (final Exception e) {
		}

		// With spawn, PileRevealTask does the reveal; otherwise the found card is only made
		// visible.
		if (spawn) {
			com.badlogic.gdx.h.a.a(new PileRevealTask(this, list, cardID));
		} else {
			list.findCard(cardID).visible = true;
		}
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.d arg0,
			float arg1) {
		super.a(arg0, arg1);
	}

	@Override
	public final void revealCards(int[] slots) {
		com.badlogic.gdx.h.a.a(new CardResetTask(this, slots));
	}

	@Override
	protected final void createCup() {
		if (seat == 0) {
			cup = new HandLayout(1, 550, false, 13, true, parentScreen.screen.game);
		} else {
			cup = new HandLayout(2, 216, true, 13, false, parentScreen.screen.game);
		}
	}

	@Override
	public final void onCards(int[] slots) {
		// slotValues keeps the caller's array; more than three rows would run past cups, and any
		// exception is caught and printed, possibly leaving rows partly updated.
		try {
			super.onCards(slots);

			this.slotValues = slots;

			final int[][] sorted = CardCombinations
					.bestSplit(slots, null);

			for (int i = 0; i < 3; i++) {
				cups[i].clearSelection();
			}

			System.out.println("zyx: " + getSlotValues().length);
			for (int i = 0; i < sorted.length; i++) {
				cups[i].setAllEnabled(false);
				cups[i].setSelected(sorted[i]);
				cups[i].b(slotPositions[i].d, slotPositions[i].e);
				// These are the placed scores, not slotValues: with {5, 7}, every row gets
				// selectIds({5}) then selectIds({7}).
				if (getSlotValues() != null) {
					for (int j = 0; j < getSlotValues().length; j++) {
						cups[i]
								.selectIds(new int[] { getSlotValues()[j] });
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void resetView() {
		super.resetView();

		for (int i = 0; i < 3; i++) {
			cups[i].setAllEnabled(false);
			cups[i].clearSelection();
			cups[i].b(slotHome[i].d, slotHome[i].e);
		}

		cup.b(listHome.d, listHome.e);

		// reset the current score values
		for (int i = 0; i < scores.length; i++) {
			scores[i] = -1;
		}

		// With slotValues null, getAltValues returns an empty array.
		slotValues = null;
	}

	@Override
	public final void onEvent(int cardID) {
		super.onEvent(cardID);

		// Only the first empty row is filled: {5, −1, −1} with cardID 7 becomes {5, 7, −1}; when
		// all three are full the card is ignored.
		for (int i = 0; i < scores.length; i++) {
			if (scores[i] == -1) {
				scores[i] = cardID;

				if (seat != 0) {
					pickResult(cups[i], cardID, true, false);
				} else {
					pickResult(cups[i], cardID, false, false);
				}

				cups[i].b(slotHome[i].d, slotHome[i].e);

				break;
			}
		}
	}

	@Override
	public final int[] getSlotValues() {
		// Counts first to size the result, then copies in row order: {5, −1, 7} gives {5, 7}, and
		// no filled rows gives an empty array.
		int counter = 0;
		for (int i = 0; i < scores.length; i++) {
			if (scores[i] != -1) {
				counter++;
			}
		}

		final int[] results = new int[counter];
		counter = 0;

		for (int i = 0; i < scores.length; i++) {
			if (scores[i] != -1) {
				results[counter] = scores[i];
				counter++;
			}
		}

		return results;
	}

	@Override
	public final int[] getAltValues() {
		// Returns the stored array itself, not a copy.
		return slotValues == null ? new int[0] : slotValues;
	}
}
