/*
 * Decides which card combinations may be played over the cards on the table, and searches a hand
 * for a combination that beats them. Cards are ints whose rank from 1 to 13 comes from
 * FaceSprite.frameMap through rankOf, and several checks treat rank 1 as 14. classifyHand gives
 * the table cards a type code, and findBeatingHand picks a finder by that code. Each finder
 * collects positions in the hand array starting from the selected cardIndex and confirms them with
 * beats. Finders return positions into cardIndices, not card values, or null when nothing fits;
 * the pair finders need equal ranks to sit next to each other.
 */
package com.lantafen.meld;

import com.b.a.ui.FaceSprite;

public final class HandRules {
	/**
	 * Maps a card through FaceSprite.frameMap and folds the result into a rank from 1 to 13; for
	 * example, a map value of 27 gives 27 % 13 + 1 = 2.
	 */
	public static int rankOf(int card) {
		return FaceSprite.frameMap[card] % 13 + 1;
	}

	/**
	 * True only for exactly two cards of the same rank; only ranks are compared.
	 */
	public static boolean isPair(int[] cardIndices)// 전파검사
	{
		if (cardIndices.length != 2)
			return false;
		return rankOf(cardIndices[0]) == rankOf(cardIndices[1]);
	}

	/**
	 * Linear search where a null array counts as empty, so callers can start their lists as null.
	 */
	private static boolean contains(int[] array, int card) {
		if (array == null)
			return false;
		for (int i = 0; i < array.length; i++) {
			if (array[i] == card)
				return true;
		}
		return false;
	}

	// 구역별비교 (인수 handCardIndices -> 들기이고 tableCardIndices -> 패임)

	private static boolean beats(int[] handCardIndices, int[] tableCardIndices) {
		// Takes card values, not positions, for both sides; the table type is needed only for the
		// bomb rules when the sizes differ.
		int tableCombinationType = classifyHand(tableCardIndices);
		boolean beats = false;
		if (handCardIndices.length == tableCardIndices.length) // 방법
															// 매쪽수같은경우비교하는코드
		{
			// Equal sizes compare the last cards. On a rank tie the larger card value wins, so an
			// equal or smaller value loses.
			if (// 종합비교
			rankOf(handCardIndices[handCardIndices.length - 1]) == rankOf(tableCardIndices[tableCardIndices.length - 1])
					&& handCardIndices[handCardIndices.length - 1] <= tableCardIndices[tableCardIndices.length - 1])
				beats = false;
			else if ((handCardIndices.length == 2 || handCardIndices.length == 1)
					&& rankOf(handCardIndices[0]) == 2)
				beats = true;
			else if ((tableCardIndices.length == 2 || tableCardIndices.length == 1)
					&& rankOf(tableCardIndices[0]) == 2)
				beats = false;
			else if (rankOf(handCardIndices[handCardIndices.length - 1]) == 1)
				beats = true;
			else if (rankOf(tableCardIndices[tableCardIndices.length - 1]) == 1)
				beats = false;
			else {
				// Twos in singles and pairs, and aces on top, are settled above; here a rank of 2
				// counts as 14. For example, top ranks 9 over 7 give true, while 7 over 9 stays
				// false.
				if ((rankOf(handCardIndices[handCardIndices.length - 1])==2?14:rankOf(handCardIndices[handCardIndices.length - 1])) > (rankOf(tableCardIndices[tableCardIndices.length - 1])==2?14:rankOf(tableCardIndices[tableCardIndices.length - 1]))
						&& rankOf(tableCardIndices[tableCardIndices.length - 1]) != 1)
					beats = true;
			}
		} else
			// 호지전파쓸경우
			if (handCardIndices.length != tableCardIndices.length)// 파이지리이며
			{
				// Different sizes win only as bombs: a single two (type 1) falls to types 5, 6 or
				// 7; a pair of twos (10) or three pairs (5) falls to 6 or 7; four of one rank (6)
				// falls only to 7. Every other mix returns false.
				int hund = classifyHand(handCardIndices);
				if (tableCombinationType == 1
						&& (hund == 5 || hund == 6 || hund == 7))
					beats = true;
				else if (tableCombinationType == 10
						&& (hund == 6 || hund == 7))
					beats = true;
				else if (tableCombinationType == 5
						&& (hund == 6 || hund == 7))
					beats = true;
				else if (tableCombinationType == 6 && hund == 7)
					beats = true;
			}
		return beats;
	}

