/*
 * Partitions a hand of integer card codes into same-rank groups and runs of consecutive codes in
 * one suit, weighing cards that two groups both want and the caller's picked cards. bestSplit is
 * the hub: it extracts both kinds of group, then passes competing lists to reduceGroups (two runs,
 * one group), resolveSetsWithRun (one run, two groups) or resolveEqualGroups (equal counts), and
 * these rely on buildCombinations to choose between two overlapping groups. filterCombinations and
 * buildSequences call bestSplit and reject splits that place incoming cards badly, while
 * chooseBestPlay builds candidate orderings through resolveCandidate and splitRemaining. The two
 * static deadwood fields are shared state that every extraction overwrites, and
 * extractSameRankGroups (also reached through isValidGroup) reorders its argument in place, so
 * calls on the same arrays depend on their order.
 */
package com.lantafen.meld;

import java.util.Vector;

/**
 * Splits a hand of cards, each encoded as suit * 13 + rank, into same-rank groups
 * and same-suit runs.
 */
public final class CardCombinations {

	/** Rank weight of the cards left outside same-rank groups by the last grouping. */
	public static int deadwoodRanks;
	/** Rank weight of the cards left outside runs by the last run extraction. */
	public static int deadwoodStraights;

	// Suit names.
	static String SUIT_NAMES[] = { "bi", "chuon", "ro", "co" };

	/**
	 * Adds rank + 1 for each card, so rank 0 weighs 1 and rank 12 weighs 13. Codes 0 and 14 (ranks
	 * 0 and 1) give 1 + 2 = 3. A null array weighs 0.
	 */
	public static int sumWeights(int[] a) {
		int w = 0;
		if (a != null) for (int i = 0; i < a.length; i++) {
			int[] t = decodeCard(a[i]);
			w += (t[1] + 1);
		}
		return w;
	}

	/**
	 * Concatenates every row of arr, in row order, as decimal strings; splitRemaining uses it so
	 * that each ordering it builds starts with the fixed groups. Neither arr nor any row may be
	 * null.
	 */
	private static Vector<String> flattenToStrings(int[][] arr) {
		Vector<String> t = null;
		t = new Vector<String>();
		for (int i = 0; i < arr.length; i++) {
			for (int j = 0; j < arr[i].length; j++) {
				t.add(arr[i][j] + "");
			}
		}
		return t;
	}

	/**
	 * Compares only the array neighbours at nCurrentPos - 1 and nCurrentPos + 1, by code % 13. For
	 * [8, 3, 16], position 1 matches 16 (both rank 3), while position 0 only sees 3 and fails.
	 */
	private static boolean hasAdjacentSameRank(int nCurrentPos, int[] arr) {
		boolean bIsAdjCurrentCard = false;
		for (int i = 0; i < arr.length; i++) {
			if (Math.abs(i - nCurrentPos) <= 1 && i != nCurrentPos) {
				if (arr[nCurrentPos] % 13 == arr[i] % 13) {
					bIsAdjCurrentCard = true;
					break;
				}
			}
		}
		return bIsAdjCurrentCard;
	}

	/**
	 * Splits a code into {suit, rank}, with suit = n / 13 and rank = n % 13, so code 27 gives {2,
	 * 1}. Every other method relies on this layout.
	 */
	public static int[] decodeCard(int n) {

		return new int[] { n / 13, n % 13 };
	}

	/**
	 * Turns the string vectors built throughout this class back into ints, keeping their order.
	 */
	private static int[] toIntArray(Vector<String> sVt) {

		int[] n = new int[sVt.size()];
		for (int i = 0; i < sVt.size(); i++) {
			n[i] = Integer.parseInt(sVt.elementAt(i));
		}
		return n;
	}

	/**
	 * Returns a new array with n appended, and a itself is not written to. A null a gives {n}.
	 * Adding 5 to [5, 7] gives [5, 7], because repeats are removed afterwards.
	 */
	public static int[] addCard(int[] a, int n) {
		Vector<String> datas = null;
		int result[] = null;
		if (a != null) {
			datas = new Vector<String>();
			for (int i = 0; i < a.length; i++) {
				datas.addElement(a[i] + ""); // int to string
			}
			datas.addElement(String.valueOf(n)); // int to string
			result = toIntArray(datas);
		} else {
			result = new int[] { n };
		}
		// Removes a second copy of n if a already held it, keeping first occurrences, so the
		// result holds each code once.
		result = distinct(result); // duplicate card handle
		return result;
	}

	/**
	 * Merges all groups and the given cards into one list of distinct cards.
	 */
	public static int[] combineGroups(int n[], int[][] arr) {
		Vector<String> result = null;
		// Folds the non-null rows into t one after another, and each merge keeps first-seen order
		// without repeats. When arr is non-null, at least one row must be non-null, because t is
		// dereferenced after the loop.
		if (arr != null) {
			int[] t = null;
			for (int i = 0; i < arr.length; i++) {
				int[] b = arr[i];
				if (b != null) {
					if (t == null) {
						t = b;
					} else {
						if (b != null && t != null) {
							result = new Vector<String>();
							for (int j = 0; j < t.length; j++) {
								if (!(result.contains(t[j] + ""))) {
									result.addElement(t[j] + ""); // integer to string
								}
							}
							for (int j = 0; j < b.length; j++) {
								if (!(result.contains(b[j] + ""))) {
									result.addElement(b[j] + ""); // integer to string
								}
							}
							t = toIntArray(result);
						} else {
							t = null;
						}
					}
				}
			}
			// The merged groups come first, then the cards of n that are not already present: [1,
			// 2, 3] merged with n = [3, 9] gives [1, 2, 3, 9]. n must be non-null here.
			result = new Vector<String>();
			for (int z = 0; z < t.length; z++) {
				result.addElement(t[z] + "");
			}
			for (int j = 0; j < n.length; j++) {
				if (!(result.contains(n[j] + ""))) {
					result.addElement(n[j] + ""); // integer to string
				}
			}
			n = toIntArray(result);
		}
		// With arr null, n is only stripped of repeated codes. n must be non-null.
		n = distinct(n);
		return n;
	}

	/**
	 * For each group, holds the card code it shares with c (found by firstSharedValue) or -1. The
	 * result is indexed like groups and holds codes, not positions.
	 */
	private static int[] firstMatchPerGroup(int[][] groups, int[] c) {
		int[] matches = new int[groups.length]; // represents first match of each group.//
		for (int i = 0; i < groups.length; i++) {
			matches[i] = firstSharedValue(groups[i], c);
		}
		return matches;
	}

	/**
	 * Runs bestSplit on n with a as the picked cards, then returns null when the groups hold fewer
	 * cards than n, when fewer matches of a's cards than a.length are found, or when incoming
	 * cards sit too close together inside one group. With a null, the split is returned without
	 * these checks.
	 */
	public static int[][] filterCombinations(int[] n, int[] a) {
		Vector<String> vmatchedIndex = null;
		int[][] valid = null;
		// bestSplit sorts n by rank in place, through extractSameRankGroups.
		if ((valid = bestSplit(n, a)) == null) {
			return null;
		}
		if (a != null) {
			int nMatchedRank = 0;
			int nMatchedCountWithInGroups = 0;
			for (int i = 0; i < valid.length; i++) {
				nMatchedRank += valid[i].length;
				for (int j = 0; j < a.length; j++) {
					if (indexOf(valid[i], a[j]) != -1) {
						nMatchedCountWithInGroups++;
					}
				}
			}
			// Matches are counted per group, so a card present in two groups counts twice. An
			// empty a gives zero matches and is rejected too.
			if (nMatchedCountWithInGroups < a.length || nMatchedCountWithInGroups == 0) {
				return null;
			}

			if (nMatchedRank < n.length) {
				return null;
			} else {
				vmatchedIndex = new Vector<String>();
				for (int i = 0; i < valid.length; i++) {
					vmatchedIndex.removeAllElements();
					// isSameSuit is true for three or more cards of one rank. Such a group, like
					// any group shorter than six, may hold at most one card of a.
					if (isSameSuit(valid[i])) {
						// check to compatibility of cards
						int nC = 0;
						for (int j = 0; j < a.length; j++) {
							if (indexOf(valid[i], a[j]) != -1) {
								nC++;
							}
						}
						if (nC > 1) {
							return null;
						}
					} else if (valid[i].length < 6) {
						// verify compatibility of incoming cards which is valid for this group
						int nC = 0;
						for (int j = 0; j < a.length; j++) {
							if (indexOf(valid[i], a[j]) != -1) {
								nC++;
							}
						}
						if (nC > 1) {
							return null;
						}
					} else if (valid[i].length == 6) { // ace,2,3 | 4,5,6

						// A six-card group is split into two blocks, positions 0-2 and 3-5. Three
						// incoming cards fail, and two must fall in different blocks. Positions
						// are recorded in ascending order because j is the outer loop, so matches
						// at 1 and 4 pass and matches at 0 and 2 fail.
						int nC = 0;
						for (int j = 0; j < valid[i].length; j++) {
							for (int k = 0; k < a.length; k++) {
								if (valid[i][j] == a[k]) {
									vmatchedIndex.addElement(String.valueOf(j));
									nC++;
								}
							}
						}
						if (nC == 3)
							return null;
						if (nC > 1) {
							int first = Integer.parseInt(vmatchedIndex.elementAt(0));
							int second = Integer.parseInt(vmatchedIndex.elementAt(1));
							if (first < 3 && second < 3 || ((first >= 3) && (second >= 3))) {
								return null;
							}
						}
					} else if (valid[i].length > 6) {
						// Groups longer than six: three incoming cards need at least nine cards,
						// and each pair must land in different blocks 0-2, 3-5 and 6 onward. Two
						// incoming cards fail when both are in 0-2, or when both sit at or past
						// index length - 3 for lengths 7, 8 and 9 (indexes 4, 5 and 6).
						int nC = 0;
						for (int j = 0; j < valid[i].length; j++) {
							for (int k = 0; k < a.length; k++) {
								if (valid[i][j] == a[k]) {
									vmatchedIndex.addElement(String.valueOf(j));
									nC++;
								}
							}
						}
						if (nC == 3) {
							if (valid[i].length < 9) {
								return null;
							}
							int first = Integer.parseInt(vmatchedIndex.elementAt(0));
							int second = Integer.parseInt(vmatchedIndex.elementAt(1));
							int third = Integer.parseInt(vmatchedIndex.elementAt(2));
							if ((first < 3 && second < 3)
									|| (first >= 3 && (first < 6) && second < 6 && second >= 3)
									|| (first >= 6 && second >= 6)) {
								return null;
							}
							if ((first < 3 && third < 3)
									|| (first >= 3 && (first < 6) && third < 6 && third >= 3)
									|| (first >= 6 && third >= 6)) {
								return null;
							}
							if ((second < 3 && third < 3)
									|| (third >= 3 && (third < 6) && second < 6 && second >= 3)
									|| (third >= 6 && second >= 6)) {
								return null;
							}
						} else if (nC > 1) {
							int first = Integer.parseInt(vmatchedIndex.elementAt(0));
							int second = Integer.parseInt(vmatchedIndex.elementAt(1));
							if (first < 3 && second < 3) {
								return null;
							} else if (valid[i].length == 7) {
								if (first >= 4 && second >= 4) {
									return null;
								}
							} else if (valid[i].length == 8) {
								if (first >= 5 && second >= 5) {
									return null;
								}
							} else if (valid[i].length == 9) {
								if (first >= 6 && second >= 6) {
									return null;
								}
							}
						}
					}
				}
			}
		}
		return valid;
	}

