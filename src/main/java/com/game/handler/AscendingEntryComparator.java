/*
 * Orders SessionStats entries by width from smallest to largest: widths 3 and 7 give 3 - 7 = -4,
 * so the width-3 entry sorts first.
 */
package com.game.handler;

import com.b.a.model.SessionStats;

import java.util.Comparator;

final class AscendingEntryComparator implements Comparator {
    AscendingEntryComparator(GameMessageHandler handler) {
        screen = handler;
    }

    final GameMessageHandler screen;

    @Override
    public final int compare(Object obj, Object obj1) {
        SessionStats winLoseEntry = (SessionStats) obj;
        SessionStats winLoseEntry1 = (SessionStats) obj1;
        return winLoseEntry.width - winLoseEntry1.width;
    }
}
