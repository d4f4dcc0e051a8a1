/*
 * Ranks, classifies and compares sets of card values, and searches a hand for a set that beats the
 * last one played. rankOf maps each card value through FaceSprite.frameMap to a rank, classify
 * turns a set into a kind code (0 none, 1 single rank-2 card, 2 pair, 10 pair of rank 2, 3 triple,
 * 4 run, 5 three pairs, 6 four of a kind, 7 four pairs), and beats compares sets using those codes
 * and ranks. findFollow picks a finder from the kind of the last play, and each finder scans the
 * hand around a start index and returns indexes into the hand or null. Equal ranks are matched
 * only between neighbouring positions, so the finders depend on the hand's order.
 */
package com.lantafen.meld;

import com.b.a.ui.FaceSprite;

public final class CardCombos {
    /**
     * The rank is the frameMap entry modulo 13 plus one, so 1 to 13 for non-negative entries;
     * later code ranks 1 above 13 and treats rank 2 specially.
     */
    public static int rankOf(int poker) {
        return FaceSprite.frameMap[poker] % 13 + 1;
    }

    public static boolean isPair(int[] set) {
        return (set.length == 2) && (rankOf(set[0]) == rankOf(set[1]));
    }

    /**
     * Turns positions into the card values held there, in the order of indexes, so a finder's
     * index result can be passed to beats.
     */
    private static int[] cardsAt(int[] indexes, int[] cards) {
        int[] set = new int[indexes.length];
        for (int i = 0; i < indexes.length; i++) {
            set[i] = cards[indexes[i]];
        }
        return set;
    }