	/**
	 * Tests whether card t fits. It adds t to the hand n and to the incoming cards a, splits the
	 * enlarged hand with bestSplit using the enlarged incoming cards as picked cards, and returns
	 * that split only if every group is a same-rank group or a rank sequence and the incoming
	 * cards pass the per-group position rules of filterCombinations. Returns null otherwise. n or
	 * a may be null, because addCard treats null as empty.
	 */
	public static int[][] buildSequences(int[] n, int[] a, int t) {

		int[] group = addCard(n, t);
		int[] group2 = addCard(a, t);
		int[][] validCompatibility = bestSplit(group, group2);

		if (validCompatibility != null) {
			group2 = addCard(a, t);
			boolean bVerified = true;
			int nMatchedRank = 0;
			Vector<String> vmatchedIndex = null;

			for (int i = 0; i < validCompatibility.length; i++) {
				nMatchedRank += validCompatibility[i].length;
				// isSequence compares only ranks, so a group whose ranks rise by one passes
				// whatever its suits.
				if (!(isSameRankGroup(validCompatibility[i]) || isSequence(validCompatibility[i]))) {
					bVerified = false;
					break;
				}

			}
			if (bVerified == false) {
				return null;
			}
			if (group2 != null) {
				int nTotalCards = 0;
				int nMatchedCountWithInGroups = 0;
				for (int i = 0; i < validCompatibility.length; i++) {

					nTotalCards += validCompatibility[i].length;
					for (int j = 0; j < group2.length; j++) {
						if (indexOf(validCompatibility[i], group2[j]) != -1) {
							nMatchedCountWithInGroups++;
						}
					}
				}

				// Every card of group2 (the incoming cards plus t) must be found in some group,
				// and at least one match is required.
				if (nMatchedCountWithInGroups < group2.length) {
					return null;
				}
				if (nMatchedCountWithInGroups == 0) {
					return null;
				}
				if (nTotalCards < nMatchedRank) {
					return null;
				} else {
					// The per-group checks below follow filterCombinations, with group2 in place
					// of a: at most one incoming card in a same-rank or short group, and separate
					// blocks of three in groups of six or more.
					vmatchedIndex = new Vector<String>();
					for (int i = 0; i < validCompatibility.length; i++) {
						int nC = 0;
						vmatchedIndex.removeAllElements();
						if (isSameSuit(validCompatibility[i])) {
							for (int j = 0; j < group2.length; j++) {
								if (indexOf(validCompatibility[i], group2[j]) != -1) {
									nC++;
								}
							}
							if (nC > 1) {
								return null;
							}
						} else if (validCompatibility[i].length < 6) {
							// verify compatibility of incoming cards which is valid for this group
							for (int j = 0; j < group2.length; j++) {
								if (indexOf(validCompatibility[i], group2[j]) != -1) {
									nC++;
								}
							}
							if (nC > 1) {
								return null;
							}
						} else if (validCompatibility[i].length == 6) { // ace,2,3 | 4,5,6

							for (int j = 0; j < validCompatibility[i].length; j++) {
								for (int k = 0; k < group2.length; k++) {
									if (validCompatibility[i][j] == group2[k]) {
										vmatchedIndex.addElement(String.valueOf(j));
										nC++;
									}
								}
							}
							if (nC == 3) {
								return null;
							} else if (nC > 1) {
								int first = Integer.parseInt(vmatchedIndex.elementAt(0));
								int second = Integer.parseInt(vmatchedIndex.elementAt(1));
								if ((first < 3 && second < 3) || ((first >= 3) && (second >= 3))) {
									return null;
								}

							}
						} else if (validCompatibility[i].length > 6) {
							for (int j = 0; j < validCompatibility[i].length; j++) {
								for (int k = 0; k < group2.length; k++) {
									if (validCompatibility[i][j] == group2[k]) {
										vmatchedIndex.addElement(String.valueOf(j));
										nC++;
									}
								}
							}
							if (nC == 3) {
								if (validCompatibility[i].length < 9) {
									return null;
								}
								int first = Integer.parseInt(vmatchedIndex.elementAt(0));
								int second = Integer.parseInt(vmatchedIndex.elementAt(1));
								int third = Integer.parseInt(vmatchedIndex.elementAt(2));
								if ((first < 3 && second < 3)
										|| (first >= 3 && (first < 6) && second < 6 && second >= 3)
										|| (first >= 6 && second >= 6)) {
									return null;
								}
								if ((first < 3 && third < 3)
										|| (first >= 3 && (first < 6) && third < 6 && third >= 3)
										|| (first >= 6 && third >= 6)) {
									return null;
								}
								if ((second < 3 && third < 3)
										|| (third >= 3 && (third < 6) && second < 6 && second >= 3)
										|| (third >= 6 && second >= 6)) {
									return null;
								}
							} else if (nC > 1) {
								int first = Integer.parseInt(vmatchedIndex.elementAt(0));
								int second = Integer.parseInt(vmatchedIndex.elementAt(1));
								if (first < 3 && second < 3) {
									return null;
								} else if (validCompatibility[i].length == 7) {
									if (first >= 4 && second >= 4) {
										return null;
									}
								} else if (validCompatibility[i].length == 8) {
									if (first >= 5 && second >= 5) {
										return null;
									}
								} else if (validCompatibility[i].length == 9) {
									if (first >= 6 && second >= 6) {
										return null;
									}
								}
							}
						}
					}
				}
			}

		} else {
			return null;
		}

		return validCompatibility;
	}

	/**
	 * Chooses between two overlapping groups, the holder n and the incoming a, that compete for
	 * card t. Returns the winning group or groups, or null when neither can form a group.
	 * isValidGroup sorts both arrays by rank in place and overwrites the deadwood fields, so the
	 * position tests in hasCardsFrom see rank order. nCurrentPos only breaks a tie between two
	 * three-card groups that picked cards do not decide: 0 keeps n, and any other value keeps a.
	 */
	public static int[][] buildCombinations(int n[], int[] a, int t, int[] pickedCards, int nCurrentPos) {
		int[][] validCompatibility = null;
		int nCurrentCardLength = n.length;
		int lengthOfIncomingCards = a.length;

		// n = [1, 2] against a = [20, 40] gives null, since both have fewer than three cards.
		if ((nCurrentCardLength < 3 && lengthOfIncomingCards < 3) || !(isValidGroup(n) || isValidGroup(a))) {
			// neither card heap can form a group
			return null;
		} else if (nCurrentCardLength >= 3 && isValidGroup(n)) {
			if (lengthOfIncomingCards >= 3 && isValidGroup(a)) {
				int nAvailableCurrentCardWeights = 0;
				int nAvailableCurrentCardWeightsOfIncomingCards = 0;

				// Weights are rank + 1 summed, so three rank-0 cards weigh 3 and three rank-4
				// cards weigh 15. When both groups hold picked cards the heavier group wins, and
				// equal weights keep a.
				nAvailableCurrentCardWeights = totalRanks(n);
				nAvailableCurrentCardWeightsOfIncomingCards = totalRanks(a);

				boolean bIsOthersCardMatchesWithCurrent = true;
				boolean bIsCurrentCardsMatchesWithOther = true;
				bIsCurrentCardsMatchesWithOther = hasCardsFrom(n, pickedCards);// current cards hold picked cards.//
				bIsOthersCardMatchesWithCurrent = hasCardsFrom(a, pickedCards);// incoming cards hold picked cards.//
				// Equal sizes: of two three-card groups only one is kept. Longer groups keep a
				// whole, together with n without t, so t goes to a.
				if (nCurrentCardLength == lengthOfIncomingCards) {
					if (nCurrentCardLength == 3) {
						if (pickedCards != null) { // this is very important constraint.//
							if ((bIsCurrentCardsMatchesWithOther && bIsOthersCardMatchesWithCurrent)) {
								// highest weight wins
								validCompatibility = nAvailableCurrentCardWeights > nAvailableCurrentCardWeightsOfIncomingCards
										? appendGroup(validCompatibility, n)
										: appendGroup(validCompatibility, a);
								return validCompatibility;
							} else if (hasCardsFrom(n, pickedCards)) {
								return appendGroup(validCompatibility, n);
							} else if (hasCardsFrom(a, pickedCards)) {
								return appendGroup(validCompatibility, a);
							}
						}
						if (nCurrentPos == 0) {
							validCompatibility = appendGroup(validCompatibility, n);
						} else {
							validCompatibility = appendGroup(validCompatibility, a);
						}
					} else {
						validCompatibility = appendGroup(validCompatibility, a);
						validCompatibility = appendGroup(validCompatibility, removeCard(n, t));
					}

				} else if (nCurrentCardLength < lengthOfIncomingCards) {

					// n has three cards and a is longer, and tstr is a without t. If a holds
					// picked cards, a gives up t only when what remains is still a chain of
					// consecutive codes; otherwise a is kept whole and n is dropped.
					if (nCurrentCardLength == 3) {
						int[] tstr = removeCard(a, t);
						if (bIsOthersCardMatchesWithCurrent) {
							if (isStraight(tstr)) {
								validCompatibility = appendGroup(validCompatibility, tstr);
								validCompatibility = appendGroup(validCompatibility, n);
							} else {
								validCompatibility = appendGroup(validCompatibility, a);
							}
						} else if (bIsCurrentCardsMatchesWithOther) {
							// Only n holds picked cards, so n keeps t and a is dropped.
							validCompatibility = appendGroup(validCompatibility, n);

						} else if (!isStraight(tstr)) {
							// Neither group holds picked cards and a without t is not one chain.
							// Its first run, if there is one, is kept beside n; with no run the
							// heavier of n and a wins, and ties go to a.
							int[][] strCombinations = extractStraights(tstr);
							if (strCombinations == null) {
								validCompatibility = appendGroup(validCompatibility,
										(totalRanks(n) <= totalRanks(a)) ? a : n);

							} else if (bIsOthersCardMatchesWithCurrent) {
								if (!hasCardsFrom(strCombinations[0], pickedCards)) {
									validCompatibility = appendGroup(validCompatibility, a);
								} else {
									validCompatibility = appendGroup(
											appendGroup(validCompatibility, strCombinations[0]), n);
								}
							} else {
								validCompatibility = appendGroup(validCompatibility, strCombinations[0]);
								validCompatibility = appendGroup(validCompatibility, n);

							}
						} else {
							// a without t is still a chain of consecutive codes, so both n and
							// that remainder are kept.
							validCompatibility = appendGroup(validCompatibility, n);
							validCompatibility = appendGroup(validCompatibility, tstr);

						}
					} else {
						validCompatibility = appendGroup(validCompatibility, a);
						validCompatibility = appendGroup(validCompatibility, removeCard(n, t));
					}
				} else if (nCurrentCardLength > lengthOfIncomingCards) {
					// n is longer, so n gives up t and a is kept whole.
					validCompatibility = appendGroup(validCompatibility, a);
					validCompatibility = appendGroup(validCompatibility, removeCard(n, t));

				}
			} else {
				// a is too short or cannot form a group, so only n is kept.
				validCompatibility = appendGroup(validCompatibility, n);
			}
		} else {
			// n is short or cannot form a group, and the first test guarantees that a can, so a is
			// kept.
			validCompatibility = appendGroup(validCompatibility, a);
		}

		return validCompatibility;
	}

	/**
	 * Builds candidate orderings of args around the fixed group s1 (with s3 when given) and a
	 * rival s2. If s1 and s2 share no card, only s1 (with s3) is fixed. When they overlap, the s1
	 * and s2 alternatives are both produced and concatenated unless a picked card settles it: a
	 * picked card of s1 that is absent from s2 fixes s1 alone. pickedCards must be non-null once
	 * s1 and s2 overlap, because firstCardInSet walks it.
	 */
	private static int[][] resolveCandidate(int[] s1, int[] s2, int[] s3, int[] args, int[] pickedCards) {
		int[][] sorted = null;

		if (firstSharedValue(s1, s2) == -1) { // s1 shares no card with s2
			if (s3 == null) {
				sorted = splitRemaining(args, new int[][] { s1 });
			} else {
				sorted = splitRemaining(args, new int[][] { s1, s3 });
			}

		} else if (firstCardInSet(s1, pickedCards) != -1) {
			int t = firstCardInSet(s1, pickedCards);
			if (toStringVector(s2).contains(String.valueOf(t))) { // picked card is also in s2
				if (s3 == null) {
					sorted = concatGroups(splitRemaining(args, new int[][] { s1 }), splitRemaining(args, new int[][] { s2 }));
				} else {
					// s3 is paired with s2 only when they share no card. An overlapping s3 goes
					// with s1, and if it also holds a picked card the s2 alternative is dropped.
					if (firstCardInSet(s3, s2) == -1) {
						sorted = concatGroups(splitRemaining(args, new int[][] { s1, s3 }),
								splitRemaining(args, new int[][] { s2, s3 }));
					} else if (firstCardInSet(s3, pickedCards) == -1) { // if s3 holds no picked cards.//
						sorted = concatGroups(splitRemaining(args, new int[][] { s1, s3 }),
								splitRemaining(args, new int[][] { s2 }));
					} else {
						sorted = splitRemaining(args, new int[][] { s1, s3 });
					}
				}

			} else {
				if (s3 == null) {
					sorted = splitRemaining(args, new int[][] { s1 });
				} else {
					sorted = splitRemaining(args, new int[][] { s1, s3 });

				}
			}
		} else {
			if (s3 == null) {
				sorted = concatGroups(splitRemaining(args, new int[][] { s1 }), splitRemaining(args, new int[][] { s2 }));
			} else {
				if (firstCardInSet(s3, s2) == -1) {
					sorted = concatGroups(splitRemaining(args, new int[][] { s1, s3 }),
							splitRemaining(args, new int[][] { s2, s3 }));
				} else if (firstCardInSet(s3, pickedCards) == -1) { // if s3 holds no picked cards.//
					sorted = concatGroups(splitRemaining(args, new int[][] { s1, s3 }),
							splitRemaining(args, new int[][] { s2 }));
				} else {
					sorted = splitRemaining(args, new int[][] { s1, s3 });
				}
			}
		}
		return sorted;
	}