	/**
	 * Checks the cards at i and i+1 against the expected rank, with ace as 14, and raises the
	 * expected rank after each match. Ranks 5,5,6,6,7,7 from 0 give positions 0 to 5. A rank gap
	 * ends the growth of the run.
	 */
	public static int[] findConsecutivePairs(int cardIndex, int[] cardIndices) {
		int[] indices = null;
		if (rankOf(cardIndices[cardIndex]) != 2&&cardIndices.length>=6) {
			int finalValue = rankOf(cardIndices[cardIndex]);
			while (cardIndex < cardIndices.length - 1) {
				if ((rankOf(cardIndices[cardIndex])==1 ? 14 : rankOf(cardIndices[cardIndex])) == finalValue
						&& (rankOf(cardIndices[cardIndex + 1])==1? 14:rankOf(cardIndices[cardIndex + 1])) == finalValue) {
					indices = CardCombinations.addCard(indices, cardIndex);
					indices = CardCombinations
							.addCard(indices, cardIndex + 1);
					// The position moves by one, so the check straight after a match, on i+1 and
					// i+2, fails and the next pair is met one step later.
					finalValue++;
				}
				cardIndex++;
			}
			// Only runs of three or four pairs are kept; any other count is discarded.
			if (indices == null
					|| (indices.length != 8 && indices.length != 6))
				indices = null;
		}
		return indices;
	}

	public static int[] findBeatingHand(int cardIndex, int[] cardIndices,
			int[] tableCardIndices) {
		int[] beatingHand = null;
		try {
			// Any exception inside a finder, such as an index past the end, is swallowed and
			// yields null; table types 0, 5 and 7 also return null.
			switch (classifyHand(tableCardIndices)) {
			case 1:
				// Against a lone two, a run of pairs is tried first, with no beats check, and then
				// four of one rank.
				beatingHand = findConsecutivePairs(cardIndex, cardIndices);
				
				if (beatingHand == null)
					beatingHand = findBeatingFourOfKind(cardIndex, cardIndices,
							tableCardIndices);
				else if (beatingHand.length == 0)
					beatingHand = findBeatingFourOfKind(cardIndex, cardIndices,
							tableCardIndices);
				break;
			case 2:
				beatingHand = findBeatingSingle(cardIndex, cardIndices,
						tableCardIndices);

				break;
			case 3:
				beatingHand = findBeatingTriple(cardIndex, cardIndices,
						tableCardIndices);
			
				break;
			case 4:
				beatingHand = findBeatingStraight(cardIndex, cardIndices,
						tableCardIndices);
				break;
			case 5:

				break;
			case 6:
				beatingHand = findBeatingFourOfKind(cardIndex, cardIndices,
						tableCardIndices);
				// Four of one rank on the table needs a bigger four or, failing that, an
				// eight-card pair run.
				if (beatingHand == null)
					beatingHand = findBeatingPairRun(cardIndex, cardIndices,
							tableCardIndices);
				else if (beatingHand.length == 0)
					beatingHand = findBeatingPairRun(cardIndex, cardIndices,
							tableCardIndices);
				
				break;
			case 10:
				// Against a pair of twos, a selected non-two looks for a bomb, while a selected
				// two looks for a partner two.
				if (rankOf(cardIndices[cardIndex]) != 2)
					beatingHand = findBeatingFourOfKind(cardIndex, cardIndices,
							tableCardIndices);
				else
					beatingHand = findBeatingSingle(cardIndex, cardIndices,
							tableCardIndices);

				break;
			}
		} catch (Exception e) {
		}
		return beatingHand;
	}

