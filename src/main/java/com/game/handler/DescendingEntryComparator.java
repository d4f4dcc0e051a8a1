/*
 * Orders SessionStats entries by width from largest to smallest by subtracting in reverse: widths
 * 3 and 7 give 7 - 3 = 4, so width 7 sorts first.
 */
package com.game.handler;

import com.b.a.model.SessionStats;

import java.util.Comparator;

final class DescendingEntryComparator implements Comparator {
    DescendingEntryComparator(GameMessageHandler handler) {
        screen = handler;
    }

    final GameMessageHandler screen;

    @Override
    public final int compare(Object obj, Object obj1) {
        SessionStats winLoseEntry = (SessionStats) obj;
        SessionStats winLoseEntry1 = (SessionStats) obj1;
        return winLoseEntry1.width - winLoseEntry.width;
    }
}