	/**
	 * Returns candidate orderings of args, each row being fixed groups followed by the leftover
	 * cards, with identical rows removed. information holds groups already chosen. Runs from args
	 * are the rivals when information[0] is a same-rank group, and same-rank groups from args are
	 * the rivals otherwise. Extracting same-rank groups sorts args by rank in place first.
	 */
	public static int[][] chooseBestPlay(int args[], int[][] information, int pickedCards[]) {
		int[][] result = null;

		int[][] sorted = null;
		int[][] possibleCombinations = extractSameRankGroups(args); // same-rank groups
		int[][] possibleSequences = extractStraights(args);

		if (information != null) {

			if (information.length == 1) {

				if (isSameRankGroup(information[0])) {
					if (possibleSequences != null) {
						// Only possibleSequences[0] is tried, whatever the number of runs found.
						if (possibleSequences.length == 1) { // single
							result = dedupeGroups(resolveCandidate(information[0], possibleSequences[0], null, args, pickedCards));
						} else {// multiple

							result = dedupeGroups(resolveCandidate(information[0], possibleSequences[0], null, args, pickedCards));
						}
					} else {
						// No rival runs: the chosen group is fixed and the rest of args follows,
						// in up to three orderings (see splitRemaining).
						result = dedupeGroups(splitRemaining(args, information)); // default
					}

				} else {
					if (possibleCombinations != null) {
						if (possibleCombinations.length == 1) { // single
							result = dedupeGroups(resolveCandidate(information[0], possibleCombinations[0], null, args, pickedCards));
						} else {// multiple

							result = dedupeGroups(resolveCandidate(information[0], possibleCombinations[0], null, args, pickedCards));
						}
					} else {
						result = dedupeGroups(splitRemaining(args, information)); // default
					}

				}

			} else {
				// With two or more chosen groups, only the first two are consulted.
				if (isSameRankGroup(information[0])) {
					if (isSameRankGroup(information[1])) {
						if (possibleSequences != null) {
							if (possibleSequences.length == 1) { // single
								// Each chosen group in turn acts as s1, with the other as s3,
								// against the first one or two runs. The results are concatenated
								// and then deduplicated.
								result = dedupeGroups(concatGroups(
										resolveCandidate(information[0], possibleSequences[0], information[1], args, pickedCards),
										resolveCandidate(information[1], possibleSequences[0], information[0], args, pickedCards)));
							} else {// multiple

								result = dedupeGroups(concatGroups(concatGroups(concatGroups(
										resolveCandidate(information[0], possibleSequences[0], information[1], args, pickedCards),
										resolveCandidate(information[1], possibleSequences[0], information[0], args, pickedCards)),
										resolveCandidate(information[0], possibleSequences[1], information[1], args, pickedCards)),
										resolveCandidate(information[1], possibleSequences[1], information[0], args, pickedCards)));
							}

						} else {
							result = dedupeGroups(splitRemaining(args, information)); // default
						}

						return result;
					} else {
						if (possibleSequences != null) {
							if (possibleSequences.length == 1) { // single
								// hasNearbySameSuit is true when both arrays have equal length and
								// equal sums of codes, which holds when the run is information[1]
								// itself. That run is then not used as a rival, and the default
								// ordering is built instead.
								if (!hasNearbySameSuit(information[1], possibleSequences[0])) {
									result = dedupeGroups(resolveCandidate(information[0], possibleSequences[0], information[1], args, pickedCards));
								} else {
									result = dedupeGroups(splitRemaining(args, information)); // default
								}
							} else {// multiple
								{
									if (!hasNearbySameSuit(information[1], possibleSequences[0])) {

										sorted = resolveCandidate(information[0], possibleSequences[0], information[1], args, pickedCards);

									} else {
										sorted = splitRemaining(args, information);
									}

									if (!hasNearbySameSuit(information[1], possibleSequences[1])) {
										result = dedupeGroups(
												concatGroups(sorted, resolveCandidate(information[0], possibleSequences[1], information[1], args, pickedCards)));

									} else {
										result = dedupeGroups(concatGroups(sorted, splitRemaining(args, information)));

									}
								}
							}
						} else {
							result = dedupeGroups(splitRemaining(args, information)); // default
						}

					}
				} else if (isSequence(information[1])) { // both groups are sequences
					// Reached when information[0] is not a same-rank group and information[1]
					// passes isSequence (ranks rising by one). Same-rank groups from args are the
					// rivals.
					if (possibleCombinations != null) {
						if (possibleCombinations.length == 1) { // single
							result = dedupeGroups(concatGroups(
									resolveCandidate(information[0], possibleCombinations[0], information[1], args, pickedCards),
									resolveCandidate(information[1], possibleCombinations[0], information[0], args, pickedCards)));
						} else {// multiple

							result = dedupeGroups(concatGroups(concatGroups(concatGroups(
									resolveCandidate(information[0], possibleCombinations[0], information[1], args, pickedCards),
									resolveCandidate(information[1], possibleCombinations[0], information[0], args, pickedCards)),
									resolveCandidate(information[0], possibleCombinations[1], information[1], args, pickedCards)),
									resolveCandidate(information[1], possibleCombinations[1], information[0], args, pickedCards)));
						}
					} else {
						result = dedupeGroups(splitRemaining(args, information)); // default
					}

				} else {
					if (possibleCombinations != null) {

						if (possibleCombinations.length == 1) { // single
							// sameCards compares the arrays after ascending sort without repeats,
							// so a same-rank group identical to information[1] is not used as a
							// rival.
							if (!sameCards(information[1], possibleCombinations[0])) {
								result = dedupeGroups(resolveCandidate(information[0], possibleCombinations[0], information[1], args, pickedCards));

							} else {
								result = dedupeGroups(splitRemaining(args, information)); // default
							}
						} else {// multiple
							{
								if (!sameCards(information[1], possibleCombinations[0])) {

									sorted = resolveCandidate(information[0], possibleCombinations[0], information[1], args, pickedCards);

								} else {
									sorted = splitRemaining(args, information);
								}

								if (!sameCards(information[1], possibleCombinations[1])) {
									result = dedupeGroups(
											concatGroups(sorted, resolveCandidate(information[0], possibleCombinations[1], information[1], args, pickedCards)));

								} else {
									result = dedupeGroups(concatGroups(sorted, splitRemaining(args, information)));

								}
							}
						}
					}

					else {
						result = dedupeGroups(splitRemaining(args, information)); // default
					}

				}

			}
		} else {

			// Without chosen groups the rows are the plain hand, the rank-neighbour ordering and
			// the suit-neighbour ordering from sumsEqual, deduplicated. A repeat-free hand of
			// fewer than three cards yields one row, because sumsEqual returns such a hand
			// unchanged.
			result = dedupeGroups(new int[][] { distinct(args), sumsEqual(args, 0), sumsEqual(args, 1) });
		}

		return result;
	}

	/**
	 * Resolves two runs (arr has exactly two rows when reached from bestSplit) against one
	 * same-rank group n, given picked cards m. indexes holds, for each run, the card of n it
	 * shares or -1. Cards removed from a run are re-split with extractStraights, and
	 * buildCombinations settles a contest over a single shared card. Which pieces survive depends
	 * on whether n, each run and each shared card are among the picked cards.
	 */
	private static int[][] reduceGroups(int[][] arr, int n[], int[] m) {
		int[][] result = null;
		int[] indexes = firstMatchPerGroup(arr, n); // first card of n found in each group
		int nCommonInPickedCard;
		int nIndexOfFirstMatchWithSecondGroup;
		int nIndexOfSecondMatchWithFirstGroup;
		int nLeftCardOfFirstGroup;
		int nLeftCardOfSecondGroup;
		// The nIndexOf values are positions in m of each run's shared card, and the nLeftCard
		// values are the first picked card found in each run. All of them stay -1 without picked
		// cards.
		if (m != null) {
			nCommonInPickedCard = firstCommonValue(n, m);
			nIndexOfFirstMatchWithSecondGroup = indexOf(m, indexes[0]);
			nIndexOfSecondMatchWithFirstGroup = indexOf(m, indexes[1]);
			nLeftCardOfFirstGroup = firstCommonValue(arr[0], m);
			nLeftCardOfSecondGroup = firstCommonValue(arr[1], m);
		} else {
			nLeftCardOfSecondGroup = -1;
			nLeftCardOfFirstGroup = -1;
			nIndexOfSecondMatchWithFirstGroup = -1;
			nIndexOfFirstMatchWithSecondGroup = -1;
			nCommonInPickedCard = -1;
		}
		// Neither run touches n, so n is added as a third group.
		if (indexes[0] == -1 && indexes[1] == -1) {
			arr = appendGroup(arr, n);
		} else {
			if (indexes[0] != -1 && indexes[1] != -1) {
				// n has three cards and none is picked. A run that stays a valid group without its
				// shared card gives that card up while n contests the other run through
				// buildCombinations, run 0 being tried first. If no case applies, the two runs
				// come back unchanged.
				if (n.length == 3) {
					if (nCommonInPickedCard == -1) {
						int[] a = removeCard(arr[0], indexes[0]);
						int[] b = removeCard(arr[1], indexes[1]);
						if (nLeftCardOfFirstGroup != -1 && nLeftCardOfSecondGroup != -1) {
							if (isValidGroup(a)) {
								arr = appendGroup(buildCombinations(n, arr[1], indexes[1], m, 1), a);
								return arr;
							}
							if (isValidGroup(b)) {
								arr = appendGroup(buildCombinations(n, arr[0], indexes[0], m, 1), b);
							}
							return arr;
						}
						if (nLeftCardOfFirstGroup != -1 && nLeftCardOfSecondGroup == -1 && isValidGroup(a)) {
							arr = appendGroup(buildCombinations(n, arr[1], indexes[1], m, 1), a);
							return arr;
						}
						if (nLeftCardOfFirstGroup == -1 && nLeftCardOfSecondGroup != -1 && isValidGroup(b)) {
							arr = appendGroup(buildCombinations(n, arr[0], indexes[0], m, 1), b);
							return arr;
						}
						if (nLeftCardOfFirstGroup == -1 && nLeftCardOfSecondGroup == -1) {
							if (isValidGroup(a) && isValidGroup(b)) {
								// Neither run holds picked cards, and both stay valid without
								// their shared cards, so both shortened runs and n are kept.
								arr = appendGroup(appendGroup(appendGroup(null, a), b), n);
								return arr;
							}
							if (isValidGroup(a)) {
								arr = appendGroup(buildCombinations(n, arr[1], indexes[1], m, 1), a);
								return arr;
							}
							if (isValidGroup(b)) {
								arr = appendGroup(buildCombinations(n, arr[0], indexes[0], m, 1), b);
								return arr;
							}
						}
						return arr;
					}
					// a card of n is one of the picked cards
					int[] a = removeCard(arr[0], indexes[0]);
					int[] b = removeCard(arr[1], indexes[1]);
					// n holds a picked card, so n is kept whole and each run is re-split without
					// its shared card. t1 and t2 are the runs left over, null when no three
					// consecutive codes remain.
					int t1[][] = extractStraights(a);
					int t2[][] = extractStraights(b);
					// Neither run holds a picked card, so every leftover run from both sides is
					// kept together with n.
					if (nLeftCardOfFirstGroup == -1 && nLeftCardOfSecondGroup == -1) {
						for (int i = 0; t2 != null && i < t2.length; i++) {
							t1 = appendGroup(t1, t2[i]);
						}
						arr = appendGroup(t1, n);
						return arr;
					}
					if (nLeftCardOfFirstGroup != -1 && nLeftCardOfSecondGroup != -1) {
						// Both runs hold picked cards and both shared cards are picked: the two
						// runs are returned unchanged and n is dropped.
						if (nIndexOfFirstMatchWithSecondGroup != -1 && nIndexOfSecondMatchWithFirstGroup != -1) {
							return arr;
						}
						if (nIndexOfFirstMatchWithSecondGroup != -1 && nIndexOfSecondMatchWithFirstGroup == -1) {
							if (t1 != null && t2 != null) {
								arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
								return arr;
							}
							if (t1 != null && t2 == null) {
								return arr;
							}
							if (t1 == null) {
								arr = appendGroup(buildCombinations(n, arr[0], indexes[0], m, 1), arr[1]);
								return arr;
							}
						} else if (nIndexOfFirstMatchWithSecondGroup == -1 && nIndexOfSecondMatchWithFirstGroup != -1) {
							if (t1 != null && t2 != null) {
								arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
								return arr;
							}
							if (t2 != null && t1 == null) {
								return arr;
							}
							if (t2 == null) {
								arr = appendGroup(buildCombinations(n, arr[1], indexes[1], m, 1), arr[0]);
								return arr;
							}
						} else if (nIndexOfFirstMatchWithSecondGroup == -1 && nIndexOfSecondMatchWithFirstGroup == -1) {
							if (t1 != null && t2 != null) {
								arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
							}
							return arr;
						}
					}
					// Only run 0 holds picked cards. The leftover runs join n when there are any.
					// Otherwise, when run 0's shared card is not picked, n contests run 0 through
					// buildCombinations.
					if (nLeftCardOfFirstGroup != -1 && nLeftCardOfSecondGroup == -1) {
						if (nIndexOfFirstMatchWithSecondGroup != -1) {
							if (t1 != null && t2 != null) {
								arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
								return arr;
							}
							if (t1 != null && t2 == null) {
								arr = appendGroup(appendGroup(null, n), t1[0]);
							}
							return arr;
						}
						if (t1 != null && t2 != null) {
							arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
							return arr;
						}
						if (t1 != null && t2 == null) {
							arr = appendGroup(appendGroup(null, n), t1[0]);
							return arr;
						}
						arr = buildCombinations(n, arr[0], indexes[0], m, 1);
						return arr;
					}
					if (nLeftCardOfFirstGroup == -1 && nLeftCardOfSecondGroup != -1) {
						if (nIndexOfSecondMatchWithFirstGroup != -1) {
							if (t2 != null && t1 != null) {
								arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
								return arr;
							}
							if (t2 != null && t1 == null) {
								arr = appendGroup(appendGroup(null, n), t2[0]);
							}
							return arr;
						}
						if (t2 != null && t1 != null) {
							arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
							return arr;
						}
						if (t2 != null && t1 == null) {
							arr = appendGroup(appendGroup(null, n), t2[0]);
							return arr;
						}
						arr = buildCombinations(n, arr[1], indexes[1], m, 1);
						return arr;
					}
				} else {
					// n is longer than three cards
					int[] a = removeCard(arr[0], indexes[0]);
					int[] b = removeCard(arr[1], indexes[1]);
					// n has four or more cards, so it can lose a shared card and still be a group.
					// removeCard(n, indexes[1]) gives run 1 its card while run 0 is re-split, and
					// removeCard(n, indexes[0]) does the reverse.
					int t1[][] = extractStraights(a);
					int t2[][] = extractStraights(b);
					if (nLeftCardOfFirstGroup == -1 && nLeftCardOfSecondGroup == -1) {
						if (t1 != null && t2 == null) {
							arr = appendGroup(appendGroup(appendGroup(null, t1[0]), arr[1]), removeCard(n, indexes[1]));
							return arr;
						}
						if (t1 == null && t2 != null) {
							arr = appendGroup(appendGroup(appendGroup(null, t2[0]), arr[0]), removeCard(n, indexes[0]));
							return arr;
						}
						if (t1 == null && t2 == null) {
							arr = appendGroup(appendGroup(null, arr[1]), removeCard(n, indexes[1]));
							return arr;
						}
						if (t1 != null && t2 != null) {
							arr = appendGroup(appendGroup(appendGroup(null, t2[0]), t1[0]), n);
							return arr;
						}
					}
					if (nLeftCardOfFirstGroup != -1 && nLeftCardOfSecondGroup != -1) {
						if (nIndexOfFirstMatchWithSecondGroup != -1 || nIndexOfSecondMatchWithFirstGroup != -1) {
							if (t1 != null && t2 == null) {
								int[][] base = null;
								for (int i = 0; i < t1.length; i++) {
									base = appendGroup(base, t1[i]);
								}
								arr = appendGroup(appendGroup(base, removeCard(n, indexes[1])), arr[1]);
								return arr;
							}
							if (t1 == null && t2 != null) {
								for (int i = 0; i < t2.length; i++) {
									result = appendGroup(result, t2[i]);
								}
								arr = appendGroup(appendGroup(result, removeCard(n, indexes[0])), arr[0]);
							}
							return arr;
						}
						if (nIndexOfFirstMatchWithSecondGroup == -1 && nIndexOfSecondMatchWithFirstGroup == -1) {
							arr = buildCombinations(n, arr[0], indexes[0], m, 1);
							return arr;
						}
					}
					if (nLeftCardOfFirstGroup != -1 && nLeftCardOfSecondGroup == -1) {
						if (nIndexOfFirstMatchWithSecondGroup != -1) {
							if (t1 != null) {
								if (t2 != null) {
									arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
									return arr;
								}
								arr = appendGroup(appendGroup(appendGroup(null, removeCard(n, indexes[1])), arr[1]), t1[0]);
								return arr;
							}
							if (t2 != null) {
								arr = appendGroup(appendGroup(appendGroup(null, removeCard(n, indexes[0])), arr[0]), t2[0]);
								return arr;
							}
							arr = appendGroup(buildCombinations(removeCard(n, indexes[0]), arr[1], indexes[1], m, 1), arr[0]);
							return arr;
						}
						arr = appendGroup(t2 != null
								? appendGroup(appendGroup(null, removeCard(n, indexes[0])), t2[0])
								: buildCombinations(removeCard(n, indexes[0]), arr[1], indexes[1], m, 1), arr[0]);
						return arr;
					}
					if (nLeftCardOfFirstGroup == -1 && nLeftCardOfSecondGroup != -1) {
						if (nIndexOfSecondMatchWithFirstGroup != -1) {
							if (t2 != null) {
								if (t1 != null) {
									arr = appendGroup(appendGroup(appendGroup(null, n), t1[0]), t2[0]);
									return arr;
								}
								arr = appendGroup(appendGroup(appendGroup(null, removeCard(n, indexes[0])), arr[0]), t2[0]);
								return arr;
							}
							if (t1 != null) {
								arr = appendGroup(appendGroup(appendGroup(null, removeCard(n, indexes[1])), arr[1]), t1[0]);
								return arr;
							}
							arr = appendGroup(buildCombinations(removeCard(n, indexes[1]), arr[0], indexes[0], m, 1), arr[1]);
							return arr;
						}
						arr = appendGroup(t1 != null
								? appendGroup(appendGroup(null, removeCard(n, indexes[1])), t1[0])
								: buildCombinations(removeCard(n, indexes[1]), arr[0], indexes[0], m, 1), arr[1]);
						return arr;
					}
				}
			} else if (indexes[0] != -1) {
				// Only run 0 shares a card with n. With a picked card in n, a three-card n stays
				// whole and run 0 is cut to its first leftover run, while a four-card n yields the
				// card. Without picked cards, a five-card run 0 gives up its card when a run
				// remains, and buildCombinations decides for other run sizes. Other combinations
				// leave result null.
				int[] e = removeCard(arr[0], indexes[0]);
				if (nCommonInPickedCard != -1) {// common
					if (n.length == 3) {
						if (isValidGroup(e)) {
							result = appendGroup(null, extractStraights(e)[0]);
						}
						result = appendGroup(appendGroup(result, n), arr[1]);
					} else if (n.length == 4) {
						result = appendGroup(appendGroup(appendGroup(null, removeCard(n, indexes[0])), arr[0]), arr[1]);
					}
				} else if (arr[0].length == 5) {
					int[][] t2 = extractStraights(e);
					if (t2 != null) {
						result = appendGroup(appendGroup(appendGroup(null, n), arr[1]), t2[0]);
					}
				} else {
					result = appendGroup(buildCombinations(n, arr[0], indexes[0], m, 1), arr[1]);
				}
			} else if (indexes[1] != -1) {
				int[] e = removeCard(arr[1], indexes[1]);
				if (nCommonInPickedCard != -1) {// common
					if (n.length == 3) {
						if (isValidGroup(e)) {
							result = appendGroup(null, extractStraights(e)[0]);
						}
						result = appendGroup(appendGroup(result, n), arr[0]);
					} else if (n.length == 4) {
						result = appendGroup(appendGroup(appendGroup(null, removeCard(n, indexes[1])), arr[0]), arr[1]);
					}
				} else if (arr[1].length == 5) {
					int[][] t2 = extractStraights(e);
					if (t2 != null) {
						result = appendGroup(appendGroup(appendGroup(null, n), arr[0]), t2[0]);
					}
				} else {
					result = appendGroup(buildCombinations(n, arr[1], indexes[1], m, 1), arr[0]);
				}
			}
			// The single-share branches leave their choice in result, which replaces arr, so a
			// branch that sets nothing returns null.
			arr = result;
		}
		return arr;
	}