	public static boolean isTriple(int[] cardIndices) {
		if (cardIndices.length != 3)
			return false;
		if (rankOf(cardIndices[0]) == rankOf(cardIndices[1])
				&& rankOf(cardIndices[1]) == rankOf(cardIndices[2]))
				return true;
		return false;
	}

	public static int[] findBeatingTriple(int cardIndex, int[] cardIndices,
			int[] tableCardIndices) {
		int[] indices = null;
		if (cardIndices != null && cardIndices.length >= 3) {
			int[] hand = null;
			// Scans the whole hand from position 0 and keeps the first three positions that match
			// the selected card's rank, so the selected card itself can be left out.
			for (int i = 0; i < cardIndices.length; i++) {
				if (rankOf(cardIndices[i]) == rankOf(cardIndices[cardIndex])) {
					indices = CardCombinations.addCard(indices, i);
					hand = CardCombinations.addCard(hand, cardIndices[i]);
				}
				if (indices != null && indices.length == 3)
					break;
			}
			// hand holds the matching card values in scan order, and beats compares them by the
			// last entry.
			if (indices == null || indices.length != 3
					|| !beats(hand, tableCardIndices))
				indices = null;
		}
		return indices;
	}

	/**
	 * Needs at least three cards. A neighbouring pair passes when it steps from 13 to 1, rises by
	 * one, or the later rank is one below the first card's; otherwise the test on the following
	 * position can still let it through.
	 */
	public static boolean isStraight(int[] cardIndices) {
		if (cardIndices == null || cardIndices.length < 3)
			return false;
		boolean straight = false;
		for (int i = 0; i < cardIndices.length - 1; i++) {
			if ((!(rankOf(cardIndices[i]) == 13 && rankOf(cardIndices[i + 1]) == 1))
					&& (rankOf(cardIndices[i]) + 1 != rankOf(cardIndices[i + 1])&&rankOf(cardIndices[i+1])!=(rankOf(cardIndices[0])-1))
					&&!(i<cardIndices.length-2&&rankOf(cardIndices[i+1]+1)==rankOf(cardIndices[i+2])))
					return straight;
		}
		straight = true;
		return straight;
	}

	/**
	 * The same scan as findBeatingTriple, but for four copies. It serves as a bomb against a two
	 * and as a bigger four against a four.
	 */
	public static int[] findBeatingFourOfKind(int cardIndex, int[] cardIndices,
			int[] tableCardIndices) {
		int[] indices = null;
		if (cardIndices != null && cardIndices.length >= 4) {
			int[] hand = null;
			for (int i = 0; i < cardIndices.length; i++) {
				if (rankOf(cardIndices[i]) == rankOf(cardIndices[cardIndex])) {
					indices = CardCombinations.addCard(indices, i);
					hand = CardCombinations.addCard(hand, cardIndices[i]);
				}
				if (indices != null && indices.length == 4)
					break;
			}
			if (indices == null || indices.length != 4
					|| !beats(hand, tableCardIndices))
				indices = null;
		}
		return indices;
	}

