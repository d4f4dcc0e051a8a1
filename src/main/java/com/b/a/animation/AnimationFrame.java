/*
 * Plain holder of a frame's name, offset, size and index; offset starts at zero.
 */
package com.b.a.animation;

public final class AnimationFrame {
    public String name;
    public int offset = 0;
    public int size;
    public int index;
}