	/**
	 * Returns first's rows followed by second's in a new array. If either side is null the other
	 * is returned as is, without a copy, and two nulls give null.
	 */
	private static int[][] concatGroups(int[][] first, int[][] second) {
		int i = 0;
		if (first != null) {
			if (second == null) {
				second = first;
			} else {
				int[][] joined = new int[first.length + second.length][];
				int j;
				for (j = 0; j < first.length; j++) {
					joined[j] = first[j];
				}
				for (; i < second.length; i++) {
					joined[j + i] = second[i];
				}
				second = joined;
			}
		}
		return second;
	}

	/**
	 * Chooses between same-rank groups and runs when both lists have the same count.
	 */
	private static int[][] resolveEqualGroups(int[][] sets, int[][] runs, int[] pickedCards) {
		int[][] result = null;
		int i = 0;
		int length = runs.length;
		// One set against one run: matches[0] is the card they share, or -1.
		if (length == 1) {
			int[] matches = firstMatchPerGroup(sets, runs[0]);
			if (matches[0] != -1) {
				// pickedCards is non-null and its length is not one. A four-card set whose
				// remainder still holds a picked card gives the shared card to the run. Otherwise
				// the set keeps it and the run's first leftover run is kept beside it, or the
				// original single run is returned alone when none remains.
				if (pickedCards != null && pickedCards.length != 1) {
					int[] rest = removeCard(sets[0], matches[0]);
					if (sets[0].length == 4 && firstCommonValue(rest, pickedCards) != -1) {
						runs = appendGroup(appendGroup(null, rest), runs[0]);
						return runs;
					}
					int[][] straights = extractStraights(removeCard(runs[0], matches[0]));
					if (straights != null) {
						runs = appendGroup(appendGroup(null, sets[0]), straights[0]);
					}
					return runs;
				}
				// No picked cards or exactly one: whichever side stays a valid group without the
				// shared card gives it up, the set being tried first. Otherwise buildCombinations
				// chooses.
				int[] rest = removeCard(sets[0], matches[0]);
				if (isValidGroup(rest)) {
					runs = appendGroup(appendGroup(null, rest), runs[0]);
					return runs;
				}
				int[] runRest = removeCard(runs[0], matches[0]);
				if (isValidGroup(runRest)) {
					runs = appendGroup(appendGroup(null, sets[0]), extractStraights(runRest)[0]);
					return runs;
				}
				runs = buildCombinations(sets[0], runs[0], matches[0], pickedCards, 1);
				return runs;
			}
			// The set and the run do not overlap, so both are kept.
			result = appendGroup(sets, runs[0]);
		} else if (length == 2) {
			// Two sets against two runs: firstMatches[i] is the card that set i shares with run 0,
			// and secondMatches[i] the card it shares with run 1.
			int[] firstMatches = firstMatchPerGroup(sets, runs[0]);
			int[] secondMatches = firstMatchPerGroup(sets, runs[1]);
			int nFirstSetPicked;
			int nSecondSetPicked;
			int nFirstRunPicked;
			int nSecondRunPicked;
			if (pickedCards != null) {
				nFirstSetPicked = firstCommonValue(sets[0], pickedCards);
				nSecondSetPicked = firstCommonValue(sets[1], pickedCards);
				nFirstRunPicked = firstCommonValue(runs[0], pickedCards);
				nSecondRunPicked = firstCommonValue(runs[1], pickedCards);
			} else {
				nSecondRunPicked = -1;
				nFirstRunPicked = -1;
				nSecondSetPicked = -1;
				nFirstSetPicked = -1;
			}
			// One pairing is missing, and set 1 touches both runs. If it has more than three cards
			// it gives its card to run 0, which set 0 does not touch; set 0 and run 0 are kept,
			// and run 1 is dropped. A three-card set 1 instead contests run 0, and if a sequence
			// wins, set 0 contests run 1 as well.
			if (firstMatches[0] == -1 && firstMatches[1] != -1 && secondMatches[0] != -1 && secondMatches[1] != -1) {
				if (sets[1].length > 3) {
					runs = appendGroup(appendGroup(appendGroup(null, removeCard(sets[1], firstMatches[1])), sets[0]), runs[0]);
					return runs;
				}
				int[][] combined = buildCombinations(sets[1], runs[0], firstMatches[1], pickedCards, 1);
				if (isSequence(combined[0])) {
					runs = appendGroup(combined, buildCombinations(sets[0], runs[1], secondMatches[0], pickedCards, 1)[0]);
					return runs;
				}
				runs = appendGroup(combined, sets[0]);
				return runs;
			}
			if (firstMatches[0] != -1 && firstMatches[1] == -1 && secondMatches[0] != -1 && secondMatches[1] != -1) {
				if (sets[0].length > 3) {
					runs = appendGroup(appendGroup(appendGroup(null, removeCard(sets[0], firstMatches[0])), sets[1]), runs[0]);
					return runs;
				}
				int[][] combined = buildCombinations(sets[0], runs[0], firstMatches[0], pickedCards, 1);
				if (isSequence(combined[0])) {
					runs = appendGroup(combined, buildCombinations(sets[1], runs[1], secondMatches[1], pickedCards, 1)[0]);
					return runs;
				}
				runs = appendGroup(combined, sets[1]);
				return runs;
			}
			if (firstMatches[0] != -1 && firstMatches[1] != -1 && secondMatches[0] == -1 && secondMatches[1] != -1) {
				if (sets[1].length > 3) {
					runs = appendGroup(appendGroup(appendGroup(null, removeCard(sets[1], secondMatches[1])), sets[0]), runs[1]);
					return runs;
				}
				int[][] combined = buildCombinations(sets[1], runs[1], secondMatches[1], pickedCards, 1);
				if (isSequence(combined[0])) {
					runs = appendGroup(combined, buildCombinations(sets[0], runs[0], firstMatches[0], pickedCards, 1)[0]);
					return runs;
				}
				runs = appendGroup(combined, sets[0]);
				return runs;
			}
			if (firstMatches[0] != -1 && firstMatches[1] != -1 && secondMatches[0] != -1 && secondMatches[1] == -1) {
				if (sets[0].length > 3) {
					runs = appendGroup(appendGroup(appendGroup(null, removeCard(sets[0], secondMatches[0])), sets[1]), runs[1]);
					return runs;
				}
				int[][] combined = buildCombinations(sets[0], runs[1], secondMatches[0], pickedCards, 1);
				if (isSequence(combined[0])) {
					runs = appendGroup(combined, buildCombinations(sets[1], runs[0], firstMatches[1], pickedCards, 1)[0]);
					return runs;
				}
				runs = appendGroup(combined, sets[1]);
				return runs;
			}
			// Every set touches every run.
			if (firstMatches[0] != -1 && firstMatches[1] != -1 && secondMatches[0] != -1 && secondMatches[1] != -1) {
				int length1 = sets[0].length;
				int length2 = sets[1].length;
				// Two four-card sets can each spare a card, so one run is kept and both sets drop
				// the card they share with it. If run 1 holds exactly two picked cards, run 0 is
				// kept; else if run 0 holds exactly two, run 1 is kept. Otherwise the run with
				// more picked cards wins, and run 1 wins ties.
				if (length1 == 4 && length2 == 4) {
					int nSecondRunCount;
					int nFirstRunCount;
					if (pickedCards != null) {
						nSecondRunCount = 0;
						nFirstRunCount = 0;
						for (int j = 0; j < pickedCards.length; j++) {
							if (indexOf(runs[0], pickedCards[j]) != -1) {
								nFirstRunCount++;
							}
							if (indexOf(runs[1], pickedCards[j]) != -1) {
								nSecondRunCount++;
							}
						}
					} else {
						nSecondRunCount = 0;
						nFirstRunCount = 0;
					}
					if (nSecondRunCount == 2) {
						runs = appendGroup(appendGroup(appendGroup(null, removeCard(sets[0], firstMatches[0])), removeCard(sets[1], firstMatches[1])), runs[0]);
						return runs;
					}
					if (nFirstRunCount == 2) {
						runs = appendGroup(appendGroup(appendGroup(null, removeCard(sets[0], secondMatches[0])), removeCard(sets[1], secondMatches[1])), runs[1]);
						return runs;
					}
					if (nSecondRunCount >= nFirstRunCount) {
						runs = appendGroup(appendGroup(appendGroup(null, removeCard(sets[0], secondMatches[0])), removeCard(sets[1], secondMatches[1])), runs[1]);
						return runs;
					}
					runs = appendGroup(appendGroup(appendGroup(null, removeCard(sets[0], firstMatches[0])), removeCard(sets[1], firstMatches[1])), runs[0]);
					return runs;
				}
				// Neither set holds a picked card.
				if (nFirstSetPicked == -1 && nSecondSetPicked == -1) {
					int length3 = sets[0].length;
					int length4 = sets[1].length;
					if (length3 < 4 && length4 < 4) {
						// Two three-card sets against runs of at most three cards: the runs win
						// outright. Otherwise each set in turn tries its run through
						// buildCombinations while the other run, after removeCard, must pass
						// isSequence. A successful second try replaces the first, and null means
						// neither worked.
						if (runs[0].length <= 3 && runs[1].length <= 3) {
							return runs;
						}
						int[][] first = buildCombinations(sets[0], runs[0], firstMatches[0], pickedCards, 1);
						int[][] candidate = null;
						if (first != null) {
							int[] rest = removeCard(runs[1], firstMatches[1]);
							if (isSequence(rest)) {
								candidate = appendGroup(first, rest);
							}
						}
						int[][] second = buildCombinations(sets[1], runs[1], secondMatches[1], pickedCards, 1);
						if (second != null) {
							int[] rest = removeCard(runs[0], secondMatches[0]);
							if (isSequence(rest)) {
								candidate = appendGroup(second, rest);
							}
						}
						runs = candidate;
						return runs;
					}
					// Set 0 has three cards and set 1 has four. Run 0 without set 1's card is
					// re-split, and its runs are kept with run 1 whole and set 1 minus its run-1
					// card. Failing that, the mirrored arrangement with run 1 is tried. If neither
					// re-split yields a run, the runs are returned.
					if (length3 == 3 && length4 == 4) {
						int[][] straights = extractStraights(removeCard(runs[0], firstMatches[1]));
						if (straights != null) {
							runs = appendGroup(appendGroup(straights, runs[1]), removeCard(sets[1], secondMatches[1]));
							return runs;
						}
						int[][] otherStraights = extractStraights(removeCard(runs[1], secondMatches[1]));
						if (otherStraights != null) {
							runs = appendGroup(appendGroup(otherStraights, runs[0]), removeCard(sets[1], firstMatches[1]));
						}
						return runs;
					}
					if (length3 == 4 && length4 == 3) {
						int[][] straights = extractStraights(removeCard(runs[0], firstMatches[0]));
						if (straights != null) {
							runs = appendGroup(appendGroup(straights, runs[1]), removeCard(sets[0], secondMatches[0]));
							return runs;
						}
						int[][] otherStraights = extractStraights(removeCard(runs[1], secondMatches[0]));
						if (otherStraights != null) {
							runs = appendGroup(appendGroup(otherStraights, runs[0]), removeCard(sets[0], firstMatches[0]));
						}
						return runs;
					}
				}
				// Only set 0 holds picked cards. A four-card set 0 whose run-0 card is not picked,
				// and which holds fewer than two picked cards, is trimmed and contests run 1 in
				// mode 0, with run 0 kept. Any other four-card set 0 keeps both sets, and a
				// shorter set 0 keeps both runs.
				if (nFirstSetPicked != -1 && nSecondSetPicked == -1) {
					if (sets[0].length == 4) {
						if (indexOf(pickedCards, firstMatches[0]) == -1 && countCommon(sets[0], pickedCards) < 2) {
							runs = appendGroup(buildCombinations(removeCard(sets[0], firstMatches[0]), runs[1], secondMatches[0], pickedCards, 0), runs[0]);
							return runs;
						}
						runs = sets;
					}
					return runs;
				}
				if (nFirstSetPicked == -1 && nSecondSetPicked != -1) {
					if (sets[1].length == 4) {
						if (indexOf(pickedCards, firstMatches[1]) == -1 && countCommon(sets[1], pickedCards) < 2) {
							runs = appendGroup(buildCombinations(removeCard(sets[1], firstMatches[1]), runs[1], secondMatches[1], pickedCards, 0), runs[0]);
							return runs;
						}
						runs = sets;
					}
					return runs;
				}
				// Neither run holds a picked card, so the sets win.
				if (nFirstRunPicked == -1 && nSecondRunPicked == -1) {
					runs = sets;
					return runs;
				}
				// Both sets and only one run hold picked cards. The sets are kept, and each run in
				// turn, minus the cards the sets share with it, is added if it still passes
				// isSequence.
				if (nFirstSetPicked != -1 && nSecondSetPicked != -1 && nFirstRunPicked != -1 && nSecondRunPicked == -1) {
					int[] rest = removeCards(runs[0], firstMatches);
					if (isSequence(rest)) {
						runs = appendGroup(sets, rest);
						return runs;
					}
					int[] otherRest = removeCards(runs[1], secondMatches);
					if (isSequence(otherRest)) {
						runs = appendGroup(sets, otherRest);
						return runs;
					}
					runs = sets;
					return runs;
				}
				if (nFirstSetPicked != -1 && nSecondSetPicked != -1 && nFirstRunPicked == -1 && nSecondRunPicked != -1) {
					int[] rest = removeCards(runs[0], firstMatches);
					if (isSequence(rest)) {
						runs = appendGroup(sets, rest);
						return runs;
					}
					int[] otherRest = removeCards(runs[1], secondMatches);
					if (isSequence(otherRest)) {
						runs = appendGroup(sets, otherRest);
						return runs;
					}
					runs = sets;
					return runs;
				}
				if (nFirstSetPicked == -1 && nSecondSetPicked != -1 && nFirstRunPicked != -1 && nSecondRunPicked != -1
						|| nFirstSetPicked != -1 && nSecondSetPicked == -1 && nFirstRunPicked != -1 && nSecondRunPicked != -1) {
					return runs;
				}
				// keep the split that leaves less weight outside groups
				if (deadwoodRanks <= deadwoodStraights) {
					// Ties favour the sets. The compared values are whatever the latest
					// extractSameRankGroups and extractStraights calls left in the fields.
					runs = sets;
				}
				result = runs;
			} else if (firstMatches[0] != -1 && firstMatches[1] != -1 && secondMatches[0] == -1 && secondMatches[1] == -1) {
				// Both sets touch only run 0, so run 1 is free and joins the sets, and run 0 is
				// dropped.
				result = appendGroup(sets, runs[1]);
			} else if (firstMatches[0] == -1 && firstMatches[1] == -1 && secondMatches[0] != -1 && secondMatches[1] != -1) {
				result = appendGroup(sets, runs[0]);
			} else if (firstMatches[0] != -1 && firstMatches[1] == -1 && secondMatches[0] == -1 && secondMatches[1] != -1) {
				// Diagonal overlap: each set contests its own run through buildCombinations in
				// mode 0, and both outcomes are concatenated. If either contest yields null, the
				// whole result is null.
				result = buildCombinations(sets[0], runs[0], firstMatches[0], pickedCards, 0);
				int[][] other = buildCombinations(sets[1], runs[1], secondMatches[1], pickedCards, 0);
				if (result != null && other != null) {
					if (other != null) {
						for (; i < other.length; i++) {
							result = appendGroup(result, other[i]);
						}
					}
				} else {
					result = null;
				}
			} else if (firstMatches[0] == -1 && firstMatches[1] != -1 && secondMatches[0] != -1 && secondMatches[1] == -1) {
				result = buildCombinations(sets[1], runs[0], firstMatches[1], pickedCards, 0);
				int[][] other = buildCombinations(sets[0], runs[1], secondMatches[0], pickedCards, 0);
				if (result != null && other != null) {
					if (other != null) {
						for (; i < other.length; i++) {
							result = appendGroup(result, other[i]);
						}
					}
				} else {
					result = null;
				}
			} else if (firstMatches[0] != -1 && firstMatches[1] == -1 && secondMatches[0] != -1 && secondMatches[1] == -1) {
				// Set 0 touches both runs and set 1 touches neither, so the two runs and set 1 are
				// kept.
				result = appendGroup(runs, sets[1]);
			} else if (firstMatches[0] == -1 && firstMatches[1] != -1 && secondMatches[0] == -1 && secondMatches[1] != -1) {
				result = appendGroup(runs, sets[0]);
			}
		}
		// Overlap patterns not handled above leave result null.
		runs = result;
		return runs;
	}