	/**
	 * Type codes: 1 is a single two, 2 a pair, 10 a pair of twos, 3 a triple, 4 a sequence, 6 four
	 * of one rank, 5 six cards with three paired ranks, and 7 eight cards with four paired ranks.
	 * Everything else is 0, including a single non-two and more than eleven cards.
	 */
	private static int classifyHand(int[] cardIndices) {
		int handType = 0;
		switch (cardIndices.length) {
		case 1:
			if (rankOf(cardIndices[0]) == 2)
				handType = 1;
			break;
		case 2:
			if (isPair(cardIndices))
				if (rankOf(cardIndices[0]) == 2)
					handType = 10;
				else
					handType = 2;
			break;
		case 3:
			if (isTriple(cardIndices))
				handType = 3;
			// The sequence test runs after the set test, so when both match, 4 wins.
			if (isSequence(cardIndices))
				handType = 4;
			break;
		case 4:
			boolean pairRun = true;
			for (int j = 0; j < cardIndices.length - 1; j++)
				if (rankOf(cardIndices[j]) != rankOf(cardIndices[j + 1])) {
					pairRun = false;
					break;
				}
			if (pairRun)
				handType = 6;
			if (isSequence(cardIndices))
				handType = 4;
			break;
		case 5:
			if (isSequence(cardIndices))
				handType = 4;
			break;
		case 6:
			int[] pairs = null;
			for (int j = 0; j < cardIndices.length - 1; j++) {
				// Counts the distinct ranks among adjacent equal cards. With 5,5,6,6,7,7 each of
				// 5, 6 and 7 is added once, giving type 5; the ranks need not be consecutive.
				if (rankOf(cardIndices[j]) == rankOf(cardIndices[j + 1])) {
					if (!contains(pairs, rankOf(cardIndices[j])))
						pairs = CardCombinations.addCard(pairs,
								rankOf(cardIndices[j]));
				}
			}
			if (pairs != null && pairs.length == 3) // 3 真三顺
				handType = 5;
			if (isSequence(cardIndices))
				handType = 4;
			break;
		case 7:
			if (isSequence(cardIndices))
				handType = 4;
			break;
		case 8:
			int[] triples = null;
			// The same count as for six cards; four distinct paired ranks among eight cards give
			// type 7.
			for (int j = 0; j < cardIndices.length - 1; j++) {
				if (rankOf(cardIndices[j]) == rankOf(cardIndices[j + 1])) {
					if (!contains(triples, rankOf(cardIndices[j])))
						triples = CardCombinations.addCard(triples,
								rankOf(cardIndices[j]));
				}
			}
			if (triples != null && triples.length == 4) // 4 四个相连对儿
				handType = 7;
			if (isSequence(cardIndices))
				handType = 4;
			break;
		case 9:
			if (isSequence(cardIndices))
				handType = 4;
			break;
		case 10:
			if (isSequence(cardIndices))
				handType = 4;
			break;
		case 11:
			if (isSequence(cardIndices))
				handType = 4;
			break;
		}
		return handType;
	}

	/**
	 * Unlike findConsecutivePairs, this walks two positions at a time, so each pair must start at
	 * an even offset from cardIndex. Ranks 4,4,5,5,6,6,7,7 from 0 fill positions 0 to 7; exactly
	 * eight positions must be found and they must beat the table.
	 */
	public static int[] findBeatingPairRun(int cardIndex, int[] cardIndices,
			int[] tableCardIndices) {
		int[] indices = null;
		if (cardIndices != null && cardIndices.length >= 8) {
			int finalValue = rankOf(cardIndices[cardIndex]);
			int[] hand = null;
			while (cardIndex < cardIndices.length - 1) {
				if ((rankOf(cardIndices[cardIndex])==1 ? 14 : rankOf(cardIndices[cardIndex])) == finalValue
						&& (rankOf(cardIndices[cardIndex + 1])==1? 14:rankOf(cardIndices[cardIndex + 1])) == finalValue) {
					indices = CardCombinations.addCard(indices, cardIndex);
					indices = CardCombinations
							.addCard(indices, cardIndex + 1);
					hand = CardCombinations.addCard(hand,
							cardIndices[cardIndex]);
					hand = CardCombinations.addCard(hand,
							cardIndices[cardIndex + 1]);
					finalValue++;
				}
				cardIndex += 2;
			}
			if (indices == null || indices.length != 8
					|| !beats(hand, tableCardIndices))
				indices = null;
		}
		return indices;
	}

