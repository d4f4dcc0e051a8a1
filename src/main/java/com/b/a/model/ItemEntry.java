/*
 * Plain holder of a named item at an x, y position; name and description start empty.
 */
package com.b.a.model;

public final class ItemEntry {
    public String description = "";
    public String name = "";
    public int x = 0;
    public int y = 0;

    public ItemEntry(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
