/*
 * Shared holder of friend and request lists of TimedRecord, created by the first getInstance call
 * and returned by every later one.
 */
package com.b.a.model;

import java.util.ArrayList;

public final class SocialData {
    public ArrayList<TimedRecord> friends = new ArrayList<TimedRecord>();
    public ArrayList<TimedRecord> requests = new ArrayList<TimedRecord>();

    private static SocialData instance;

    public static SocialData getInstance() {
        if (instance == null) {
            instance = new SocialData();
        }

        return instance;
    }
}
