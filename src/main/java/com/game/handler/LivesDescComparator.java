/*
 * Raw Comparator that mirrors the ascending lives order by subtracting the first object's lives
 * from the second's. Lives 3 against 5 gives 2, so 5 sorts first.
 */
package com.game.handler;

import com.b.a.model.SessionStats;

import java.util.Comparator;

final class LivesDescComparator implements Comparator {
	final GameMessageHandler owner;

	LivesDescComparator(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final int compare(final Object obj, final Object obj1) {
		final SessionStats zonesession = (SessionStats) obj;
		final SessionStats zonesession1 = (SessionStats) obj1;
		return zonesession1.lives - zonesession.lives;
	}
}
