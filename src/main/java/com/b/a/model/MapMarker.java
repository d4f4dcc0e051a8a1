/*
 * Plain holder of a named point with x and y coordinates.
 */
package com.b.a.model;

public final class MapMarker {
    public int x;
    public String name;
    public int y;
}
