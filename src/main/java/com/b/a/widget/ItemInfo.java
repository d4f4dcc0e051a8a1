/*
 * Holder of an item's name, label and icon path; toString prints them as [iconPath, name, label].
 */
package com.b.a.widget;

public final class ItemInfo {
    public String iconPath;
    public String label;
    public String name;

    @Override
    public final String toString() {
        return "[" + iconPath + ", " + name + ", " + label + "]";
    }
}