	private static int abs(int n) {
		return n <= 0 ? -n : n;
	}

	/**
	 * Looks up to two array positions on either side of nCurrentPos for a card of the same suit
	 * (code / 13) whose rank is within 2. For [2, 4, 30] at position 0, code 4 qualifies, as suit
	 * 0 with ranks 2 and 4.
	 */
	private static boolean hasCloseSuitedNeighbor(int nCurrentPos, int[] arr) {
		boolean bFound = false;
		for (int i = 0; i < arr.length; i++) {
			if (abs(i - nCurrentPos) <= 2 && i != nCurrentPos && arr[i] / 13 == arr[nCurrentPos] / 13
					&& abs(arr[i] % 13 - arr[nCurrentPos] % 13) <= 2) {
				bFound = true;
				break;
			}
		}
		return bFound;
	}

	/**
	 * Selection sort on rank that reorders and returns the same array. Equal ranks can swap
	 * places: [15, 2, 0] (ranks 2, 2, 0) becomes [0, 2, 15].
	 */
	public static int[] sortByRank(int[] cards) {
		int length = cards.length;
		for (int i = 0; i < length - 1; i++) {
			int nMin = i;
			for (int j = i + 1; j < length; j++) {
				if (decodeCard(cards[j])[1] < decodeCard(cards[nMin])[1]) {
					nMin = j;
				}
			}
			int swap = cards[i];
			cards[i] = cards[nMin];
			cards[nMin] = swap;
		}
		return cards;
	}

	/**
	 * Copies cards without repeats, places card before the first larger code or at the end, then
	 * removes a second copy of card. The result is ascending only if cards was: [3, 7, 9] with 8
	 * gives [3, 7, 8, 9], and [3, 7] with 7 stays [3, 7]. A null array gives {card}.
	 */
	private static int[] insertSorted(int[] cards, int card) {
		int i = 0;
		int[] result;
		if (cards != null) {
			Vector<String> datas = new Vector<String>();
			boolean bInserted = false;
			for (; i < cards.length; i++) {
				if (!datas.contains("" + cards[i])) {
					if (cards[i] > card && !bInserted) {
						datas.addElement(String.valueOf(card));
						bInserted = true;
					}
					datas.addElement("" + cards[i]);
				}
			}
			if (!bInserted) {
				datas.addElement(String.valueOf(card));
			}
			result = toIntArray(datas);
		} else {
			result = new int[] { card };
		}
		return distinct(result);
	}

	/**
	 * Splits cards into groups, choosing between its same-rank groups and its runs, and sorts
	 * cards by rank in place. When only one kind exists it is returned, and null means neither
	 * exists. With more than two of each, the card totals of the first three of each decide, and
	 * ties go to the groups. More than two groups against one or two runs keeps the groups, and at
	 * most two groups against more than two runs keeps the runs.
	 */
	public static int[][] bestSplit(int[] cards, int[] pickedCards) {
		int[][] sameRankGroups = extractSameRankGroups(cards);
		int[][] straights = extractStraights(cards);
		if (sameRankGroups == null && straights == null) {
			straights = null;
		} else if (sameRankGroups != null || straights == null) {
			if (sameRankGroups != null && straights == null) {
				straights = sameRankGroups;
			} else {
				int nGroups;
				if (sameRankGroups == null) {
					nGroups = 0;
				} else {
					nGroups = sameRankGroups.length;
				}
				int nStraights;
				if (straights == null) {
					nStraights = 0;
				} else {
					nStraights = straights.length;
				}
				// A single run triggers a second look when some card of the first group shares the
				// run's first suit, and that group has fewer than four cards and holds a picked
				// card. Runs are then re-extracted from the hand without that group and adopted
				// when there are two, or when there is one and exactly two groups.
				if (nGroups > 0 && nStraights == 1) {
					int[] firstCard = decodeCard(straights[0][0]);
					int[] group = sameRankGroups[0];
					int nRank = -1;
					for (int i = 0; i < group.length; i++) {
						int[] card = decodeCard(group[i]);
						if (card[0] == firstCard[0]) {
							nRank = card[1];
							break;
						}
					}
					if (nRank != -1 && sameRankGroups[0].length < 4 && firstCommonValue(sameRankGroups[0], pickedCards) != -1) {
						int[][] rest = extractStraights(removeCards(cards, sameRankGroups[0]));
						if (rest != null && rest.length == 2) {
							nGroups = sameRankGroups.length;
							nStraights = rest.length;
							straights = rest;
						}
						if (rest != null && nGroups == 2 && rest.length == 1) {
							nGroups = sameRankGroups.length;
							nStraights = rest.length;
							straights = rest;
						}
					}
				}
				if (nGroups > 2 && nStraights > 2) {
					int nGroupCards = 0;
					int nStraightCards = 0;
					for (int i = 0; i < 3; i++) {
						nGroupCards += sameRankGroups[i].length;
						nStraightCards += straights[i].length;
					}
					if (nStraightCards <= nGroupCards) {
						straights = sameRankGroups;
					}
				} else if (nGroups > 2 && nStraights < 2) {
					straights = sameRankGroups;
				} else if ((nGroups >= 2 || nStraights <= 2) && nStraights <= 2 && (nGroups != 0 || nStraights <= 0)) {
					// With at most two of each, two runs against one group go to reduceGroups, one
					// run against two groups to resolveSetsWithRun (any exception there gives
					// null), and equal counts to resolveEqualGroups. Both deadwood fields are then
					// zeroed.
					if (nGroups <= 2 && (nStraights != 0 || nGroups <= 0)) {
						if (nStraights > nGroups) {
							straights = reduceGroups(straights, sameRankGroups[0], pickedCards);
						} else if (nStraights < nGroups) {
							try {
								straights = resolveSetsWithRun(sameRankGroups, straights[0], pickedCards);
							} catch (Exception e1) {
								straights = null;
							}
						} else {
							straights = resolveEqualGroups(sameRankGroups, straights, pickedCards);
						}
						deadwoodRanks = 0;
						deadwoodStraights = 0;
					} else {
						straights = sameRankGroups;
					}
				}
			}
		}
		return straights;
	}

	/**
	 * Removes the group cards from cards, one occurrence per code, and lays out each ordering as
	 * all group cards row by row, followed by the leftovers. More than two leftovers give three
	 * rows: leftovers as given, sumsEqual mode 0 and sumsEqual mode 1. Otherwise one row is built:
	 * cards [1, 2, 3, 20] with group {1, 2, 3} give [1, 2, 3, 20].
	 */
	private static int[][] splitRemaining(int[] cards, int[][] groups) {
		Vector<String> remaining = toStringVector(cards);
		for (int i = 0; i < groups.length; i++) {
			for (int j = 0; j < groups[i].length; j++) {
				remaining.remove("" + groups[i][j]);
			}
		}
		int[][] result;
		if (remaining.size() > 2) {
			result = new int[3][];
			Vector<String> byValue = flattenToStrings(groups);
			Vector<String> byRank = flattenToStrings(groups);
			Vector<String> bySuit = flattenToStrings(groups);
			int[] rankOrder = sumsEqual(toIntArray(remaining), 0);
			for (int i = 0; i < rankOrder.length; i++) {
				byRank.add("" + rankOrder[i]);
			}
			result[1] = toIntArray(byRank);
			int[] suitOrder = sumsEqual(toIntArray(remaining), 1);
			for (int i = 0; i < suitOrder.length; i++) {
				bySuit.add("" + suitOrder[i]);
			}
			result[2] = toIntArray(bySuit);
			int[] plain = toIntArray(remaining);
			for (int i = 0; i < plain.length; i++) {
				byValue.add("" + plain[i]);
			}
			result[0] = toIntArray(byValue);
		} else {
			result = new int[1][];
			Vector<String> byValue = flattenToStrings(groups);
			int[] plain = toIntArray(remaining);
			for (int i = 0; i < plain.length; i++) {
				byValue.add("" + plain[i]);
			}
			result[0] = toIntArray(byValue);
		}
		return result;
	}

