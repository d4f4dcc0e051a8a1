/*
 * Ranks poker-style hands given as card ids and decides whether one hand beats another.
 * evaluateHand sorts the cards ascending by rank with aces last, sums weighted group sizes, and
 * calls checkFlushOrStraight, which uses isStraight, to pick a category code from 0 to 8.
 * isBetterHand compares the two codes and, on a tie, sorts both hands descending with aces first,
 * then compares the main group ranks and then the remaining cards through compareKickers. Rank and
 * suit both come from FaceSprite.frameMap, and every sort works in place, so callers' arrays are
 * reordered.
 */
package com.lantafen.meld;

import com.b.a.ui.FaceSprite;

public final class HandEvaluator {

    /**
     * Looks the card id up in FaceSprite.frameMap and turns the value into a rank from 1 to 13 for
     * a non-negative value; rank 1 sorts and compares above 13, and isStraight lets 1 follow 13.
     */
    private static int cardRank(int command) {
        return FaceSprite.frameMap[command] % 13 + 1;
    }

    /**
     * Selection sort, in place, ascending by rank but with every rank-1 card moved to the end;
     * returns the same array. Example: ranks 1, 5, 3 become 3, 5, 1.
     */
    public static int[] sortByRank(int[] cards) {
        int n = cards.length;
        int min_idx;

        for (int i = 0; i < n - 1; i++) {
            // tìm phần tử nhỏ nhất trong đoạn chưa sắp xếp
            min_idx = i;
            for (int j = i + 1; j < n; j++) {
                // A candidate becomes the minimum if its rank is lower or the current minimum has
                // rank 1, but a rank-1 candidate never does, which is what pushes aces last.
                if ((cardRank(cards[j]) < cardRank(cards[min_idx]) || cardRank(cards[min_idx]) == 1) && cardRank(cards[j]) != 1) {
                    min_idx = j;
                }
            }

            int temp = cards[i];
            cards[i] = cards[min_idx];
            cards[min_idx] = temp;
        }

        return cards;
    }

    /**
     * Returns a new array holding a then b; a null side counts as empty, and two nulls give an
     * empty array.
     */
    public static int[] concatArrays(int[] a, int[] b){
        int[] concat = null;

        if (a == null && b == null) {
            concat = new int[0];
        } else if(a == null) {
            concat = new int[b.length];

            for (int i = 0; i < b.length; i++) {
                concat[i] = b[i];
            }
        } else if(b == null) {
            concat = new int[a.length];

            for (int i = 0; i < a.length; i++) {
                concat[i] = a[i];
            }
        } else {
            concat = new int[a.length + b.length];

            for (int i = 0; i < a.length; i++) {
                concat[i] = a[i];
            }

            for (int i = 0; i < b.length; i++) {
                concat[a.length + i] = b[i];
            }
        }

        return concat;
    }

    /**
     * Suit index from the same frameMap value: 0 to 3 for values 0 to 51; checkFlushOrStraight
     * counts no other result.
     */
    private static int cardSuit(int command) {
        return FaceSprite.frameMap[command] / 13;
    }