    /**
     * A null set counts as empty, which lets classify start its list of paired ranks at null.
     */
    private static boolean contains(int[] set, int item) {
        if (set != null)
        {
            for (int i = 0; i < set.length; i++)
            {
                if (set[i] == item)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same-size sets are compared by their last (top) card, while sets of different size win only
     * through the kind codes worked out first.
     */
    public static boolean beats(int[] set, int[] last)
    {
        // A single rank-2 card falls to kinds 5, 6 and 7. The next lines override this: a rank-2
        // pair or three pairs fall to kinds 6 and 7, and four of a kind falls only to kind 7. Any
        // other kind of last leaves this false.
        boolean lastThroughBomb = classify(last) == 1 && (classify(set) == 5 || classify(set) == 6 || classify(set) == 7);

        lastThroughBomb = (classify(last) == 10) ? (classify(set) == 6 || classify(set) == 7) : lastThroughBomb;
        lastThroughBomb = (classify(last) == 5) ? (classify(set) == 6 || classify(set) == 7) : lastThroughBomb;
        lastThroughBomb = (classify(last) == 6) ? classify(set) == 7 : lastThroughBomb;

        if (set.length == last.length)
        {
            // Equal top ranks are broken by the raw card value. A smaller top value than last's
            // loses at once, and otherwise the checks below continue.
            if (rankOf(set[set.length - 1]) == rankOf(last[last.length - 1]))
            {
                if (set[set.length - 1] < last[last.length - 1])
                    return false;
            }
            
            // lastIsTwo tests the candidate set and thisIsTwo tests last. A one- or two-card set
            // led by rank 2 wins, and any set facing such a last play loses.
            boolean lastIsTwo = (set.length == 2 || set.length == 1) && rankOf(set[0]) == 2;
            boolean thisIsTwo = (last.length == 2 || last.length == 1) && rankOf(last[0]) == 2;

            if (lastIsTwo)
                return true;
            else if (thisIsTwo)
                return false;

            else
            {
                // Rank 1 beats everything not settled above; if set's top is rank 1 it wins even
                // when last's top is rank 1 too.
                if (rankOf(set[set.length - 1]) == 1)
                    return true;
                else if (rankOf(last[last.length - 1]) == 1)
                    return false;

                // Rank 2 is lifted to 14 for comparison. For example, set top rank 7 against last
                // top rank 6 gives 7 >= 6, so true; an equal top rank also passes once the value
                // check above has not rejected it.
                int h = (rankOf(set[set.length - 1]) == 2) ? 14 : rankOf(set[set.length - 1]);
                int y = (rankOf(last[last.length - 1]) == 2) ? 14 : rankOf(last[last.length - 1]);

                return h >= y && rankOf(last[last.length - 1]) != 1;
            }
        }
        else
        {
            return lastThroughBomb;
        }
    }

    /**
     * Collects adjacent equal-rank pairs, stepping one rank at a time from the rank of
     * handCards[startIndex]. Only 6 or 8 collected indexes count, and anything else gives null. No
     * beats check is made here.
     */
    public static int[] findConsecutivePairs(int startIndex, int[] handCards) {
        if (rankOf(handCards[startIndex]) == 2 || handCards.length < 6) {
            return null;
        } else {
            int[] indexes = null;
            int it = rankOf(handCards[startIndex]);
            // When the start card is the second of a pair and the next card is one rank higher,
            // the scan backs up one position to include its partner.
            for (int i = startIndex < handCards.length - 1 && rankOf(handCards[startIndex]) + 1 == rankOf(handCards[startIndex + 1]) && startIndex > 0 && rankOf(handCards[startIndex - 1]) == rankOf(handCards[startIndex]) ?
                    startIndex - 1 : startIndex; i < handCards.length - 1; i++) {
                // Rank 1 compares as 14 but it starts from the raw rank, so a start card of rank 1
                // never matches. With ranks 4,4,5,5,6,6 from index 0, pairs at 0–1, 2–3 and 4–5
                // raise it to 7 and six indexes are returned.
                if ((rankOf(handCards[i]) == 1 ? 14 : rankOf(handCards[i])) == it && (rankOf(handCards[i + 1]) == 1 ? 14 : rankOf(handCards[i + 1])) == it) {

                    indexes = CardCombinations.addCard(indexes, i);
                    indexes = CardCombinations.addCard(indexes, i+1);
                    it = it + 1;
                }
            }
            return indexes == null || (indexes.length != 6 && indexes.length != 8) ? null : indexes;
        }
    }

    /**
     * Returns indexes into handCards, or null. A last play of kind 0 matches no case and yields
     * null.
     */
    public static int[] findFollow(int startIndex, int[] handCards, int[] lastCards)
    {
        int[] resultCombo = null;

        // Any exception is printed and whatever resultCombo held at that moment is returned.
        try
        {
            switch (classify(lastCards))
            {
                // Against a single rank-2 card, a pair run from findConsecutivePairs is taken
                // without a beats check; otherwise four of a kind is tried.
                case 1:
                    resultCombo = findConsecutivePairs(startIndex, handCards);
                    if (resultCombo == null)
                    {
                        resultCombo = findQuad(startIndex, handCards, lastCards);
                    }
                    else if (resultCombo.length == 0)
                    {
                        resultCombo = findQuad(startIndex, handCards, lastCards);
                    }
                    break;
                case 2:
                    resultCombo = findSingle(startIndex, handCards, lastCards);
                    break;
                case 3:
                    resultCombo = findTriple(startIndex, handCards, lastCards);
                    break;
                case 4:
                    resultCombo = findStraight(startIndex, handCards, lastCards);
                    break;
                // Against three pairs, the pair run must also beat lastCards, checked by turning
                // its indexes back into values; failing that, four of a kind is tried.
                case 5:
                    resultCombo = findConsecutivePairs(startIndex, handCards);
                    if (resultCombo != null && !beats(cardsAt(resultCombo, handCards), lastCards))
                    {
                        resultCombo = null;
                    }
                    if (resultCombo == null)
                    {
                        resultCombo = findQuad(startIndex, handCards, lastCards);
                    }
                    break;
                // Against four of a kind, a beating quad is tried first, then four pairs.
                case 6:
                    resultCombo = findQuad(startIndex, handCards, lastCards);
                    if (resultCombo == null)
                    {
                        resultCombo = findFourPairRun(startIndex, handCards, lastCards);
                    }
                    else if (resultCombo.length == 0)
                    {
                        resultCombo = findFourPairRun(startIndex, handCards, lastCards);
                    }
                    break;
                case 7:
                    resultCombo = findFourPairRun(startIndex, handCards, lastCards);
                    break;
                // Against a rank-2 pair, a rank-2 start card leads to findSingle, which returns
                // only a partner index; otherwise four pairs are tried, then four of a kind.
                case 10:
                    if (rankOf(handCards[startIndex]) == 2)
                    {
                        resultCombo = findSingle(startIndex, handCards, lastCards);
                    }
                    else
                    {
                        resultCombo = findFourPairRun(startIndex, handCards, lastCards);
                        if (resultCombo == null)
                        {
                            resultCombo = findQuad(startIndex, handCards, lastCards);
                        }
                        else if (resultCombo.length == 0)
                        {
                            resultCombo = findQuad(startIndex, handCards, lastCards);
                        }
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return resultCombo;
    }

    public static boolean isTriple(int[] set)
    {
        return set.length == 3 && rankOf(set[0]) == rankOf(set[1]) && rankOf(set[1]) == rankOf(set[2]);
    }

    /**
     * Takes the first three cards anywhere in the hand whose rank equals that of
     * cards[respondIndex], so the result need not include respondIndex. The three indexes are
     * returned only if their values beat last.
     */
    public static int[] findTriple(int respondIndex, int[] cards, int[] last)
    {
        int[] indexes = null;
        int[] responded = null;

        if(cards != null && cards.length >= 3)
        {
            for(int i = 0; i < cards.length; i++)
            {
                if(rankOf(cards[i]) == rankOf(cards[respondIndex]))
                {
                    indexes = CardCombinations.addCard(indexes, i);
                    responded = CardCombinations.addCard(responded, cards[i]);
                }
                if(indexes != null && indexes.length == 3)
                {
                    break;
                }
            }

            return (indexes != null && indexes.length == 3 && beats(responded, last)) ? indexes : null;
        }

        return null;
    }

    /**
     * True only for three or more cards where each rank is one above the previous, with 13
     * followed by 1 also allowed. Null or shorter sets give false.
     */
    public static boolean isStraight(int[] set)
    {
        boolean isStraight = false;

        if (set != null && set.length >= 3)
        {
            for (int i = 0; i < set.length - 1; i++)
            {
                if ((rankOf(set[i]) == 13 && rankOf(set[i + 1]) == 1) || (rankOf(set[i]) + 1 == rankOf(set[i + 1])))
                    isStraight = true;
                else
                    return false;
            }
        }

        return isStraight;
    }

    /**
     * Uses the same scan as findTriple but stops at four matching ranks and needs a hand of at
     * least four cards.
     */
    public static int[] findQuad(int respondIndex, int[] cards, int[] last)
    {
        int[] indexes = null;
        int[] responded = null;

        if(cards != null && cards.length >= 4)
        {
            for(int i = 0; i < cards.length; i++)
            {
                if(rankOf(cards[i]) == rankOf(cards[respondIndex]))
                {
                    indexes = CardCombinations.addCard(indexes, i);
                    responded = CardCombinations.addCard(responded, cards[i]);
                }

                if(indexes != null && indexes.length == 4)
                {
                    break;
                }
            }

            return (indexes != null && indexes.length == 4 && beats(responded, last)) ? indexes : null;
        }

        return null;
    }

    /**
     * Sizes 0 and above 11, and any set fitting no pattern, give 0. A lone card counts, as kind 1,
     * only when its rank is 2.
     */
    private static int classify(int[] set) {
        switch (set.length) {
            case 1:
                return rankOf(set[0]) == 2 ? 1 : 0;
            case 2:
                return isPair(set) ? rankOf(set[0]) == 2 ? 10 : 2 : 0;
            case 3:
                // A three-card set is tested as a triple before it is tested as a run.
                return isTriple(set) ? 3 : isSequence(set) ? 4 : 0;
            case 4:
                boolean isQuad = true;
                for (int i = 0; i < set.length - 1; i++) {
                    if (rankOf(set[i]) != rankOf(set[i + 1])) {
                        isQuad = false;
                        break;
                    }
                }

                return (isQuad ? 6 : (isSequence(set) ? 4 : 0));

            case 5:
                return isSequence(set) ? 4 : 0;
            case 6:
                // Collects each distinct rank that appears at two neighbouring positions, and
                // exactly three such ranks make kind 5. The ranks need not be consecutive, so
                // ranks 3,3,7,7,9,9 also give 5.
                int[] pairParts = null;
                for (int i = 0; i < set.length - 1; i++) {

                    if (rankOf(set[i]) == rankOf(set[i + 1])) {
                        if (!contains(pairParts, rankOf(set[i]))) {
                            pairParts = CardCombinations.addCard(pairParts, rankOf(set[i]));
                        }
                    }
                }

                boolean isThreePairs = pairParts != null && pairParts.length == 3;

                return (isThreePairs ? 5 : isSequence(set) ? 4 : 0);

            case 7:
                return isSequence(set) ? 4 : 0;
            case 8:
                // Uses the same count for eight cards: four distinct paired ranks, such as
                // 4,4,5,5,6,6,7,7, give kind 7, and otherwise a run is checked.
                int[] setquads = null;
                for (int i = 0; i < set.length - 1; i++) {
                    if (rankOf(set[i]) == rankOf(set[i + 1])) {
                        if (!contains(setquads, rankOf(set[i]))) {
                            setquads = CardCombinations.addCard(setquads, rankOf(set[i]));
                        }
                    }
                }
                boolean isFourPair = setquads != null && setquads.length == 4;
                return isFourPair ? 7 : isSequence(set) ? 4 : 0;

            case 9:
                return isSequence(set) ? 4 : 0;
            case 10:
                return isSequence(set) ? 4 : 0;
            case 11:
                return isSequence(set) ? 4 : 0;
            default:
                return 0;
        }

    }

    /**
     * Works like findConsecutivePairs, but needs at least eight cards, keeps only exactly eight
     * indexes, allows a rank-2 start, and requires the paired values to beat lastPlay.
     */
    public static int[] findFourPairRun(int respondIndex, int[] handCards, int[] lastPlay)
    {
        if(handCards != null && handCards.length >= 8)
        {
            int[] indexes = null;
            int it = rankOf(handCards[respondIndex]);
            int[] respond = null;

            for(int i = (respondIndex < handCards.length - 1 && rankOf(handCards[respondIndex]) + 1 == rankOf(handCards[respondIndex + 1]) && respondIndex > 0 && rankOf(handCards[respondIndex - 1]) == rankOf(handCards[respondIndex]) ? respondIndex - 1 : respondIndex); i < handCards.length - 1; i++)
            {
                if((rankOf(handCards[i]) == 1 ? 14 : rankOf(handCards[i])) == it && (rankOf(handCards[i + 1]) == 1 ? 14 : rankOf(handCards[i + 1])) == it)
                {
                    indexes = CardCombinations.addCard(indexes, i);
                    indexes = CardCombinations.addCard(indexes, i + 1);
                    respond = CardCombinations.addCard(respond, handCards[i]);
                    respond = CardCombinations.addCard(respond, handCards[i + 1]);
                    it = it + 1;
                }
            }

            if(indexes != null && indexes.length == 8 && beats(respond, lastPlay))
            {
                return indexes;
            }
        }

        return null;
    }

    /**
     * Uses the step rule of isStraight with no minimum length, so an empty or one-card set returns
     * true; classify calls it only for three or more cards.
     */
    private static boolean isSequence(int[] s)
    {
        for (int i = 0; i < s.length - 1; i++)
        {
            if ((rankOf(s[i]) == 13 && rankOf(s[i + 1]) == 1) || (rankOf(s[i]) + 1 == rankOf(s[i + 1])))
                continue;
            else
                return false;
        }

        return true;
    }

    /**
     * Pairs cards[startIndex] with a same-rank neighbour, trying the previous card first and the
     * next card only when the previous one does not match. If that two-card set beats oldSet, only
     * the neighbour's index is returned.
     */
    private static int[] findSingle(int startIndex, int[] cards, int[] oldSet) {
        if (cards == null || cards.length < 2) {
            return null;
        } else {
            int[] singles = new int[]{cards[startIndex]};
            int nextIndex = -1;

            if (startIndex + 1 <= cards.length && startIndex - 1 >= cards.length) {
                if (rankOf(cards[startIndex + 1]) == cards[startIndex]) {
                    int[] sets = CardCombinations.addCard(singles, cards[startIndex + 1]);
                    if (beats(sets, oldSet)) {
                        nextIndex = startIndex + 1;
                    }
                } else if (rankOf(cards[startIndex - 1]) == cards[startIndex]) {
                    int[] sets = CardCombinations.addCard(singles, cards[startIndex - 1]);
                    if (beats(sets, oldSet)) {
                        nextIndex = startIndex - 1;
                    }
                }
            }

            int upIndex = -1;

            if (startIndex - 1 >= 0 && rankOf(cards[startIndex - 1]) == rankOf(cards[startIndex])) {
                upIndex = startIndex - 1;
            }

            if (startIndex + 1 <= cards.length - 1 && rankOf(cards[startIndex + 1]) == rankOf(cards[startIndex])) {
                if (upIndex == -1) {
                    upIndex = startIndex + 1;
                }
            }

            if (upIndex != -1) {
                int[] arr2 = CardCombinations.addCard(singles, cards[upIndex]);
                if (beats(arr2, oldSet)) {
                    nextIndex = upIndex;
                }
            }

            return nextIndex != -1 ? new int[]{nextIndex} : null;
        }
    }

    /**
     * Builds a run as long as oldSet through cards[startIndex], scanning upward first and then
     * downward if that fails. The chosen run must beat oldSet.
     */
    private static int[] findStraight(int startIndex, int[] cards, int[] oldSet) {
        if (cards == null || cards.length < oldSet.length) {
            return null;
        } else {
            int[] indexes = null;
            int start = -1;
            int[] respondingSet = null;

            int it;
            // The upward scan skips cards that do not continue the run. With ranks 3,4,4,5,6 from
            // index 0 and a three-card oldSet, indexes 0, 1 and 3 are taken and the loop stops.
            for (it = startIndex; it < cards.length; it++) {
                if (start == -1) {
                    start = rankOf(cards[it]);
                    indexes = CardCombinations.addCard(indexes, it);
                    respondingSet = CardCombinations.addCard(respondingSet, cards[it]);
                } else if ((rankOf(cards[it]) == 1 ? 14 : rankOf(cards[it])) == start + 1) {
                    indexes = CardCombinations.addCard(indexes, it);
                    respondingSet = CardCombinations.addCard(respondingSet, cards[it]);
                    start = rankOf(cards[it]) == 1 ? 14 : rankOf(cards[it]);
                    if (indexes.length == oldSet.length) {
                        break;
                    }
                }
            }

            if (indexes.length != oldSet.length)
            {
                // The downward retry runs only when the start card's rank is at least oldSet's top
                // rank, or is 1. An equal rank with a smaller card value than oldSet's top gives
                // null at once.
                if ((rankOf(cards[startIndex]) >= rankOf(oldSet[oldSet.length - 1])) || rankOf(cards[startIndex]) == 1)
                {
                    if (rankOf(cards[startIndex]) == rankOf(oldSet[oldSet.length - 1]))
                    {
                        if (cards[startIndex] < oldSet[oldSet.length - 1])
                        {
                            return null;
                        }
                    }


                    indexes = null;
                    start = -1;
                    respondingSet = null;

                    // The partial upward result is dropped first. Downward indexes come out
                    // highest first, so the last entry holds the lowest card.
                    for (it = startIndex; it >= 0; it--)
                    {
                        if (start == -1)
                        {
                            start = rankOf(cards[it]);
                            indexes = CardCombinations.addCard(indexes, it);
                            respondingSet = CardCombinations.addCard(respondingSet, cards[it]);
                        }
                        else if ((rankOf(cards[it]) == 1 ? 14 : rankOf(cards[it])) == start - 1)
                        {
                            indexes = CardCombinations.addCard(indexes, it);
                            respondingSet = CardCombinations.addCard(respondingSet, cards[it]);
                            start = rankOf(cards[it]) == 1 ? 14 : rankOf(cards[it]);
                        }


                        if (indexes != null && indexes.length == oldSet.length)
                        {
                            break;
                        }
                    }
                }
            }

            try
            {
                // When the run ties oldSet's top rank, the last chosen index is moved forward up
                // to three times onto a following card of the same rank, which changes the value
                // beats uses to break the tie. Any exception is printed and the current choice is
                // kept.
                if (indexes != null && indexes.length == oldSet.length && rankOf(cards[indexes[indexes.length - 1]]) == rankOf(oldSet[oldSet.length - 1]))
                {
                    if (indexes.length < cards.length)
                    {
                        if (rankOf(cards[indexes[indexes.length - 1]]) == rankOf(cards[indexes[indexes.length - 1] + 1]))
                        {
                            indexes[indexes.length - 1] = indexes[indexes.length - 1] + 1;
                            respondingSet[respondingSet.length - 1] = cards[indexes[indexes.length - 1]];
                        }
                    }

                    if (indexes.length < cards.length)
                    {
                        if (rankOf(cards[indexes[indexes.length - 1]]) == rankOf(cards[indexes[indexes.length - 1] + 1]))
                        {
                            indexes[indexes.length - 1] = indexes[indexes.length - 1] + 1;
                            respondingSet[respondingSet.length - 1] = cards[indexes[indexes.length - 1]];
                        }
                    }

                    if (indexes.length < cards.length)
                    {
                        if (rankOf(cards[indexes[indexes.length - 1]]) == rankOf(cards[indexes[indexes.length - 1] + 1]))
                        {
                            indexes[indexes.length - 1] = indexes[indexes.length - 1] + 1;
                            respondingSet[respondingSet.length - 1] = cards[indexes[indexes.length - 1]];
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // The result is returned as a new array of oldSet's length holding the chosen indexes.
            if (indexes != null && indexes.length == oldSet.length && beats(respondingSet, oldSet))
            {
                int[] addi = new int[oldSet.length];

                for (int i = 0; i < oldSet.length; i++)
                    addi[i] = indexes[i];

                return addi;
            }
            return null;
        }
    }
}
