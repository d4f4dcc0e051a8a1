package com.evvitra.screen;

import com.b.a.ui.HandLayout;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.game.base.TableScreen;
import com.b.a.m.tablegame.CardGameScreen2;
import com.evvitra.input.TouchDragHandler;

/**
 * Seat view with a three-card hand.
 */
public final class ResultScreen extends SeatView {

	public ResultScreen(int seat, TableScreen screen) {
		super(seat, screen);
	}

	/**
	 * This screen does not show any extra details, only basic functions.
	 */
	@Override
	protected final void onInit() {
		resultLabel.visible = false;
		cardBackground.visible = false;
	}

	/**
	 * Reveals the cards of a seat and evaluates the hand; the own seat
	 * evaluates its current cards instead.
	 * 
	 *@param cards
	 *            card ids
	 */
	@Override
	public final void revealCards(int[] cards) {
		// A seat counts as the player's own when its user name matches the current player's name.
		boolean pl = userName.equals(GameState.getInstance().player.name);
		if (!pl) {
			super.revealCards(cards);
			label = CardGameScreen2.evaluateHand(cards);
		} else {
			// The player's own seat evaluates the cards it currently holds, not the revealed ids,
			// and leaves its cards unrevealed.
			label = CardGameScreen2.evaluateHand(cup.getAllIds());
		}
	}

	/**
	 * Create basic controls: card placeholders.
	 */
	@Override
	protected final void createCup() {
		if (seat == 0) {
			cup = new HandLayout(0, 180, false, 3, true,
					parentScreen.screen.game);
			for (int i = 0; i < cup.cards.size(); i++) {
				// Only seat 0's cards can be dragged.
				cup.getCard(i).a(new TouchDragHandler(this, cup, cup.getCard(i)));
			}
		} else {
			cup = new HandLayout(0, 110, true, 3, false,
					parentScreen.screen.game);
		}
		// The layout always ends up with spacing 160, overriding the spacing given to the
		// constructor.
		cup.setLayout(0, 160, false);
		cup.b(-32f, -45f);
		cup.f(1.18f);
	}
}