    /**
     * Returns 0 for no equal ranks and no flush or straight, 1 one pair, 2 two or three pairs, 3
     * three of a kind, 4 straight, 5 flush, 6 three of a kind with another group, 7 four of a
     * kind, 8 a flush that is also a straight. cards is sorted in place first.
     */
    public static int evaluateHand(int[] cards) {
        int[] sortedCards = sortByRank(cards);

        //Weighted counts of equal ranks, one entry per group of equal cards
        int[] sCounter = {0, 0, 0};
        // mark holds the first card of the current run of equal ranks and moves only when the rank
        // changes.
        int mark = -1;
        boolean pairFlag = false;
        // Starts at 1 so that a single pair keeps code 1 when no flush or straight is found.
        int cardType = 1;
        int cardIndex = 0;

        //Get number two and three card types
        for(int card : sortedCards) {
            if(mark == -1) {
                mark = card;
            } else {
                if(cardRank(mark) == cardRank(card)) {
                    // Group weights: the second equal card sets 1, the third lifts it to 6, the
                    // fourth to 20, so a pair, three and four of a kind count 1, 6 and 20.
                    if(sCounter[cardIndex] == 1) {
                        sCounter[cardIndex] = sCounter[cardIndex] + 5;
                    } else if(sCounter[cardIndex] == 6) {
                        sCounter[cardIndex] = sCounter[cardIndex] + 14;
                    } else {
                        sCounter[cardIndex]++;
                    }

                    pairFlag = true;
                } else {
                    mark = card;

                    // Only a group of two or more advances cardIndex, so single cards never take a
                    // slot; the input must hold at most three such groups to fit the three slots.
                    if(pairFlag == true) {
                        cardIndex = cardIndex + 1;
                        pairFlag = false;
                    }
                }
            }
        }

        // Example: ranks 2, 5, 5, 9, 9, 9, 13 leave slots 1 and 6, total 7, which the branches
        // below map to 6.
        int totalNumOfCombinations = sCounter[0] + sCounter[1] + sCounter[2];

        // Totals map as: 0 none, 1 one pair, 2 or 3 two or three pairs, 6 a lone three of a kind,
        // 7 to 12 three of a kind with other groups, and anything else, four of a kind at 20 or
        // more included, to 7; a flush or straight is checked only for totals up to 3 and for 6.
        if(totalNumOfCombinations <= 0) {
            cardType = checkFlushOrStraight(sortedCards);
        } else if(totalNumOfCombinations > 0 && totalNumOfCombinations < 2) {
            int fs = checkFlushOrStraight(sortedCards);

            if(fs != 0) {
                cardType = fs;
            }
        } else if(1 < totalNumOfCombinations && totalNumOfCombinations < 4) {
            cardType = checkFlushOrStraight(sortedCards);

            if(cardType == 0) {
                cardType = 2;
            }
        } else if(totalNumOfCombinations == 6) {
            cardType = checkFlushOrStraight(sortedCards);

            if(cardType == 0) {
                cardType = 3;
            }
        } else if(6 < totalNumOfCombinations && totalNumOfCombinations < 13) {
            cardType = 6;
        } else {
            cardType = 7;
        }

        return cardType;
    }

