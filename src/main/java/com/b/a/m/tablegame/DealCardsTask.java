/*
 * Runnable that puts card codes into the first extra cup of one seat; other seats always get
 * finalReveal as false.
 */
package com.b.a.m.tablegame;

import com.lantafen.meld.HandEvaluator;
import com.b.a.table.GameState;

final class DealCardsTask implements Runnable {

	final ArrangeScreen table;
	final int playerIndex;
	final int[] cards;
	final boolean revealAll;
	final boolean finalReveal;
	final int[] dealerCards;
	final int[] playerCards;

	DealCardsTask(ArrangeScreen panel, int slotIndex, int[] cardCodes, boolean flipAll,
			boolean showResult, int[] dealerCardCodes, int[] playerCardCodes) {
		this.table = panel;
		this.playerIndex = slotIndex;
		this.cards = cardCodes;
		this.revealAll = flipAll;
		this.finalReveal = showResult;
		this.dealerCards = dealerCardCodes;
		this.playerCards = playerCardCodes;
	}

	@Override
	public final void run() {
		if (this.playerIndex == 0) {
			this.table.seats[this.playerIndex].extraCups[0].setCards(this.cards, this.revealAll, false,
					this.finalReveal);
			// Only when seat 0 belongs to the logged-in account does it show bonus icon 3 from
			// evaluateHand and set the lung flag.
			if (GameState.getInstance().account.name.equals(this.table.seats[0].userName)) {
				this.table.seats[this.playerIndex].extraCups[0].setCards(this.cards, this.revealAll, false,
						this.finalReveal);
				this.table.showBonusIcon(3, HandEvaluator.evaluateHand(this.cards));
				// Lung is hidden only if all three isBetterHand checks fail (dealer over player,
				// cards over dealer, cards over player); any one passing shows it.
				if (!HandEvaluator.isBetterHand(this.dealerCards, this.playerCards)
						&& !HandEvaluator.isBetterHand(this.cards, this.dealerCards)
						&& !HandEvaluator.isBetterHand(this.cards, this.playerCards)) {
					this.table.setLungVisible(false);
				} else {
					this.table.setLungVisible(true);
				}
			}
		} else {
			this.table.seats[this.playerIndex].extraCups[0].setCards(this.cards, this.revealAll, false, false);
		}
	}

}
