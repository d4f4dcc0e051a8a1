/*
 * Raw Comparator that orders SessionStats by lives, ascending, by subtracting the two counts. For
 * example, lives 3 against 5 gives -2, so 3 sorts first.
 */
package com.game.handler;

import com.b.a.model.SessionStats;

import java.util.Comparator;

final class LivesAscComparator implements Comparator {
	final GameMessageHandler owner;

	LivesAscComparator(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final int compare(final Object obj, final Object obj1) {
		final SessionStats zonesession = (SessionStats) obj;
		final SessionStats zonesession1 = (SessionStats) obj1;
		return zonesession.lives - zonesession1.lives;
	}
}