    /**
     * True only when doCards ranks above userCards: a higher category, or the same category won on
     * the tie-breaks below; a full tie returns false. Both arrays are sorted in place by
     * evaluateHand and again by sortForComparison.
     */
    public static boolean isBetterHand(int[] doCards, int[] userCards) {
        boolean result = false;

        if(evaluateHand(doCards) > evaluateHand(userCards)) {
            result = true;
        } else if(evaluateHand(doCards) >= evaluateHand(userCards)){
            //Mau thau
            if(evaluateHand(doCards) == 0 || evaluateHand(doCards) == 5) {
                //Sort the two array
                int[] sortedDoCards = sortForComparison(doCards);
                // For high card and flush, every card is compared from the top down, aces first.
                int[] sortedUserCards = sortForComparison(userCards);

                result = compareKickers(sortedDoCards, sortedUserCards);
            } else if(evaluateHand(doCards) == 1 || evaluateHand(doCards) == 3 || evaluateHand(doCards) == 7) {
                //Doi, So co, Tuf quy
                int[] sortedDoCards = sortForComparison(doCards);
                int[] sortedUserCards = sortForComparison(userCards);

                // On the descending arrays the first two adjacent cards of equal rank give the
                // highest rank held at least twice.
                int maintDoRank = 0, mainUserRank = 0;

                //Get main card rank
                for(int i = 0; i < sortedDoCards.length - 1; i++) {
                    if(cardRank(sortedDoCards[i]) == cardRank(sortedDoCards[i + 1])) {
                        maintDoRank = cardRank(sortedDoCards[i]);

                        break;
                    }
                }

                //Get main user card rank
                for(int i = 0; i < sortedUserCards.length - 1; i++) {
                    if(cardRank(sortedUserCards[i]) == cardRank(sortedUserCards[i + 1])) {
                        mainUserRank = cardRank(sortedUserCards[i]);

                        break;
                    }
                }

                // Ace-high compare: doCards wins if its rank is higher and the other is not 1, or
                // its rank is 1 and the other is not. Example: 1 against 13 gives true; 13 against
                // 1 fails here and gives false below; equal ranks go to compareKickers.
                if((maintDoRank > mainUserRank && mainUserRank != 1) || (maintDoRank == 1 && mainUserRank != 1)) {
                    result = true;
                } else if((maintDoRank < mainUserRank && maintDoRank != 1)|| (mainUserRank == 1 && maintDoRank != 1)) {
                    result = false;
                } else {
                    result = compareKickers(sortedDoCards, sortedUserCards);
                }
            } else if(evaluateHand(doCards) == 6) {
                //Cu lu
                int[] sortedDoCards = sortForComparison(doCards);
                int[] sortedUserCards = sortForComparison(userCards);

                // The first run of three equal ranks on the descending array is the highest rank
                // held three times; only that rank is compared before the kickers.
                int maintDoRank = 0, mainUserRank = 0;

                //Get main card rank
                for(int i = 0; i < sortedDoCards.length - 2; i++) {
                    if(cardRank(sortedDoCards[i]) == cardRank(sortedDoCards[i + 1]) && cardRank(sortedDoCards[i + 1]) == cardRank(sortedDoCards[i + 2])) {
                        maintDoRank = cardRank(sortedDoCards[i]);

                        break;
                    }
                }

                //Get main user card rank
                for(int i = 0; i < sortedUserCards.length - 2; i++) {
                    if(cardRank(sortedUserCards[i]) == cardRank(sortedUserCards[i + 1]) && cardRank(sortedUserCards[i + 1]) == cardRank(sortedUserCards[i + 2])) {
                        mainUserRank = cardRank(sortedUserCards[i]);

                        break;
                    }
                }

                if((maintDoRank > mainUserRank && mainUserRank != 1) || (maintDoRank == 1 && mainUserRank != 1)) {
                    result = true;
                } else if((maintDoRank < mainUserRank && maintDoRank != 1)|| (mainUserRank == 1 && maintDoRank != 1)) {
                    result = false;
                } else {
                    result = compareKickers(sortedDoCards, sortedUserCards);
                }
            } else if(evaluateHand(doCards) == 4 || evaluateHand(doCards) == 8) {
                //Sanh, thung pha sanh
                int[] sortedDoCards = sortForComparison(doCards);
                int[] sortedUserCards = sortForComparison(userCards);

                // Only the first two ranks of each descending array are read. When doCards starts
                // 1 then 2, result stays false.
                if(!(cardRank(sortedDoCards[0]) == 1 && cardRank(sortedDoCards[1]) == 2)){
                    // doCards starting 1, 13 wins unless userCards also starts 1, 13, which leaves
                    // false.
                    if(cardRank(sortedDoCards[0]) == 1 && cardRank(sortedDoCards[1]) == 13){
                        if(!(cardRank(sortedUserCards[0]) == 1 && cardRank(sortedUserCards[1]) == 13)){
                            result = true;
                        }
                    } else if(cardRank(sortedUserCards[0]) == 1 && cardRank(sortedUserCards[1]) == 5){
                        //Sanh 1 2 3 4 5
                        if(!(cardRank(sortedDoCards[0]) == 1 && cardRank(sortedDoCards[1]) == 5)){
                            // userCards starting 1, 5 loses to any doCards not also starting 1, 5;
                            // a shared 1, 5 start leaves false.
                            result = true;
                        }
                    } else if(!(cardRank(sortedDoCards[0]) == 1 && cardRank(sortedDoCards[1]) == 5)
                            && !(cardRank(sortedUserCards[0]) == 1 && cardRank(sortedUserCards[1]) == 13)){
                        // Otherwise the cards are compared one by one, unless doCards starts 1, 5
                        // or userCards starts 1, 13; either of those leaves false.
                        result = compareKickers(sortedDoCards, sortedUserCards);
                    }
                }
            } else if(evaluateHand(doCards) == 2) {
                //Thu
                int[] sortedDoCards = sortForComparison(doCards);
                int[] sortedUserCards = sortForComparison(userCards);

                // -1 means no pair was found; under the ace-high rule it loses to every real rank.
                int maintDoRank = -1, mainUserRank = -1;

                //Get main card rank
                for(int i = 0; i < sortedDoCards.length - 1; i++) {
                    if(cardRank(sortedDoCards[i]) == cardRank(sortedDoCards[i + 1])) {
                        maintDoRank = cardRank(sortedDoCards[i]);

                        break;
                    }
                }

                //Get main user card rank
                for(int i = 0; i < sortedUserCards.length - 1; i++) {
                    if(cardRank(sortedUserCards[i]) == cardRank(sortedUserCards[i + 1])) {
                        mainUserRank = cardRank(sortedUserCards[i]);

                        break;
                    }
                }

                if((maintDoRank > mainUserRank && mainUserRank != 1) || (maintDoRank == 1 && mainUserRank != 1)) {
                    result = true;
                } else if((maintDoRank < mainUserRank && maintDoRank != 1)|| (mainUserRank == 1 && maintDoRank != 1)) {
                    result = false;
                } else {
                    // Equal top pairs: the next pair of another rank decides, then the remaining
                    // cards. Example: ranks 1, 1, 9, 9, 4, 4 against 1, 1, 9, 9, 7, 7 tie on both
                    // pairs and compareKickers returns false at the fifth card.
                    int secondDoRank = secondPairRank(sortedDoCards, maintDoRank);
                    int secondUserRank = secondPairRank(sortedUserCards, mainUserRank);

                    if((secondDoRank > secondUserRank && secondUserRank != 1) || (secondDoRank == 1 && secondUserRank != 1)) {
                        result = true;
                    } else if((secondDoRank < secondUserRank && secondDoRank != 1) || (secondUserRank == 1 && secondDoRank != 1)) {
                        result = false;
                    } else {
                        result = compareKickers(sortedDoCards, sortedUserCards);
                    }
                }
            }
        }

        return result;
    }

