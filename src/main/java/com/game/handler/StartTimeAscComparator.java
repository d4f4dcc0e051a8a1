/*
 * Raw Comparator that orders SessionStats by startTime, ascending. It compares the longs rather
 * than subtracting them, so results stay at -1, 0 or 1; 100 against 250 gives -1.
 */
package com.game.handler;

import com.b.a.model.SessionStats;

import java.util.Comparator;

final class StartTimeAscComparator implements Comparator {
	final GameMessageHandler owner;

	StartTimeAscComparator(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final int compare(final Object obj, final Object obj1) {
		final SessionStats zonesession = (SessionStats) obj;
		final SessionStats zonesession1 = (SessionStats) obj1;
		return zonesession.startTime < zonesession1.startTime ? -1 : (zonesession.startTime == zonesession1.startTime ? 0 : 1);
	}
}
