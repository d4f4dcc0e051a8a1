/*
 * Checks the Tiến lên helpers of CardCombos. beats compares a play with the cards on the table,
 * and isStraight tests for a run. findFollow turns a chosen index in a hand into the hand indices
 * of an answer to the table, or null. Cards are built with c, and FaceSprite is set to mode 1
 * before every test.
 */
package com.lantafen.meld;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.ui.FaceSprite;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Tiến lên: 3 lowest, then up to K, A and 2 (heo); hands sorted by rank, then suit. */
class CardCombosTest {
    /** Card of rank 3..13, 14 for the ace or 2, in suit 0..3, as the Tiến lên table numbers it. */
    static int c(int rank, int suit) {
        // Rank 3 maps to 0 within a suit and each higher rank one step up. For example, c(3, 0) =
        // 13 % 13 = 0, c(13, 0) = 23 % 13 = 10, c(14, 0) = 11 and c(2, 0) = 12, so the 2 sits
        // above the ace; each suit step adds 13.
        return suit * 13 + (rank + 10) % 13;
    }

    static int[] pair(int rank) {
        return new int[] {c(rank, 0), c(rank, 1)};
    }

    static final int[] TWO = {c(2, 0)};
    static final int[] TWO_PAIR = pair(2);
    /**
     * Three consecutive pairs, four of a kind and four consecutive pairs serve as the bombs in the
     * tests below.
     */
    static final int[] THREE_PAIRS = {c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(5, 0), c(5, 1)};
    static final int[] QUAD = {c(6, 0), c(6, 1), c(6, 2), c(6, 3)};
    static final int[] FOUR_PAIRS = {c(7, 0), c(7, 1), c(8, 0), c(8, 1), c(9, 0), c(9, 1), c(10, 0), c(10, 1)};

    @BeforeEach
    void tienLenFaces() {
        FaceSprite.setMode(1); // GameScreen.selectTab: Tiến lên (game 1) draws in mode 1
    }

    @Test
    void aHigherPairBeatsTheTableAndTheHintPicksItsPartner() {
        int[] table = pair(5);
        assertTrue(CardCombos.beats(new int[] {c(7, 0), c(7, 2)}, table));
        assertFalse(CardCombos.beats(pair(4), table));
        int[] hand = {c(4, 0), c(7, 0), c(7, 2), c(9, 1)};
        // Index 1 is a 7, and only its partner, the 7 at index 2, comes back. The 4 at index 0 has
        // no card of equal rank in the hand.
        assertArrayEquals(new int[] {2}, CardCombos.findFollow(1, hand, table));
        assertNull(CardCombos.findFollow(0, hand, table), "a lone 4 has no partner");
    }

    @Test
    void singlesRankUpToTheAceAndThenTheTwo() {
        assertTrue(CardCombos.beats(new int[] {c(13, 0)}, new int[] {c(10, 3)}));
        assertFalse(CardCombos.beats(new int[] {c(10, 3)}, new int[] {c(13, 0)}));
        assertTrue(CardCombos.beats(new int[] {c(14, 0)}, new int[] {c(13, 3)}));
        assertFalse(CardCombos.beats(new int[] {c(13, 3)}, new int[] {c(14, 0)}));
        assertTrue(CardCombos.beats(TWO, new int[] {c(14, 3)}));
        assertFalse(CardCombos.beats(new int[] {c(14, 3)}, TWO));
    }

    @Test
    void onEqualRankTheHigherSuitWins() {
        assertTrue(CardCombos.beats(new int[] {c(9, 3)}, new int[] {c(9, 1)}));
        assertFalse(CardCombos.beats(new int[] {c(9, 1)}, new int[] {c(9, 3)}));
        assertTrue(CardCombos.beats(new int[] {c(2, 3)}, new int[] {c(2, 1)}));
        // The ranks are equal, so the pair holding suit 3 beats the pair whose best card is suit
        // 2.
        assertTrue(CardCombos.beats(new int[] {c(5, 0), c(5, 3)}, new int[] {c(5, 1), c(5, 2)}));
    }

