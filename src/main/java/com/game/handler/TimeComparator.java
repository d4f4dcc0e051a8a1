/*
 * Raw Comparator that orders TimedRecord objects by time, ascending, with a three-way comparison
 * returning -1, 0 or 1. Equal times give 0, so a stable sort keeps their input order.
 */
package com.game.handler;

import com.b.a.model.TimedRecord;

import java.util.Comparator;

final class TimeComparator implements Comparator {

	final GameMessageHandler owner;

	TimeComparator(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final int compare(final Object obj, final Object obj1) {
		final TimedRecord settleinfo = (TimedRecord) obj;
		final TimedRecord settleinfo1 = (TimedRecord) obj1;
		return settleinfo.time < settleinfo1.time ? -1 : (settleinfo.time == settleinfo1.time ? 0 : 1);
	}
}