	/**
	 * Keys each row by its codes written one after another (joinCards) and keeps the first row of
	 * each key, in order. null gives null.
	 */
	private static int[][] dedupeGroups(int[][] groups) {
		int i = 0;
		int[][] result;
		if (groups == null) {
			result = null;
		} else {
			Vector<String> keys = new Vector<String>();
			Vector<Integer> duplicates = new Vector<Integer>();
			for (int j = 0; j < groups.length; j++) {
				String key = joinCards(groups[j]);
				if (!keys.contains(key)) {
					keys.add(key);
				} else {
					duplicates.add(Integer.valueOf(j));
				}
			}
			result = new int[groups.length - duplicates.size()][];
			int j = 0;
			for (; i < groups.length; i++) {
				if (!duplicates.contains(i)) {
					result[j] = groups[i];
					j++;
				}
			}
		}
		return result;
	}

	/**
	 * Returns a new array with group added last. With groups null the row is stored as given;
	 * otherwise every row, old and new, is replaced by a copy without repeats, so group and every
	 * existing row must then be non-null.
	 */
	private static int[][] appendGroup(int[][] groups, int[] group) {
		int i = 0;
		int[][] result;
		if (groups == null) {
			result = new int[][] { group };
		} else {
			result = new int[groups.length + 1][];
			for (; i < groups.length; i++) {
				result[i] = distinct(groups[i]);
			}
			result[groups.length] = distinct(group);
		}
		return result;
	}