    @Test
    void bombsCutTwosAndSmallerBombs() {
        assertTrue(CardCombos.beats(THREE_PAIRS, TWO));
        assertTrue(CardCombos.beats(QUAD, TWO));
        assertTrue(CardCombos.beats(FOUR_PAIRS, TWO));
        // Three pairs cut a single 2 but not a pair of 2s. The quad and the four pairs cut both,
        // and each larger bomb beats a smaller one.
        assertFalse(CardCombos.beats(THREE_PAIRS, TWO_PAIR));
        assertTrue(CardCombos.beats(QUAD, TWO_PAIR));
        assertTrue(CardCombos.beats(FOUR_PAIRS, TWO_PAIR));
        assertTrue(CardCombos.beats(QUAD, THREE_PAIRS));
        assertTrue(CardCombos.beats(FOUR_PAIRS, QUAD));
        assertFalse(CardCombos.beats(THREE_PAIRS, QUAD));
        assertFalse(CardCombos.beats(pair(14), TWO), "a plain pair is no bomb");
    }

    @Test
    void straightsAreThreeOrMoreRisingRanksUpToTheAce() {
        assertTrue(CardCombos.isStraight(new int[] {c(3, 0), c(4, 2), c(5, 1)}));
        assertTrue(CardCombos.isStraight(new int[] {c(11, 0), c(12, 2), c(13, 1), c(14, 3)}));
        assertFalse(CardCombos.isStraight(new int[] {c(3, 0), c(4, 2), c(6, 1)}));
        // c maps 2-3-4 to 12, 0 and 1, so the 2 does not follow the 4; J-Q-K-A maps to 8 through
        // 11 and runs.
        assertFalse(CardCombos.isStraight(new int[] {c(3, 0), c(4, 2), c(2, 1)}), "2-3-4 does not run");
        assertFalse(CardCombos.isStraight(new int[] {c(3, 0), c(4, 2)}));
    }

    @Test
    void hintsAnswerTheKindOnTheTable() {
        int[] hand = {c(3, 0), c(5, 1), c(6, 0), c(7, 2), c(9, 0), c(9, 1), c(9, 3), c(12, 0)};
        int[] triple = {c(8, 0), c(8, 1), c(8, 2)};
        // Index 5 is a 9, and the three 9s at indices 4 to 6 answer the 8s; against 10s the hand
        // holds no higher triple.
        assertArrayEquals(new int[] {4, 5, 6}, CardCombos.findFollow(5, hand, triple));
        assertNull(CardCombos.findFollow(5, hand, new int[] {c(10, 0), c(10, 1), c(10, 2)}));
        int[] run = {c(4, 0), c(5, 0), c(6, 1)};
        assertArrayEquals(new int[] {1, 2, 3}, CardCombos.findFollow(1, hand, run));

        int[] pairs = {c(12, 0), c(12, 1), c(13, 0), c(13, 1), c(14, 0), c(14, 1), c(2, 3)};
        // The queen, king and ace pairs at indices 0 to 5 are three consecutive pairs, so they
        // answer a lone 2.
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5}, CardCombos.findFollow(0, pairs, TWO), "pairs run up to the ace");
        int[] quad = {c(4, 1), c(6, 0), c(6, 1), c(6, 2), c(6, 3), c(11, 2)};
        assertArrayEquals(new int[] {1, 2, 3, 4}, CardCombos.findFollow(2, quad, TWO));
        // Index 0 is the 4, which belongs to no bomb, so nothing starting from it answers the 2.
        assertNull(CardCombos.findFollow(0, quad, TWO));
    }

    @Test
    void threePairsAreAnsweredOnlyByHigherPairs() {
        int[] table = {c(6, 0), c(6, 1), c(7, 0), c(7, 1), c(8, 0), c(8, 1)};
        // Pairs 3-4-5 sit below 6-7-8 and give null, while 9-10-J give the first six indices.
        assertNull(CardCombos.findFollow(0, new int[] {c(3, 0), c(3, 1), c(4, 0), c(4, 1), c(5, 0), c(5, 1), c(9, 2)}, table));
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5},
                CardCombos.findFollow(0, new int[] {c(9, 0), c(9, 1), c(10, 0), c(10, 1), c(11, 0), c(11, 1), c(12, 2)}, table));
    }

    @Test
    void aStraightIsAlsoFoundDownwardFromItsTopCard() {
        int[] hand = {c(3, 1), c(7, 0), c(8, 1), c(9, 2), c(12, 3)};
        int[] hint = CardCombos.findFollow(3, hand, new int[] {c(4, 0), c(5, 1), c(6, 0)});
        assertNotNull(hint, "9 picked: 7-8-9 beats 4-5-6");
        // Sorted so that only which indices come back is compared, not their order.
        java.util.Arrays.sort(hint);
        assertArrayEquals(new int[] {1, 2, 3}, hint);
    }
}
