/*
 * Checks the Phỏm helpers of CardCombinations on hand-built card numbers: bestSplit,
 * filterCombinations, buildSequences and sumWeights. Each takes plain int arrays and is compared
 * with an expected meld array or null.
 */
package com.lantafen.meld;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** Phỏm: card n is suit n / 13 and rank n % 13; a meld is three of a rank or a suited run. */
class CardCombinationsTest {
    private static final int[] NONE = new int[0];

    @Test
    void aHandSplitsIntoItsSetAndItsRunLeavingTheDeadwood() {
        // 5, 18 and 31 are rank 5 in suits 0 to 2, and 8 to 10 are a suit-0 run. 40 (suit 3, rank
        // 1) and 25 (suit 1, rank 12) stay out of every meld.
        int[][] melds = CardCombinations.bestSplit(new int[] {5, 18, 31, 8, 9, 10, 40, 25}, NONE);
        assertArrayEquals(new int[][] {{5, 18, 31}, {8, 9, 10}}, melds);
    }

    @Test
    void layingDownPlacesEveryCardAndEveryEatenCardInAMeld() {
        int[] hand = {5, 18, 31, 8, 9, 10};
        assertArrayEquals(new int[][] {{5, 18, 31}, {8, 9, 10}},
                CardCombinations.filterCombinations(hand, new int[] {18}));
        assertArrayEquals(new int[][] {{5, 18, 31}, {8, 9, 10}},
                CardCombinations.filterCombinations(hand, new int[] {18, 9}));
        assertNull(CardCombinations.filterCombinations(new int[] {5, 18, 31, 8, 9, 10, 40}, new int[] {18}),
                "a card left outside the melds");
        // 18 and 31 both sit in the rank-5 set, so the whole split is null; the last case shows
        // that a null eaten array is accepted.
        assertNull(CardCombinations.filterCombinations(hand, new int[] {18, 31}),
                "two eaten cards in one set");
        assertNull(CardCombinations.filterCombinations(new int[] {0, 14, 28, 45}, null), "no set or run at all");
    }

    @Test
    void aDiscardMayBeEatenOnlyWhenItCompletesAMeld() {
        // 16 and 17 are suit 1, ranks 3 and 4, so the discard 18 (rank 5) completes a run. With 5
        // and 31 the same discard completes a set instead.
        assertArrayEquals(new int[][] {{16, 17, 18}},
                CardCombinations.buildSequences(new int[] {16, 17, 40, 2}, NONE, 18));
        assertArrayEquals(new int[][] {{5, 18, 31}},
                CardCombinations.buildSequences(new int[] {5, 31, 40, 2}, NONE, 18));
        assertNull(CardCombinations.buildSequences(new int[] {16, 40, 2, 50}, NONE, 18));
    }

    @Test
    void twoEatenCardsMayNotShareOneMeld() {
        // The discard 19 (suit 1, rank 6) can only run with 17 and 18, and 18 is already eaten.
        // Adding 40 and 41 lets 42 form a meld of its own.
        assertNull(CardCombinations.buildSequences(new int[] {16, 17, 18, 40}, new int[] {18}, 19));
        assertArrayEquals(new int[][] {{16, 17, 18}, {40, 41, 42}},
                CardCombinations.buildSequences(new int[] {16, 17, 18, 40, 41}, new int[] {18}, 42));
    }

    @Test
    void deadwoodCountsRankPlusOne() {
        // 0 and 13 are rank 0 and weigh 1 each, while 12 is rank 12 and weighs 13.
        assertEquals(1 + 1 + 13, CardCombinations.sumWeights(new int[] {0, 13, 12}));
        assertEquals(0, CardCombinations.sumWeights(null));
    }

    /** Two sets that each cross both runs: every card lands in one meld only. */
    @Test
    void setsCrossingBothRunsShareNoCardWithTheKeptRuns() {
        // Suit 1 holds 14 to 17 as ranks 1 to 4. 17 goes to the rank-4 set with 30 and 43, so that
        // run stops at 16, and 29 stays as deadwood.
        assertArrayEquals(new int[][] {{14, 15, 16}, {3, 4, 5}, {17, 30, 43}},
                CardCombinations.bestSplit(new int[] {3, 4, 5, 14, 15, 16, 17, 29, 30, 43}, NONE));
        assertArrayEquals(new int[][] {{4, 5, 6}, {16, 17, 18}, {3, 29, 42}},
                CardCombinations.bestSplit(new int[] {3, 4, 5, 6, 16, 17, 18, 29, 42, 30}, NONE));
        assertArrayEquals(new int[][] {{17, 18, 19, 20}, {3, 4, 5}, {16, 29, 42}},
                CardCombinations.bestSplit(new int[] {3, 4, 5, 16, 17, 18, 19, 20, 29, 42, 30}, NONE));
        assertArrayEquals(new int[][] {{17, 18, 19}, {3, 4, 5}, {16, 29, 42}},
                CardCombinations.bestSplit(new int[] {3, 4, 5, 16, 17, 18, 19, 29, 42, 30}, NONE));
        assertArrayEquals(new int[][] {{14, 15, 16}, {17, 30, 43}, {3, 4, 5}},
                CardCombinations.bestSplit(new int[] {3, 4, 5, 14, 15, 16, 17, 29, 30, 43}, new int[] {17}));
        // Eating 4 changes the split: 4 joins a rank-4 set of four, 3 goes to a rank-3 set with 16
        // and 29, and the suit-0 run is gone.
        assertArrayEquals(new int[][] {{3, 16, 29}, {4, 17, 30, 43}},
                CardCombinations.bestSplit(new int[] {3, 4, 5, 14, 15, 16, 17, 29, 30, 43}, new int[] {4}));
    }
}
