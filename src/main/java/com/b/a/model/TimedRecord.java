/*
 * Plain holder of a time, a kind and a list of long values.
 */
package com.b.a.model;

import java.util.ArrayList;

public final class TimedRecord {
    public long time;
    public int kind;
    public ArrayList<Long> values = new ArrayList<Long>();
}