	/**
	 * The same neighbour test as isStraight, without the null and minimum-length guard;
	 * classifyHand calls it only with three or more cards.
	 */
	private static boolean isSequence(int[] cardIndices) {
		boolean sequence = false;
		for (int i = 0; i < cardIndices.length - 1; i++) {
			if (!(rankOf(cardIndices[i]) == 13 && rankOf(cardIndices[i + 1]) == 1)
					&& (rankOf(cardIndices[i]) + 1 != rankOf(cardIndices[i + 1])&&rankOf(cardIndices[i+1])!=(rankOf(cardIndices[0])-1))
					&&!(i<cardIndices.length-2&&rankOf(cardIndices[i+1]+1)==rankOf(cardIndices[i+2])))
				return sequence;
		}
		sequence = true;
		return sequence;
	}

	/**
	 * Looks for a same-rank neighbour of cardIndex that forms a pair beating the table. The result
	 * holds only that neighbour's position, not cardIndex.
	 */
	private static int[] findBeatingSingle(int cardIndex, int[] cardIndices,
			int[] tableCardIndices) {
		int[] indices = null;
		if (cardIndices != null && cardIndices.length >= 2) {
			int[] hand = { cardIndices[cardIndex] };

			int candicate1 = -1;
			int candicate2 = -1;

			if ((cardIndex + 1 <= cardIndices.length && cardIndex - 1 >= cardIndices.length)) {
				if (rankOf(cardIndices[cardIndex + 1]) == cardIndices[cardIndex]) {
					if (beats(
							CardCombinations.addCard(hand,
									cardIndices[cardIndex + 1]),
							tableCardIndices))
						candicate1 = cardIndex + 1;
				} else if (rankOf(cardIndices[cardIndex - 1]) == cardIndices[cardIndex]
						&& beats(
								CardCombinations.addCard(hand,
										cardIndices[cardIndex - 1]),
								tableCardIndices))
					candicate1 = cardIndex - 1;

			}

			if (cardIndex + 1 <= cardIndices.length - 1
					&& rankOf(cardIndices[cardIndex + 1]) == rankOf(cardIndices[cardIndex]))
				candicate2 = cardIndex + 1;// 大有相同牌
			// The left neighbour is checked second, so it replaces the right one when both sides
			// match.
			if (cardIndex - 1 >= 0
					&& rankOf(cardIndices[cardIndex - 1]) == rankOf(cardIndices[cardIndex]))
				candicate2 = cardIndex - 1;// 小有相同牌
			// The neighbour is taken only if the pair beats the table; otherwise candicate1 keeps
			// its earlier value, where -1 means none.
			if (candicate2 != -1
					&& beats(CardCombinations.addCard(hand,
							cardIndices[candicate2]), tableCardIndices)) // 大牌压小牌
				candicate1 = candicate2;

			if (candicate1 != -1) {
				indices = new int[] { candicate1 };
			}
		}
		return indices;
	}

