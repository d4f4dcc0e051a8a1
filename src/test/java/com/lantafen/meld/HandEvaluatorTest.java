/*
 * Checks that HandEvaluator.evaluateHand turns three, five or seven cards into the kind numbers
 * listed in the class comment, and that isBetterHand orders two hands by kind, then by main rank,
 * then by kickers. A tie answers false both ways. Every hand is built with h from rank and suit
 * pairs, and the face mode is set before each test.
 */
package com.lantafen.meld;

import static com.lantafen.meld.CardCombosTest.c;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.ui.FaceSprite;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Poker and Mậu binh hands: 0 high card, 1 pair, 2 two pair, 3 trips, 4 straight, 5 flush, 6 full house, 7 quads, 8 straight flush. */
class HandEvaluatorTest {
    /**
     * Runs before every test, so each test starts in mode 1 whatever the static mode was left at
     * by an earlier test in the same run.
     */
    @BeforeEach
    void pokerFaces() {
        FaceSprite.setMode(1); // PokerScreen and Mậu binh (game 3) draw in mode 1
    }

    /**
     * Reads a flat list of rank, suit pairs, so h(13, 0, 4, 1) gives the two cards c(13, 0) and
     * c(4, 1); a trailing odd value is dropped because length / 2 rounds down.
     */
    static int[] h(int... rankSuit) {
        int[] cards = new int[rankSuit.length / 2];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = c(rankSuit[2 * i], rankSuit[2 * i + 1]);
        }
        return cards;
    }

    @Test
    void aFullHouseIsRankedAndBeatsAFlush() {
        // Three 13s and two 4s make kind 6. The second hand is all suit 2 with ranks 3, 8, 11, 6,
        // 14 that don't run, so it makes kind 5.
        assertEquals(6, HandEvaluator.evaluateHand(h(13, 0, 4, 1, 13, 1, 4, 2, 13, 3)));
        assertEquals(5, HandEvaluator.evaluateHand(h(3, 2, 8, 2, 11, 2, 6, 2, 14, 2)));
        assertTrue(HandEvaluator.isBetterHand(h(13, 0, 4, 1, 13, 1, 4, 2, 13, 3), h(3, 2, 8, 2, 11, 2, 6, 2, 14, 2)));
        assertFalse(HandEvaluator.isBetterHand(h(3, 2, 8, 2, 11, 2, 6, 2, 14, 2), h(13, 0, 4, 1, 13, 1, 4, 2, 13, 3)));
    }

    @Test
    void everyKindOfHandGetsItsRank() {
        assertEquals(0, HandEvaluator.evaluateHand(h(2, 0, 5, 1, 9, 2, 11, 3, 13, 0)));
        assertEquals(1, HandEvaluator.evaluateHand(h(9, 0, 5, 1, 9, 2, 11, 3, 13, 0)));
        assertEquals(2, HandEvaluator.evaluateHand(h(9, 0, 5, 1, 9, 2, 5, 3, 13, 0)));
        assertEquals(3, HandEvaluator.evaluateHand(h(9, 0, 9, 1, 9, 2, 5, 3, 13, 0)));
        // 7 to 11 in mixed suits is a straight (4); the same run all in suit 1 on the straight
        // flush line below is kind 8.
        assertEquals(4, HandEvaluator.evaluateHand(h(7, 0, 8, 1, 9, 2, 10, 3, 11, 0)));
        assertEquals(7, HandEvaluator.evaluateHand(h(9, 0, 9, 1, 9, 2, 9, 3, 13, 0)));
        assertEquals(8, HandEvaluator.evaluateHand(h(7, 1, 8, 1, 9, 1, 10, 1, 11, 1)));
    }

    @Test
    void theAceEndsAStraightHighOrLowButNeverWraps() {
        // A-2-3-4-5 counts as a straight, but the lines below show it is the lowest one: 2 to 6
        // beats it.
        int[] wheel = h(14, 0, 2, 1, 3, 2, 4, 3, 5, 0);
        assertEquals(4, HandEvaluator.evaluateHand(h(10, 0, 11, 1, 12, 2, 13, 3, 14, 0)));
        assertEquals(4, HandEvaluator.evaluateHand(wheel));
        // J-Q-K-A-2 does not go round the corner, so these cards are only high card (0).
        assertEquals(0, HandEvaluator.evaluateHand(h(11, 0, 12, 1, 13, 2, 14, 3, 2, 0)));
        assertTrue(HandEvaluator.isBetterHand(h(10, 0, 11, 1, 12, 2, 13, 3, 14, 0), h(9, 1, 10, 2, 11, 3, 12, 0, 13, 1)));
        assertTrue(HandEvaluator.isBetterHand(h(2, 0, 3, 1, 4, 2, 5, 3, 6, 0), wheel));
        assertFalse(HandEvaluator.isBetterHand(wheel, h(2, 0, 3, 1, 4, 2, 5, 3, 6, 0)));
        assertTrue(HandEvaluator.isBetterHand(h(3, 0, 4, 1, 5, 2, 6, 3, 7, 0), h(2, 1, 3, 2, 4, 3, 5, 0, 6, 1)));
    }

    @Test
    void equalKindsGoByTheMainRankThenTheKickers() {
        // A pair of 14s beats a pair of 13s even though the 13s hold the higher kickers (12, 11, 9
        // against 3, 4, 6).
        assertTrue(HandEvaluator.isBetterHand(h(14, 0, 14, 1, 3, 2, 4, 3, 6, 0), h(13, 0, 13, 1, 12, 2, 11, 3, 9, 0)));
        assertFalse(HandEvaluator.isBetterHand(h(12, 0, 12, 1, 3, 2, 4, 3, 6, 0), h(13, 2, 13, 3, 5, 2, 8, 3, 9, 0)));
        // Both hands hold a pair of 9s, so the top kicker decides: 13 beats 12.
        assertTrue(HandEvaluator.isBetterHand(h(9, 0, 9, 1, 13, 2, 3, 3, 4, 0), h(9, 2, 9, 3, 12, 2, 11, 3, 10, 0)));
        assertTrue(HandEvaluator.isBetterHand(h(14, 0, 5, 1, 4, 2, 3, 3, 7, 0), h(13, 0, 12, 1, 11, 2, 9, 3, 8, 0)));
        assertTrue(HandEvaluator.isBetterHand(h(8, 0, 8, 1, 8, 2, 13, 3, 3, 0), h(7, 0, 7, 1, 7, 2, 14, 3, 12, 0)));
        // With two full houses the trips decide: three 14s beat three 13s, even though the 13s'
        // pair (12s) is above the 14s' pair (4s).
        assertTrue(HandEvaluator.isBetterHand(h(14, 0, 4, 1, 14, 1, 4, 2, 14, 3), h(13, 0, 12, 1, 13, 1, 12, 2, 13, 2)));
    }

    @Test
    void equalHandsAreATie() {
        // The same ranks in other suits: suits never break the tie, so neither hand is better.
        int[] a = h(7, 0, 8, 1, 9, 2, 10, 3, 11, 0);
        int[] b = h(7, 1, 8, 2, 9, 3, 10, 0, 11, 1);
        assertFalse(HandEvaluator.isBetterHand(a, b));
        assertFalse(HandEvaluator.isBetterHand(b, a));
    }

    @Test
    void sevenCardsGiveTheBestFiveAndThreeCardsNoFlushOrStraight() {
        // Seven cards: the pair of 9s loses to the five suit-0 cards 9, 2, 5, 11, 13, so the best
        // five are a flush.
        assertEquals(5, HandEvaluator.evaluateHand(h(9, 0, 9, 1, 2, 0, 5, 0, 11, 0, 13, 0, 3, 3)));
        // Two pairs are present, but 5-6-7-8-9 is a straight, which ranks higher.
        assertEquals(4, HandEvaluator.evaluateHand(h(5, 0, 5, 1, 6, 2, 6, 3, 7, 0, 8, 0, 9, 1)));
        assertEquals(6, HandEvaluator.evaluateHand(h(5, 0, 5, 1, 5, 2, 6, 3, 6, 0, 8, 0, 8, 1)));
        // With three cards only pairs and trips count: three 4s are trips, while 4-5-6 in one suit
        // stays high card.
        assertEquals(3, HandEvaluator.evaluateHand(h(4, 0, 4, 1, 4, 2)));
        assertEquals(0, HandEvaluator.evaluateHand(h(4, 0, 5, 0, 6, 0)));
    }

    @Test
    void twoPairGoesByTheSecondPairBeforeTheKicker() {
        // Both hands hold a pair of 13s; the second pair (9s against 5s) decides before the 14
        // kicker gets a say.
        assertTrue(HandEvaluator.isBetterHand(h(13, 2, 13, 3, 9, 0, 9, 1, 2, 2), h(13, 0, 13, 1, 5, 0, 5, 1, 14, 2)));
        assertFalse(HandEvaluator.isBetterHand(h(13, 0, 13, 1, 5, 0, 5, 1, 14, 2), h(13, 2, 13, 3, 9, 0, 9, 1, 2, 2)));
        assertTrue(HandEvaluator.isBetterHand(h(13, 0, 13, 1, 9, 2, 9, 3, 14, 2), h(13, 2, 13, 3, 9, 0, 9, 1, 12, 2)), "same pairs: kicker");
    }
}
