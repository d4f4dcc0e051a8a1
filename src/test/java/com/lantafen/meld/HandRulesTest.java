/*
 * Checks Sâm's hint search and straight test. HandRules.findBeatingHand and findBeatingTriple take
 * the index of the card the player picked, the hand and the cards on the table, and answer the
 * hand indexes to play, or null when the picked card can't beat them. For a pair the answer holds
 * only the partner's index, while fours, triples and straights list every card, the picked one
 * included.
 */
package com.lantafen.meld;

import static com.lantafen.meld.CardCombosTest.c;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.ui.FaceSprite;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Sâm: 3 lowest up to A, then 2; suits never count; four of a kind cuts a 2. */
class HandRulesTest {
    /**
     * Sets mode 1 again before every test, so no earlier test's static mode is carried in.
     */
    @BeforeEach
    void samFaces() {
        FaceSprite.setMode(1); // GameScreen.selectTab: Sâm (game 6) draws in mode 1
    }

    @Test
    void theHintAnswersAPairWithAHigherOneAndATwoWithFourOfAKind() {
        // Index 1 is a 7 with three more 7s at 2, 3 and 4; index 0 is a lone 4, and index 5 a lone
        // 9.
        int[] hand = {c(4, 0), c(7, 0), c(7, 2), c(7, 1), c(7, 3), c(9, 1)};
        // The 7 at index 1 pairs with the 7 at index 2, which beats the pair of 5s; only the
        // partner's index comes back.
        assertArrayEquals(new int[] {2}, HandRules.findBeatingHand(1, hand, new int[] {c(5, 0), c(5, 1)}));
        assertNull(HandRules.findBeatingHand(0, hand, new int[] {c(5, 0), c(5, 1)}));
        // Against a single 2 the picked 7 answers with all four 7s, its own index included.
        assertArrayEquals(new int[] {1, 2, 3, 4}, HandRules.findBeatingHand(2, hand, new int[] {c(2, 0)}));
        assertNull(HandRules.findBeatingHand(5, hand, new int[] {c(2, 0)}));
    }

    @Test
    void suitsNeverBreakATie() {
        int[] hand = {c(7, 2), c(7, 3), c(8, 3), c(9, 3), c(10, 3)};
        // The pair of 7s in the hand equals the 7s played, and the suits can't lift it over them.
        assertNull(HandRules.findBeatingHand(0, hand, new int[] {c(7, 0), c(7, 1)}));
        // The picked 8 gives 8-9-10, which only equals the 8-9-10 played, so there is no hint.
        assertNull(HandRules.findBeatingHand(2, hand, new int[] {c(8, 0), c(9, 0), c(10, 1)}));
    }

    @Test
    void theAceRanksAboveTheKingAndTheTwoAboveTheAce() {
        int[] hand = {c(13, 2), c(13, 3), c(14, 2), c(14, 3), c(2, 2), c(2, 3)};
        // The picked ace at index 2 pairs with index 3, and aces are above kings.
        assertArrayEquals(new int[] {3}, HandRules.findBeatingHand(2, hand, new int[] {c(13, 0), c(13, 1)}));
        assertNull(HandRules.findBeatingHand(0, hand, new int[] {c(14, 0), c(14, 1)}));
        // The picked 2 at index 4 pairs with index 5 and beats the aces.
        assertArrayEquals(new int[] {5}, HandRules.findBeatingHand(4, hand, new int[] {c(14, 0), c(14, 1)}));
        assertNull(HandRules.findBeatingHand(2, hand, new int[] {c(2, 0), c(2, 1)}), "an ace pair under a pair of 2s");
    }

    @Test
    void triplesAndFoursOfAKindGoByRank() {
        int[] hand = {c(5, 0), c(5, 1), c(5, 2), c(9, 0), c(9, 1), c(9, 2), c(9, 3)};
        int[] triple = {c(8, 0), c(8, 1), c(8, 2)};
        // The picked 9 at index 3 makes three 9s with 4 and 5, above the 8s; the three 5s from
        // index 0 can't beat them.
        assertArrayEquals(new int[] {3, 4, 5}, HandRules.findBeatingTriple(3, hand, triple));
        assertNull(HandRules.findBeatingTriple(0, hand, triple));
        int[] quad = {c(6, 0), c(6, 1), c(6, 2), c(6, 3)};
        // The four 9s at indexes 3 to 6 beat the four 6s.
        assertArrayEquals(new int[] {3, 4, 5, 6}, HandRules.findBeatingHand(3, hand, quad));
    }

    @Test
    void straightsRunFromThreeUpToTheAce() {
        // Three cards with ranks in a row make a straight whatever their suits; two cards, a gap
        // or one rank repeated do not.
        assertTrue(HandRules.isStraight(new int[] {c(3, 0), c(4, 2), c(5, 1)}));
        assertTrue(HandRules.isStraight(new int[] {c(11, 0), c(12, 2), c(13, 1), c(14, 3)}));
        assertFalse(HandRules.isStraight(new int[] {c(3, 0), c(4, 2), c(6, 1)}));
        assertFalse(HandRules.isStraight(new int[] {c(3, 0), c(4, 2)}));
        assertFalse(HandRules.isStraight(new int[] {c(7, 0), c(7, 2), c(7, 1)}));
    }

    @Test
    void aHigherStraightOfTheSameLengthIsHinted() {
        int[] hand = {c(3, 1), c(7, 0), c(8, 2), c(9, 1), c(12, 3)};
        // The picked 7 runs 7-8-9 over 6-7-8; nothing in the hand reaches 10-11-12.
        assertArrayEquals(new int[] {1, 2, 3}, HandRules.findBeatingHand(1, hand, new int[] {c(6, 0), c(7, 1), c(8, 0)}));
        assertNull(HandRules.findBeatingHand(1, hand, new int[] {c(9, 0), c(10, 1), c(11, 0)}));
    }

    @Test
    void aStraightIsAlsoFoundDownwardFromItsTopCard() {
        int[] hand = {c(3, 1), c(7, 0), c(8, 1), c(9, 2), c(12, 3)};
        // Index 3 is the 9, the top of 7-8-9, so the run is found downward from it; the indexes
        // are sorted before the check because the test doesn't rely on their order.
        int[] hint = HandRules.findBeatingHand(3, hand, new int[] {c(4, 0), c(5, 1), c(6, 0)});
        assertNotNull(hint, "9 picked: 7-8-9 beats 4-5-6");
        java.util.Arrays.sort(hint);
        assertArrayEquals(new int[] {1, 2, 3}, hint);
    }
}
