/*
 * Plain holder of a named slot's row, column and icon.
 */
package com.b.a.model;

public final class SlotInfo {
    public int row;
    public int col;
    public String name;

    public String icon;
}