	/**
	 * Builds a sequence as long as the table's, first upward from cardIndex and, if that fails,
	 * downward, and returns its positions when it beats the table.
	 */
	private static int[] findBeatingStraight(int cardIndex, int[] cardIndices,
			int[] tableCardIndices) {
		int[] indices = null;

		if (cardIndices != null && cardIndices.length >= tableCardIndices.length) {

			int lengthBig = cardIndices.length;
			int lengthSmall = tableCardIndices.length;
			int[] hand = null;
			int lastCard = -1;
			// lastCard holds the rank just taken, with ace as 14. Setting i to -1 after taking the
			// last position restarts the loop at 0, so the run can wrap around the array.
			for (int i = cardIndex; i < cardIndices.length; i++) { // 往大了找顺子
				if (lastCard == -1) {
					lastCard = rankOf(cardIndices[i]);
					indices = CardCombinations.addCard(indices, i);
					hand = CardCombinations.addCard(hand, cardIndices[i]);
					if (i + 1 >= lengthBig)
						i = -1;
				} else if ((rankOf(cardIndices[i])==1 ? 14 : rankOf(cardIndices[i]))== lastCard + 1) {
					indices = CardCombinations.addCard(indices, i);
					hand = CardCombinations.addCard(hand, cardIndices[i]);
					lastCard = rankOf(cardIndices[i]) == 1 ? 14 : rankOf(cardIndices[i]);
					if (i + 1 >= lengthBig)
						i = -1;
					if (indices.length == lengthSmall)
						break;
				}
			}

			// The downward search runs only when the selected card is an ace or ranks at least as
			// high as the table's top card. A same-rank top with a smaller card value cannot win,
			// so it returns null at once.
			if (indices.length != lengthSmall) // 如果同周期内的顺子小于需要的顺子
			{
				if (rankOf(cardIndices[cardIndex]) >= rankOf(tableCardIndices[lengthSmall - 1])||rankOf(cardIndices[cardIndex])==1)
				{
					if(rankOf(cardIndices[cardIndex])==rankOf(tableCardIndices[tableCardIndices.length-1])&&cardIndices[cardIndex]<tableCardIndices[tableCardIndices.length-1])
						return null;
					hand = null;
					indices =null;
					lastCard = -1;
					for (int i = cardIndex; i >= 0; i--) { // 往小了找顺子
						if (lastCard == -1) {
							lastCard = rankOf(cardIndices[i]);
							indices = CardCombinations.addCard(indices, i);
							hand = CardCombinations.addCard(hand, cardIndices[i]);
						} else if ((rankOf(cardIndices[i])==1 ? 14 : rankOf(cardIndices[i])) == lastCard - 1) {
							indices = CardCombinations.addCard(indices, i);
							hand = CardCombinations.addCard(hand, cardIndices[i]);
							lastCard = rankOf(cardIndices[i]) == 1 ? 14 : rankOf(cardIndices[i]);
						}
						if (indices.length == lengthSmall)
							break;
					}
				}
			}

			// When the top card ties the table's top rank, the last position moves up to three
			// times onto a following card of the same rank, because beats lets the larger value
			// win a tie. The catch absorbs the index error at the array end.
			try{
			if (indices != null && indices.length == lengthSmall
					&& rankOf(cardIndices[indices[indices.length - 1]]) == rankOf(tableCardIndices[lengthSmall - 1])) {
				if (indices.length < cardIndices.length
						&& rankOf(cardIndices[indices[indices.length - 1]]) == rankOf(cardIndices[indices[indices.length - 1] + 1])) {
					indices[indices.length - 1]++;
					hand[hand.length - 1] = cardIndices[indices[indices.length - 1]];
				}
				if (indices.length < cardIndices.length
						&& rankOf(cardIndices[indices[indices.length - 1]]) == rankOf(cardIndices[indices[indices.length - 1] + 1])) {
					indices[indices.length - 1]++;
					hand[hand.length - 1] = cardIndices[indices[indices.length - 1]];
				}
				
				if (indices.length < cardIndices.length
						&& rankOf(cardIndices[indices[indices.length - 1]]) == rankOf(cardIndices[indices[indices.length - 1] + 1])) {
					indices[indices.length - 1]++;
					hand[hand.length - 1] = cardIndices[indices[indices.length - 1]];
				}
			}
			}catch (Exception e) {
			}

			// Also rejects a run whose top rank equals the rank of the table's first card.
			if (indices == null || indices.length != lengthSmall
					|| !beats(hand, tableCardIndices)
					|| rankOf(tableCardIndices[0]) == rankOf(cardIndices[indices[indices.length - 1]])) 
				{
				indices = null;
			}
			
			else {
				// Copies the positions into an array of exactly lengthSmall entries.
				int temp[] = new int[lengthSmall];
				for (int i = 0; i < lengthSmall; i++) {
					temp[i] = indices[i];
				}
				indices = temp;
			}
		}
		return indices;
	}
}