    //Rank of the highest pair whose rank differs from topRank, or -1 if none
    private static int secondPairRank(int[] sorted, int topRank) {
        // The array is descending with aces first, so the first match is the highest other pair;
        // with three pairs that is the middle one.
        for(int i = 0; i < sorted.length - 1; i++) {
            if(cardRank(sorted[i]) == cardRank(sorted[i + 1]) && cardRank(sorted[i]) != topRank) {
                return cardRank(sorted[i]);
            }
        }

        return -1;
    }

    //Compare the cards one by one, ace highest
    private static boolean compareKickers(int[] doCards, int[] userCards) {
        // Stops at the first position whose ranks differ under the ace-high rule; equal ranks all
        // the way give false. Example: 1, 13, 9 against 1, 13, 8 returns true at the third card.
        boolean result = false;

        // Both branches run over the shorter array's length; extra cards of the longer array are
        // never read.
        if(doCards.length > userCards.length) {
            for(int i = 0; i < userCards.length; i++) {
                if((cardRank(doCards[i]) > cardRank(userCards[i]) && cardRank(userCards[i]) != 1) || (cardRank(doCards[i]) == 1 && cardRank(userCards[i]) != 1)) {
                    result = true;
                    break;
                } else if((cardRank(doCards[i]) < cardRank(userCards[i]) && cardRank(doCards[i]) != 1) || (cardRank(userCards[i]) == 1 && cardRank(doCards[i]) != 1)) {
                    result = false;
                    break;
                }
            }
        } else {
            for(int i = 0; i < doCards.length; i++) {
                if((cardRank(doCards[i]) > cardRank(userCards[i]) && cardRank(userCards[i]) != 1) || (cardRank(doCards[i]) == 1 && cardRank(userCards[i]) != 1)) {
                    result = true;
                    break;
                } else if((cardRank(doCards[i]) < cardRank(userCards[i]) && cardRank(doCards[i]) != 1) || (cardRank(userCards[i]) == 1 && cardRank(doCards[i]) != 1)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    //Sort the cards descending to compare two array
    private static int[] sortForComparison(int[] cards) {
        // Selection sort in place, descending, with rank-1 cards first; returns the same array.
        // Example: ranks 5, 1, 9 become 1, 9, 5.
        int n = cards.length;
        int max_idx;

        for (int i = 0; i < n - 1; i++) {
            // tìm phần tử lớn nhất trong đoạn chưa sắp xếp
            max_idx = i;
            for (int j = i + 1; j < n; j++) {
                // && binds before ||: a rank-1 candidate always takes the lead; otherwise a
                // candidate takes it when its rank is at least the leader's and the leader is not
                // 1.
                if (cardRank(cards[j]) >= cardRank(cards[max_idx]) && cardRank(cards[max_idx]) != 1 || cardRank(cards[j]) == 1) {
                    max_idx = j;
                }
            }

            int temp = cards[i];
            cards[i] = cards[max_idx];
            cards[max_idx] = temp;
        }

        return cards;
    }

    //Check thung and thung pha sanh
    private static int checkFlushOrStraight(int[] cards) {
        int result = 0;
        // Cards are counted per suit, and a suit becomes the flush suit once it reaches five
        // cards.
        int[] sts = {0, 0, 0, 0};
        int suit = -1;

        for(int j = 0; j < cards.length; j++) {
            switch(cardSuit(cards[j])) {
                case 0:
                    sts[0]++;

                    if(sts[0] > 4) {
                        suit = 0;
                    }

                    break;
                case 1:
                    sts[1]++;

                    if(sts[1] > 4) {
                        suit = 1;
                    }

                    break;
                case 2:
                    sts[2]++;

                    if(sts[2] > 4) {
                        suit = 2;
                    }

                    break;
                case 3:
                    sts[3]++;

                    if(sts[3] > 4) {
                        suit = 3;
                    }

                    break;
            }
        }

        //Thung
        if(suit != -1) {
            // Each card of the flush suit is passed in the order of cards, ascending with aces
            // last as evaluateHand gives them, to CardCombinations.addCard, starting from null.
            int[] st = null;

            for(int l = 0; l < cards.length; l++) {
                if(cardSuit(cards[l]) == suit) {
                    st = CardCombinations.addCard(st, cards[l]);
                }
            }

            // A straight inside the flush suit gives 8; otherwise a flush gives 5, even when the
            // whole hand also holds a straight of mixed suits.
            if(isStraight(st) && st.length > 4) {
                //Thung pha sanh
                result = 8;
            } else {
                //Thung thuong
                result = 5;
            }
        } else if(isStraight(cards)) {
            //Sanh thuong
            result = 4;
        }

        return result;
    }

    //Check sanh
    private static boolean isStraight(int[] cards) {
        boolean result = false;
        // cards must be ascending by rank with aces last and hold at least one card; sts is the
        // current run with one card per rank, and mark is its last card.
        int mark = -1;
        int[] sts = null;

        for(int j = 0; j < cards.length; j++) {
            if(mark == -1) {
                mark = cards[j];
                sts = CardCombinations.addCard(sts, mark);
            } else {
                // Once a run reaches rank 5 at the fifth card or later, only a rank-1 card (if the
                // run does not start with one) or a 6 is taken; other cards are skipped and mark
                // stays put. Example: ranks 2, 3, 4, 5, 9, 13, 1 build 2, 3, 4, 5, 1 and return
                // true.
                if(j >= 4 && cardRank(mark) == 5) {
                    //Sanh 1 2 3 4 5
                    if(cardRank(cards[j]) == 1 && cardRank(sts[0]) != 1) {
                        sts = CardCombinations.addCard(sts, cards[j]);
                    } else if(cardRank(cards[j]) == 6) {
                        //6 continues the run
                        sts = CardCombinations.addCard(sts, cards[j]);
                        mark = cards[j];
                    }
                } else if((cardRank(mark) == 13 ? 1 : cardRank(mark) + 1) == cardRank(cards[j])) {
                    //+ 1
                    sts = CardCombinations.addCard(sts, cards[j]);
                    // A rank one above mark extends the run; 1 counts as following 13, so an ace
                    // after a king extends a run that ends at 13.
                    mark = cards[j];
                } else if(cardRank(mark) == cardRank(cards[j])) {
                    //2 card the same
                    boolean flag = false;
                    if(sts == null) {
                    } else {
                        for(int sa = 0; sa < sts.length; sa++) {
                            if(sts[sa]  == mark) {
                                flag = true;

                                break;
                            }
                        }
                    }

                    //Replace the previous card of the same rank
                    if(flag) {
                        // A repeated rank replaces mark's card in the run instead of adding a
                        // second card of that rank, so the run length counts distinct ranks.
                        // Example: ranks 3, 4, 5, 6, 6, 7, 9 keep five cards, 3 to 7, and return
                        // true.
                        int[] sd = new int[sts.length - 1];
                        int useCar = 0;

                        for(int i = 0; i < sts.length; i++) {
                            if(mark == sts[i]) {
                            } else {
                                sd[useCar] = sts[i];
                                useCar++;
                            }
                        }

                        sts = sd;
                    }

                    sts = CardCombinations.addCard(sts, cards[j]);
                    mark = cards[j];
                } else if(sts.length > 2) {
                    //Run broken: stop if it is too short for a straight
                    if(sts.length < 5) break;
                } else {
                    //Restart check
                    sts = null;
                    // A gap after a run of one or two cards starts a new run at this card; a gap
                    // after three or four cards ends the scan with false, and after five or more
                    // the run is kept and the card skipped.
                    sts = CardCombinations.addCard(sts, cards[j]);
                    mark = cards[j];
                }
            }
        }

        // A run of five or more distinct consecutive ranks counts as a straight.
        if(sts.length >= 5) {
            result = true;
        }

        return result;
    }

}
