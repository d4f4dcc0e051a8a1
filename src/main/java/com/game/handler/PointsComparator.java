/*
 * Raw Comparator that orders ScoreEntry objects by points, ascending, using explicit comparisons
 * that return exactly -1, 0 or 1. For points 7 against 9 it returns -1.
 */
package com.game.handler;

import com.b.a.model.ScoreEntry;

import java.util.Comparator;

final class PointsComparator implements Comparator {
	final GameMessageHandler owner;

	PointsComparator(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final int compare(final Object obj, final Object obj1) {
		final ScoreEntry userscore = (ScoreEntry) obj;
		final ScoreEntry userscore1 = (ScoreEntry) obj1;
		return userscore.points < userscore1.points ? -1 : (userscore.points == userscore1.points ? 0 : 1);
	}
}