	/**
	 * Chooses between two same-rank groups and a single run that shares cards with them.
	 */
	private static int[][] resolveSetsWithRun(int[][] sets, int[] run, int[] pickedCards) {
		int[][] result = null;
		if (sets == null) {
			result = appendGroup(null, run);
		} else if (run == null) {
			result = sets;
		} else {
			// matches[i] is the card that set i shares with the run, or -1. sets must hold at
			// least two rows from here on.
			int[] matches = firstMatchPerGroup(sets, run);
			int nFirstPickedIndex = 0;
			int nSecondPickedIndex = 0;
			int nRunPicked = -1;
			int nFirstSetPicked = -1;
			int nSecondSetPicked = -1;
			if (pickedCards != null) {
				// nFirstPickedIndex and nSecondPickedIndex are positions in pickedCards of each
				// shared card. The other three hold the first picked card found in the run and in
				// each set, and stay -1 without picked cards.
				nFirstPickedIndex = indexOf(pickedCards, matches[0]);
				nSecondPickedIndex = indexOf(pickedCards, matches[1]);
				nRunPicked = firstCommonValue(run, pickedCards);
				nFirstSetPicked = firstCommonValue(sets[0], pickedCards);
				nSecondSetPicked = firstCommonValue(sets[1], pickedCards);
			}
			// Set 1's first rank and the run's last rank feed the fallback choice further down.
			int nSecondSetRank = decodeCard(sets[1][0])[1];
			int nRunLastRank = decodeCard(run[run.length - 1])[1];
			int length = sets[0].length;
			int length1 = sets[1].length;
			// The run holds no picked card.
			if (nRunPicked == -1) {
				if (matches[0] != -1 && matches[1] != -1) {
					if (nFirstSetPicked == -1 && nSecondSetPicked == -1) {
						// Neither set is picked. Two four-card sets both shed their shared card
						// and the run stays whole. With sizes 3 and 4, the three-card set contests
						// the run in mode 0 and the four-card set sheds its card. Other sizes keep
						// the two sets.
						if (sets[0].length == 4 && sets[1].length == 4) {
							result = appendGroup(appendGroup(appendGroup(null, removeCard(sets[0], matches[0])), removeCard(sets[1], matches[1])), run);
						} else if (sets[0].length == 3 && sets[1].length == 4) {
							result = appendGroup(buildCombinations(sets[0], run, matches[0], pickedCards, 0), removeCard(sets[1], matches[1]));
						} else if (sets[0].length == 4 && sets[1].length == 3) {
							result = appendGroup(buildCombinations(sets[1], run, matches[1], pickedCards, 0), removeCard(sets[0], matches[0]));
						} else {
							result = sets;
						}
					} else if (nFirstSetPicked != -1 && nSecondSetPicked != -1) {
						// Both sets are picked. Two three-card sets win. Two four-card sets both
						// shed their card. With sizes 3 and 4, the four-card set contests the run
						// minus the other set's card, and the three-card set is kept. Other sizes
						// re-split the run without both cards beside both sets.
						if (length == 3 && length1 == 3) {
							result = sets;
						} else if (length == 4 && length1 == 4) {
							result = appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[0], matches[0])), removeCard(sets[1], matches[1]));
						} else if (length == 3 && length1 == 4) {
							result = appendGroup(buildCombinations(sets[1], removeCard(run, matches[0]), matches[1], pickedCards, 1), sets[0]);
						} else if (length == 4 && length1 == 3) {
							result = appendGroup(buildCombinations(sets[0], removeCard(run, matches[1]), matches[0], pickedCards, 1), sets[1]);
						} else {
							result = appendGroup(appendGroup(extractStraights(removeCard(removeCard(run, matches[0]), matches[1])), sets[0]), sets[1]);
						}
					} else {
						if (nFirstSetPicked != -1 && nSecondSetPicked == -1) {
							if (length == 3 && length1 == 4) {
								return appendGroup(buildCombinations(sets[1], removeCard(run, matches[0]), matches[1], pickedCards, 1), sets[0]);
							}
							if (length == 4 && length1 == 4) {
								return appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[0], matches[0])), removeCard(sets[1], matches[1]));
							}
							if (length == 3 && length1 == 3) {
								return sets;
							}
							if (length == 4 && length1 == 3) {
								return appendGroup(buildCombinations(sets[1], run, matches[1], pickedCards, 1), removeCard(sets[0], matches[0]));
							}
						}
						if (nFirstSetPicked == -1 && nSecondSetPicked != -1) {
							if (length1 == 3 && length == 4) {
								return appendGroup(buildCombinations(sets[0], removeCard(run, matches[1]), matches[0], pickedCards, 1), sets[1]);
							}
							if (length1 == 4 && length == 4) {
								return appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[1], matches[1])), removeCard(sets[0], matches[0]));
							}
							if (length1 == 3 && length == 3) {
								int[][] options = buildCombinations(sets[0], removeCard(run, matches[1]), matches[0], pickedCards, 0);
								if (!isSameRankGroup(options[0])) {
									return appendGroup(options, removeCard(sets[1], matches[1]));
								}
								return appendGroup(options, sets[1]);
							}
							if (length1 == 4 && length == 3) {
								int[][] options = buildCombinations(sets[0], run, matches[0], pickedCards, 0);
								if (options.length <= 1 && !isStraight(options[0])) {
									return appendGroup(options, sets[1]);
								}
								return appendGroup(options, removeCard(sets[1], matches[1]));
							}
						}
						// Fallback when exactly one set is picked and no size case matched. If set
						// 1's rank is at least the run's top rank, set 0 contests the run minus
						// set 1's card; otherwise set 1 contests it. A set 1 of rank 9 against a
						// run ending at rank 6 lets set 0 contest.
						if (nSecondSetRank >= nRunLastRank) {
							result = appendGroup(buildCombinations(sets[0], removeCard(run, matches[1]), matches[0], pickedCards, 1), sets[1]);
						} else {
							result = appendGroup(buildCombinations(sets[1], removeCard(run, matches[0]), matches[1], pickedCards, 1), sets[0]);
						}
					}
				} else if (matches[0] != -1) {
					// Only set 0 touches the run. A picked three-card set 0 stays whole and the
					// run is re-split without the card, a larger picked set 0 gives the card up,
					// and an unpicked set 0 contests the run through buildCombinations.
					if (nFirstSetPicked != -1) {
						if (sets[0].length == 3) {
							result = appendGroup(appendGroup(extractStraights(removeCard(run, matches[0])), sets[0]), sets[1]);
						} else {
							result = appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[0], matches[0])), sets[1]);
						}
					} else {
						result = appendGroup(buildCombinations(sets[0], run, matches[0], pickedCards, 1), sets[1]);
					}
				} else if (matches[1] != -1) {
					if (nSecondSetPicked != -1) {
						if (sets[1].length == 3) {
							result = appendGroup(appendGroup(extractStraights(removeCard(run, matches[1])), sets[0]), sets[1]);
						} else {
							result = appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[1], matches[1])), sets[0]);
						}
					} else {
						result = appendGroup(buildCombinations(sets[1], run, matches[1], pickedCards, 1), sets[0]);
					}
				} else if (matches[0] == -1 && matches[1] == -1) {
					// No overlap, so all three groups are kept.
					result = appendGroup(sets, run);
				}
			} else {
				// The run holds a picked card.
				if (matches[0] == -1 && matches[1] == -1) {
					result = appendGroup(sets, run);
				} else if (matches[0] != -1 && matches[1] != -1) {
					// No set is picked, so the run keeps priority. The sets take back shared cards
					// only while the run still passes isSequence without them: both cards first,
					// then one at a time, with buildCombinations deciding the other card.
					// Otherwise the run alone is returned.
					if (nFirstSetPicked == -1 && nSecondSetPicked == -1) {
						int[] withoutFirst = removeCard(run, matches[0]);
						int[] withoutSecond = removeCard(run, matches[1]);
						int[] withoutBoth = removeCard(removeCard(run, matches[0]), matches[1]);
						boolean bFirstRemovable = isSequence(withoutFirst);
						boolean bSecondRemovable = isSequence(withoutSecond);
						if (isSequence(withoutBoth)) {
							return appendGroup(sets, withoutBoth);
						}
						if (bFirstRemovable) {
							return appendGroup(buildCombinations(sets[1], withoutFirst, matches[1], pickedCards, 1), sets[0]);
						}
						if (bSecondRemovable) {
							return appendGroup(buildCombinations(sets[0], withoutSecond, matches[0], pickedCards, 1), sets[1]);
						}
						return appendGroup(null, run);
					}
					if (nFirstSetPicked != -1 && nSecondSetPicked != -1) {
						// Neither shared card is picked. A four-card set gives its card to the
						// run, while a three-card set keeps it and the run drops it if the run
						// still passes isSequence. Two three-card sets yield null.
						if (nFirstPickedIndex == -1 && nSecondPickedIndex == -1) {
							if (length == 4 && length1 == 3) {
								result = appendGroup(appendGroup(null, removeCard(sets[0], matches[0])), sets[1]);
								int[] rest = removeCard(run, matches[1]);
								if (isSequence(rest)) {
									result = appendGroup(result, rest);
								}
							} else {
								result = null;
							}
							if (length == 3 && length1 == 4) {
								result = appendGroup(appendGroup(result, removeCard(sets[1], matches[1])), sets[0]);
								int[] rest = removeCard(run, matches[0]);
								if (isSequence(rest)) {
									result = appendGroup(result, rest);
								}
							}
							if (length == 4 && length1 == 4) {
								result = appendGroup(appendGroup(appendGroup(result, removeCard(sets[1], matches[1])), removeCard(sets[0], matches[0])), run);
							}
							return result;
						}
						// Only set 0's shared card is picked. A three-card set 1 keeps both sets.
						// With sizes 3 and 4, a four-card run that still passes isSequence without
						// set 0's card is kept and set 1 sheds its card. Otherwise set 1 contests
						// the run, and set 0 is added back only while it is still a valid group,
						// without the card if the contest kept it.
						if (nFirstPickedIndex != -1 && nSecondPickedIndex == -1) {
							if (length == 3 && length1 == 3 || length1 == 3) {
								return sets;
							}
							if (length == 3 && length1 == 4) {
								if (run.length == 4) {
									int[] rest = removeCard(run, matches[0]);
									if (isSequence(rest)) {
										sets = appendGroup(appendGroup(appendGroup(null, rest), removeCard(sets[1], matches[1])), sets[0]);
									}
								}
								return sets;
							}
							result = buildCombinations(sets[1], run, matches[1], pickedCards, 1);
							boolean bFound = false;
							for (int k = 0; k < result.length; k++) {
								if (indexOf(result[k], matches[0]) != -1) {
									bFound = true;
									break;
								}
							}
							int[] rest;
							if (bFound) {
								rest = removeCard(sets[0], matches[0]);
							} else {
								rest = sets[0];
							}
							if (isValidGroup(rest)) {
								return appendGroup(result, rest);
							}
							return result;
						}
						// Mirror of the previous branch, with the roles of the two sets swapped.
						if (nFirstPickedIndex == -1 && nSecondPickedIndex != -1) {
							if (length == 3 && length1 == 3 || length == 3) {
								return sets;
							}
							if (length == 4 && length1 == 3) {
								if (run.length == 4) {
									int[] rest = removeCard(run, matches[1]);
									if (isSequence(rest)) {
										sets = appendGroup(appendGroup(appendGroup(null, rest), removeCard(sets[0], matches[0])), sets[1]);
									}
								}
								return sets;
							}
							result = buildCombinations(sets[0], run, matches[0], pickedCards, 1);
							boolean bFound = false;
							for (int k = 0; k < result.length; k++) {
								if (indexOf(result[k], matches[1]) != -1) {
									bFound = true;
									break;
								}
							}
							int[] rest;
							if (bFound) {
								rest = removeCard(sets[1], matches[1]);
							} else {
								rest = sets[1];
							}
							if (isValidGroup(rest)) {
								return appendGroup(result, rest);
							}
							return result;
						}
						return sets;
					}
					if (nFirstSetPicked != -1 && nSecondSetPicked == -1) {
						if (nFirstPickedIndex != -1) {
							if (length == 3 && length1 == 3) {
								// Two three-card sets: if the run still passes isSequence without
								// both shared cards, the whole run is kept beside both sets.
								// Otherwise the first run left after removing set 0's card joins
								// set 0, and set 1 is dropped.
								if (isSequence(removeCards(run, matches))) {
									return appendGroup(sets, run);
								}
								int[][] options = extractStraights(removeCard(run, matches[0]));
								return appendGroup(options != null ? appendGroup(null, options[0]) : null, sets[0]);
							}
							if (length == 4 && length1 == 4) {
								return appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[0], matches[0])), removeCard(sets[1], matches[1]));
							}
							if (length == 3 && length1 == 4) {
								int[][] options = buildCombinations(sets[0], run, matches[0], pickedCards, 1);
								// A single returned row that passes isSameSuit (three or more
								// equal ranks) means the set won the contest, so the other set is
								// kept whole; otherwise the other set loses its shared card.
								if (options.length <= 1 && isSameSuit(options[0])) {
									return appendGroup(options, sets[1]);
								}
								return appendGroup(options, removeCard(sets[1], matches[1]));
							}
							if (length == 4 && length1 == 3) {
								int[][] options = buildCombinations(sets[1], run, matches[1], pickedCards, 1);
								if (options.length <= 1 && isSameSuit(options[0])) {
									return appendGroup(options, sets[0]);
								}
								return appendGroup(options, removeCard(sets[0], matches[0]));
							}
						}
						if (nFirstPickedIndex == -1) {
							if (length == 3) {
								return sets;
							}
							if (length == 4) {
								if (length1 == 3) {
									int[][] options = buildCombinations(sets[1], run, matches[1], pickedCards, 1);
									if (options.length <= 1 && isSameSuit(options[0])) {
										return appendGroup(options, sets[0]);
									}
									return appendGroup(options, removeCard(sets[0], matches[0]));
								}
								if (length1 == 4) {
									return appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[0], matches[0])), removeCard(sets[1], matches[1]));
								}
							}
						}
					}
					// Mirror of the set-0 branch above, for picked cards held only by set 1.
					if (nFirstSetPicked == -1 && nSecondSetPicked != -1) {
						if (nSecondPickedIndex != -1) {
							if (length1 == 3 && length == 3) {
								if (isSequence(removeCards(run, matches))) {
									return appendGroup(sets, run);
								}
								int[][] options = extractStraights(removeCard(run, matches[1]));
								return appendGroup(options != null ? appendGroup(null, options[0]) : result, sets[1]);
							}
							if (length1 == 4 && length == 4) {
								return appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[0], matches[0])), removeCard(sets[1], matches[1]));
							}
							if (length1 == 3 && length == 4) {
								int[][] options = buildCombinations(sets[1], run, matches[1], pickedCards, 1);
								// When two rows come back, set 0 keeps its card only if neither
								// row contains it.
								if (options.length > 1) {
									if (indexOf(options[0], matches[0]) == -1 && indexOf(options[1], matches[0]) == -1) {
										return appendGroup(options, sets[0]);
									}
									return appendGroup(options, removeCard(sets[0], matches[0]));
								}
								if (isSameSuit(options[0])) {
									return appendGroup(options, sets[0]);
								}
								return appendGroup(options, removeCard(sets[0], matches[0]));
							}
							if (length1 == 4 && length == 3) {
								int[][] options = buildCombinations(sets[0], run, matches[0], pickedCards, 1);
								if (options.length > 1) {
									if (indexOf(options[0], matches[1]) == -1 && indexOf(options[1], matches[1]) == -1) {
										return appendGroup(options, sets[1]);
									}
									return appendGroup(options, removeCard(sets[1], matches[1]));
								}
								if (isSameSuit(options[0])) {
									return appendGroup(options, sets[1]);
								}
								return appendGroup(options, removeCard(sets[1], matches[1]));
							}
						}
						if (nSecondPickedIndex == -1) {
							if (length1 == 3 && length == 3) {
								return buildCombinations(sets[1], run, matches[1], pickedCards, 1);
							}
							if (length1 == 3 && length == 4) {
								int[][] options = buildCombinations(sets[1], run, matches[1], pickedCards, 1);
								if (options.length <= 1 && isSameSuit(options[0])) {
									return appendGroup(options, sets[0]);
								}
								return appendGroup(options, removeCard(sets[0], matches[0]));
							}
							if (length1 == 4) {
								if (length == 3) {
									int[][] options = buildCombinations(sets[0], run, matches[0], pickedCards, 1);
									if (options.length <= 1 && isSameSuit(options[0])) {
										return appendGroup(options, sets[1]);
									}
									return appendGroup(options, removeCard(sets[1], matches[1]));
								}
								if (length == 4) {
									return appendGroup(appendGroup(appendGroup(null, run), removeCard(sets[0], matches[0])), removeCard(sets[1], matches[1]));
								}
							}
						}
					}
				}
				// The run is picked and only set 0 touches it. The branch depends only on whether
				// set 0 holds a picked card, and set 1 is kept whole in every outcome.
				if (matches[0] != -1 && matches[1] == -1) {
					if (nFirstSetPicked == -1 && (nSecondSetPicked == -1 || nSecondSetPicked != -1)) {
						int[][] options = extractStraights(removeCard(run, matches[0]));
						if (nFirstPickedIndex != -1) {
							if (options != null) {
								result = appendGroup(appendGroup(appendGroup(result, sets[0]), options[0]), sets[1]);
							} else {
								result = appendGroup(buildCombinations(sets[0], run, matches[0], pickedCards, 1), sets[1]);
							}
						} else if (options != null) {
							result = appendGroup(appendGroup(appendGroup(result, sets[0]), options[0]), sets[1]);
						} else {
							// No run remains without the shared card, and that card is not picked.
							// Set 1 and the whole run are kept, plus set 0 minus the card when it
							// had four cards.
							result = appendGroup(appendGroup(result, sets[1]), run);
							if (sets[0].length == 4) {
								result = appendGroup(result, removeCard(sets[0], matches[0]));
							}
						}
					} else if (nFirstSetPicked != -1 && (nSecondSetPicked != -1 || nSecondSetPicked == -1)) {
						int[][] options = extractStraights(removeCard(run, matches[0]));
						if (nFirstPickedIndex != -1) {
							if (sets[0].length == 4) {
								result = appendGroup(appendGroup(appendGroup(result, sets[1]), removeCard(sets[0], matches[0])), run);
							} else if (options != null) {
								result = appendGroup(appendGroup(appendGroup(result, sets[1]), options[0]), sets[0]);
							} else {
								result = appendGroup(buildCombinations(sets[0], run, matches[0], pickedCards, 1), sets[1]);
							}
						} else if (sets[0].length == 4) {
							result = appendGroup(appendGroup(appendGroup(result, sets[1]), removeCard(sets[0], matches[0])), run);
						} else if (options != null) {
							result = appendGroup(appendGroup(appendGroup(result, sets[1]), options[0]), sets[0]);
						} else {
							result = appendGroup(buildCombinations(sets[0], run, matches[0], pickedCards, 1), sets[1]);
						}
					}
				} else if (matches[0] == -1 && matches[1] != -1) {
					if (nSecondSetPicked == -1 && (nFirstSetPicked == -1 || nFirstSetPicked != -1)) {
						int[][] options = extractStraights(removeCard(run, matches[1]));
						if (nSecondPickedIndex != -1) {
							if (options != null) {
								result = appendGroup(appendGroup(appendGroup(result, sets[1]), options[0]), sets[0]);
							} else {
								result = appendGroup(buildCombinations(sets[1], run, matches[1], pickedCards, 1), sets[0]);
							}
						} else if (options != null) {
							result = appendGroup(appendGroup(appendGroup(result, sets[1]), options[0]), sets[0]);
						} else {
							result = appendGroup(appendGroup(result, sets[0]), run);
							if (sets[1].length == 4) {
								result = appendGroup(result, removeCard(sets[1], matches[1]));
							}
						}
					} else if (nSecondSetPicked != -1 && (nFirstSetPicked != -1 || nFirstSetPicked == -1)) {
						int[][] options = extractStraights(removeCard(run, matches[1]));
						if (nFirstPickedIndex != -1) {
							if (sets[1].length == 4) {
								result = appendGroup(appendGroup(appendGroup(result, sets[0]), removeCard(sets[1], matches[1])), run);
							} else if (options != null) {
								result = appendGroup(appendGroup(appendGroup(result, sets[0]), options[0]), sets[1]);
							} else {
								result = appendGroup(buildCombinations(sets[1], run, matches[1], pickedCards, 1), sets[0]);
							}
						} else if (sets[1].length == 4) {
							result = appendGroup(appendGroup(appendGroup(result, sets[0]), removeCard(sets[1], matches[1])), run);
						} else if (options != null) {
							result = appendGroup(appendGroup(appendGroup(result, sets[0]), options[0]), sets[1]);
						} else {
							result = appendGroup(buildCombinations(sets[1], run, matches[1], pickedCards, 1), sets[0]);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Position of the first equal code, or -1 when the code is absent or cards is null.
	 */
	private static int indexOf(int[] cards, int card) {
		if (cards != null) {
			for (int i = 0; i < cards.length; i++) {
				if (card == cards[i]) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Groups cards of equal rank; groups of fewer than three cards only add to deadwoodRanks.
	 * Sorts the given array by rank in place.
	 */
	private static int[][] extractSameRankGroups(int[] cards) {
		// Reset first, so the field reflects only this hand.
		deadwoodRanks = 0;
		int[] sorted = sortByRank(cards);
		int length = sorted.length;
		int[][] groups = null;
		int nCount = 0;
		int nRank = -1;
		int[] current = null;
		// Walks the rank-sorted cards and extends the current group while the rank repeats. A
		// group closes on a rank change or at the last card, and is kept if it has more than two
		// cards. [0, 13, 26, 5] gives {{0, 13, 26}} with deadwoodRanks = 6 from the lone rank-5
		// card. A one-card hand leaves deadwoodRanks at 0, because the first-card branch never
		// closes its group.
		for (int i = 0; i < length; i++) {
			int[] card = decodeCard(sorted[i]);
			if (current == null) {
				nCount++;
				nRank = card[1];
				current = insertSorted(current, sorted[i]);
			} else if (card[1] == nRank) {
				current = insertSorted(current, sorted[i]);
				nCount++;
				if (i >= length - 1) {
					if (nCount > 2) {
						groups = appendGroup(groups, current);
					} else {
						deadwoodRanks += sumWeights(current);
					}
				}
			} else {
				nRank = card[1];
				if (nCount > 2) {
					groups = appendGroup(groups, current);
				} else {
					deadwoodRanks += sumWeights(current);
				}
				current = addCard(null, sorted[i]);
				if (i >= length - 1) {
					deadwoodRanks += sumWeights(current);
				}
				nCount = 1;
			}
		}
		return groups;
	}

	/**
	 * Same as bestSplit without the picked-card condition on the single-run case; the
	 * groups of a resolved split are returned in reverse order.
	 */
	public static int[][] bestSplitReversed(int[] cards, int[] pickedCards) {
		int[][] sameRankGroups = extractSameRankGroups(cards);
		int[][] straights = extractStraights(cards);
		if (sameRankGroups == null && straights == null) {
			straights = null;
		} else if (sameRankGroups != null || straights == null) {
			if (sameRankGroups != null && straights == null) {
				straights = sameRankGroups;
			} else {
				int nGroups;
				if (sameRankGroups == null) {
					nGroups = 0;
				} else {
					nGroups = sameRankGroups.length;
				}
				int nStraights;
				if (straights == null) {
					nStraights = 0;
				} else {
					nStraights = straights.length;
				}
				if (nGroups > 0 && nStraights == 1) {
					int[] firstCard = decodeCard(straights[0][0]);
					int[] group = sameRankGroups[0];
					int nRank = -1;
					for (int i = 0; i < group.length; i++) {
						int[] card = decodeCard(group[i]);
						if (card[0] == firstCard[0]) {
							nRank = card[1];
							break;
						}
					}
					// Unlike bestSplit, any suit match with the first group triggers the
					// re-extraction, whatever the group's size or picked cards.
					if (nRank != -1) {
						int[][] rest = extractStraights(removeCards(cards, sameRankGroups[0]));
						if (rest != null && rest.length == 2) {
							nGroups = sameRankGroups.length;
							nStraights = rest.length;
							straights = rest;
						}
						if (rest != null && nGroups == 2 && rest.length == 1) {
							nGroups = sameRankGroups.length;
							nStraights = rest.length;
							straights = rest;
						}
					}
				}
				if (nGroups > 2 && nStraights > 2) {
					int nGroupCards = 0;
					int nStraightCards = 0;
					for (int i = 0; i < 3; i++) {
						nGroupCards += sameRankGroups[i].length;
						nStraightCards += straights[i].length;
					}
					if (nStraightCards <= nGroupCards) {
						straights = sameRankGroups;
					}
				} else if (nGroups > 2 && nStraights < 2) {
					straights = sameRankGroups;
				} else if ((nGroups >= 2 || nStraights <= 2) && nStraights <= 2 && (nGroups != 0 || nStraights <= 0)) {
					if (nGroups <= 2 && (nStraights != 0 || nGroups <= 0)) {
						if (nStraights > nGroups) {
							straights = reduceGroups(straights, sameRankGroups[0], pickedCards);
						} else if (nStraights < nGroups) {
							try {
								straights = resolveSetsWithRun(sameRankGroups, straights[0], pickedCards);
							} catch (Exception e1) {
								e1.printStackTrace();
								straights = null;
							}
						} else {
							straights = resolveEqualGroups(sameRankGroups, straights, pickedCards);
						}
						deadwoodRanks = 0;
						deadwoodStraights = 0;
						// Rows {A, B, C} come back as {C, B, A}. A null result is returned without
						// reversing.
						if (straights != null) {
							int[][] reversed = new int[straights.length][];
							int j = 0;
							for (int i = straights.length - 1; i >= 0; i--) {
								reversed[j] = straights[i];
								j++;
							}
							straights = reversed;
						}
					} else {
						straights = sameRankGroups;
					}
				}
			}
		}
		return straights;
	}

	/**
	 * Rebuilds the array through insertSorted, so the result is ascending, without repeats and
	 * without any copy of card: [9, 3, 7] minus 7 gives [3, 9]. Returns null when cards is null or
	 * when nothing is left, as with [5] minus 5.
	 */
	private static int[] removeCard(int[] cards, int card) {
		int[] result;
		if (cards != null) {
			result = null;
			for (int i = 0; i < cards.length; i++) {
				if (cards[i] != card) {
					result = insertSorted(result, cards[i]);
				}
			}
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * Keeps the original order, unlike removeCard. The result length is cards.length -
	 * removed.length, so each code of removed must occur exactly once in cards. A null cards gives
	 * an empty array, and a null removed returns cards itself.
	 */
	private static int[] removeCards(int[] cards, int[] removed) {
		if (cards == null) {
			cards = new int[0];
		} else if (removed != null) {
			int[] result = new int[cards.length - removed.length];
			int j = 0;
			for (int i = 0; i < cards.length; i++) {
				int card = cards[i];
				boolean bRemoved = false;
				for (int k = 0; k < removed.length; k++) {
					if (removed[k] == card) {
						bRemoved = true;
						break;
					}
				}
				if (!bRemoved) {
					result[j] = cards[i];
					j++;
				}
			}
			cards = result;
		}
		return cards;
	}

	/**
	 * Collects runs of consecutive cards of one suit; shorter pieces only add to
	 * deadwoodStraights.
	 */
	private static int[][] extractStraights(int[] cards) {
		deadwoodStraights = 0;
		// sortBySuit returns ascending codes without repeats, or null for an empty hand; the null
		// case becomes a count of 0.
		int[] sorted = sortBySuit(cards);
		int count;
		if (sorted == null) {
			count = 0;
		} else {
			count = sorted.length;
		}
		int nSuit = -1;
		int[] current = null;
		int[][] runs = null;
		// Extends the current run while the suit stays the same and the code is exactly one
		// higher. The suit test stops code 12 (suit 0, rank 12) from joining code 13 (suit 1, rank
		// 0). [1, 2, 3, 5] gives {{1, 2, 3}} with deadwoodStraights = 6.
		for (int i = 0; i < count; i++) {
			int[] card = decodeCard(sorted[i]);
			if (current == null) {
				nSuit = card[0];
				current = insertSorted(current, sorted[i]);
			} else if (card[0] == nSuit && sorted[i] - current[current.length - 1] == 1) {
				current = insertSorted(current, sorted[i]);
				if (i >= count - 1) {
					if (current.length > 2) {
						runs = appendGroup(runs, current);
					} else {
						deadwoodStraights += sumWeights(current);
					}
					current = null;
				}
			} else {
				nSuit = card[0];
				if (current.length > 2) {
					runs = appendGroup(runs, current);
				} else {
					deadwoodStraights += sumWeights(current);
				}
				current = addCard(null, sorted[i]);
				if (i >= count - 1) {
					deadwoodStraights += sumWeights(current);
				}
			}
		}
		return runs;
	}

	/**
	 * True only for three or more cards sharing one rank; null or shorter arrays give false.
	 */
	private static boolean isSameRankGroup(int[] cards) {
		boolean bResult = true;
		if (cards == null) {
			bResult = false;
		} else {
			if (cards.length >= 3) {
				int[] first = decodeCard(cards[0]);
				for (int i = 1; i < cards.length; i++) {
					if (first[1] != decodeCard(cards[i])[1]) {
						return false;
					}
				}
				return bResult;
			}
			bResult = false;
		}
		return bResult;
	}

	/**
	 * With exactly two picked cards, returns false when neither is in cards, or when both sit
	 * within the first three positions or both within the last three. Otherwise returns true
	 * unless a single picked card is absent. Null pickedCards gives false, and an empty or longer
	 * array gives true without a membership test. In a three-card group both ends cover every
	 * position, so two present picked cards give false. cards must be non-null.
	 */
	private static boolean hasCardsFrom(int[] cards, int[] pickedCards) {
		boolean bResult = false;
		int[] front = { 0, 1, 2 };
		int length = cards.length;
		int[] back = { length - 1, length - 2, length - 3 };
		if (pickedCards != null) {
			if (pickedCards.length == 2) {
				int nFirst = indexOf(cards, pickedCards[0]);
				int nSecond = indexOf(cards, pickedCards[1]);
				if (nFirst == -1 && nSecond == -1) {
					return bResult;
				}
				// both picked cards at the same end of the group
				int nFirstFront = indexOf(front, nFirst);
				int nSecondFront = indexOf(front, nSecond);
				int nFirstBack = indexOf(back, nFirst);
				int nSecondBack = indexOf(back, nSecond);
				if (nFirstFront != -1 && nSecondFront != -1 || nFirstBack != -1 && nSecondBack != -1) {
					return bResult;
				}
			}
			if (pickedCards.length != 1 || indexOf(cards, pickedCards[0]) != -1) {
				bResult = true;
			}
		}
		return bResult;
	}

	/**
	 * Mode 0 moves cards with no neighbour of the same rank to the end; any other mode
	 * moves cards with no close card of the same suit to the end and orders the rest by suit.
	 */
	private static int[] sumsEqual(int[] cards, int nMode) {
		// Fewer than three cards come back as the same array. Otherwise, cards failing the
		// neighbour test are appended after the rest in their original order. In any mode other
		// than 0, the kept cards are also sorted ascending by code. In mode 0, [8, 3, 16] becomes
		// [3, 16, 8].
		int i = 0;
		if (cards.length >= 3) {
			Vector<String> kept = toStringVector(cards);
			Vector<String> loose = new Vector<String>();
			if (nMode == 0) {
				for (int j = 0; j < cards.length; j++) {
					if (!hasAdjacentSameRank(j, cards)) {
						loose.add("" + cards[j]);
						kept.remove("" + cards[j]);
					}
				}
			} else {
				for (int j = 0; j < cards.length; j++) {
					if (!hasCloseSuitedNeighbor(j, cards)) {
						loose.add("" + cards[j]);
						kept.remove("" + cards[j]);
					}
				}
				kept = toStringVector(sortBySuit(toIntArray(kept)));
			}
			for (int j = 0; j < loose.size(); j++) {
				kept.add(loose.elementAt(j));
			}
			cards = new int[kept.size()];
			for (; i < kept.size(); i++) {
				cards[i] = Integer.parseInt(kept.elementAt(i));
			}
		}
		return cards;
	}

	/**
	 * Returns the first code of cards, in cards order, that also appears in others; the value is
	 * the code itself, not a position. Returns -1 when there is none or others is null. cards must
	 * be non-null.
	 */
	private static int firstCommonValue(int[] cards, int[] others) {
		if (others != null) {
			for (int i = 0; i < cards.length; i++) {
				for (int j = 0; j < others.length; j++) {
					if (others[j] == cards[i]) {
						return others[j];
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Needs three or more cards whose ranks rise by exactly one at each step, and suits are
	 * ignored. [0, 14, 28] (ranks 0, 1, 2) passes, while [2, 1, 0] fails.
	 */
	private static boolean isSequence(int[] cards) {
		boolean bResult = false;
		if (cards != null && cards.length >= 3) {
			for (int i = 0; i < cards.length - 1; i++) {
				int[] current = decodeCard(cards[i]);
				int[] next = decodeCard(cards[i + 1]);
				if (current[1] > next[1] || abs(next[1] - current[1]) > 1 || current[1] == next[1]) {
					return bResult;
				}
			}
			bResult = true;
		}
		return bResult;
	}

	/**
	 * Scans the longer array first and returns the first of its codes found in the other, so [1,
	 * 2, 3] against [3, 9] gives 3. With equal lengths, cards is scanned. Returns -1 when nothing
	 * is shared, and both arrays must be non-null.
	 */
	private static int firstSharedValue(int[] cards, int[] others) {
		int length = cards.length;
		int length1 = others.length;
		if (length >= length1) {
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < length1; j++) {
					if (cards[i] == others[j]) {
						return cards[i];
					}
				}
			}
		}
		if (length1 >= length) {
			for (int i = 0; i < length1; i++) {
				for (int j = 0; j < length; j++) {
					if (others[i] == cards[j]) {
						return others[i];
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Compares only adjacent codes, and each pair must differ by exactly one in either direction:
	 * [5, 4, 3] passes, while [3, 3] fails. Arrays of zero or one card pass, and suits are not
	 * checked.
	 */
	private static boolean isStraight(int[] cards) {
		boolean bResult = false;
		int length = cards.length;
		for (int i = 0; i < length - 1; i++) {
			int nGap = abs(cards[i] - cards[i + 1]);
			if (nGap > 1 || nGap == 0) {
				return bResult;
			}
		}
		bResult = true;
		return bResult;
	}

	/**
	 * Returns the first candidate, in candidates order, that cards contains, or -1. candidates
	 * must be non-null, while a null cards counts as empty.
	 */
	private static int firstCardInSet(int[] cards, int[] candidates) {
		Vector<String> datas = toStringVector(cards);
		int nResult;
		for (int i = 0; i < candidates.length; i++) {
			if (datas.contains("" + candidates[i])) {
				nResult = candidates[i];
				return nResult;
			}
		}
		nResult = -1;
		return nResult;
	}

	/**
	 * True for three or more cards whose ranks (code % 13) are all equal. Suit values are not
	 * compared, so [0, 13, 26] passes.
	 */
	private static boolean isSameSuit(int[] cards) {
		boolean bResult = false;
		int length = cards.length;
		if (length >= 3) {
			for (int i = 0; i < length - 1; i++) {
				int[] current = decodeCard(cards[i]);
				int[] next = decodeCard(cards[i + 1]);
				if (current[1] != next[1]) {
					return bResult;
				}
			}
			bResult = true;
		}
		return bResult;
	}

	/**
	 * True when the cards hold a same-rank group of three or a run of three consecutive codes.
	 * cards is sorted by rank in place, deadwoodRanks is overwritten, and deadwoodStraights is
	 * overwritten too when no same-rank group is found.
	 */
	private static boolean isValidGroup(int[] cards) {
		return extractSameRankGroups(cards) != null || extractStraights(cards) != null;
	}

	/**
	 * True when both arrays have the same length and the same sum of codes, so the same cards in
	 * any order always match.
	 */
	private static boolean hasNearbySameSuit(int[] cards, int[] others) {
		boolean bResult = false;
		if (cards.length == others.length) {
			int nOthersSum = 0;
			int nCardsSum = 0;
			for (int i = 0; i < others.length; i++) {
				nCardsSum += cards[i];
				nOthersSum += others[i];
			}
			if (nCardsSum == nOthersSum) {
				bResult = true;
			}
		}
		return bResult;
	}

	/**
	 * Compares the arrays after sortBySuit, which orders codes ascending and drops repeats, so
	 * [14, 1, 2] and [2, 14, 1] match.
	 */
	private static boolean sameCards(int[] cards, int[] others) {
		boolean bResult = false;
		if (cards.length == others.length) {
			int[] sortedCards = sortBySuit(cards);
			int[] sortedOthers = sortBySuit(others);
			for (int i = 0; i < sortedOthers.length; i++) {
				if (sortedCards[i] != sortedOthers[i]) {
					return bResult;
				}
			}
			return true;
		}
		return bResult;
	}

	/**
	 * Collects suits 0 through 3 in turn through insertSorted, giving ascending codes without
	 * repeats. Codes from 52 upward are dropped, and an empty result is null rather than an empty
	 * array.
	 */
	private static int[] sortBySuit(int[] cards) {
		int length = cards.length;
		int[] result = null;
		for (int nSuit = 0; nSuit < 4; nSuit++) {
			for (int i = 0; i < length; i++) {
				if (decodeCard(cards[i])[0] == nSuit) {
					result = insertSorted(result, cards[i]);
				}
			}
		}
		return result;
	}

	/**
	 * Uses the same weighting as sumWeights (rank + 1 per card), but cards must be non-null.
	 */
	private static int totalRanks(int[] cards) {
		int nTotal = 0;
		for (int i = 0; i < cards.length; i++) {
			nTotal += decodeCard(cards[i])[1] + 1;
		}
		return nTotal;
	}

	/**
	 * Counts equal pairs, so a code repeated in others counts once per copy.
	 */
	private static int countCommon(int[] cards, int[] others) {
		int nCount = 0;
		try {
			int length = cards.length;
			nCount = 0;
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < others.length; j++) {
					if (cards[i] == others[j]) {
						nCount++;
					}
				}
			}
		} catch (Exception e1) {
			// a missing array counts as no common cards
		}
		return nCount;
	}

	/**
	 * Keeps the first occurrence of each code, in order. cards must be non-null.
	 */
	private static int[] distinct(int[] cards) {
		Vector<String> datas = new Vector<String>();
		for (int i = 0; i < cards.length; i++) {
			if (!datas.contains("" + cards[i])) {
				datas.addElement("" + cards[i]);
			}
		}
		return toIntArray(datas);
	}

	/**
	 * Decimal strings in array order; a null array gives an empty vector.
	 */
	private static Vector<String> toStringVector(int[] cards) {
		Vector<String> datas = new Vector<String>();
		if (cards != null) {
			for (int i = 0; i < cards.length; i++) {
				datas.add("" + cards[i]);
			}
		}
		return datas;
	}

	/**
	 * Concatenates the decimal codes without separators, forming the key that dedupeGroups
	 * compares. A null array gives null.
	 */
	private static String joinCards(int[] cards) {
		String s;
		if (cards == null) {
			s = null;
		} else {
			s = "";
			for (int i = 0; i < cards.length; i++) {
				s = s + Integer.toString(cards[i]);
			}
		}
		return s;
	}

}
