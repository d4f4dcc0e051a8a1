/*
 * Raw Comparator that reverses the ascending startTime order by comparing the second object's
 * startTime to the first's, so later sessions sort first. For 100 against 250 it returns 1,
 * placing 250 ahead.
 */
package com.game.handler;

import com.b.a.model.SessionStats;

import java.util.Comparator;

final class StartTimeDescComparator implements Comparator {
	final GameMessageHandler owner;

	StartTimeDescComparator(GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final int compare(final Object obj, final Object obj1) {
		final SessionStats zonesession = (SessionStats) obj;
		final SessionStats zonesession1 = (SessionStats) obj1;
		return zonesession1.startTime < zonesession.startTime ? -1 : (zonesession1.startTime == zonesession.startTime ? 0 : 1);
	}
}
