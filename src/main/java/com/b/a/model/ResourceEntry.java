/*
 * Holder of one named amount in a ResourceBar; the constructor stores its discounted flag as
 * isPremium, and done starts false.
 */
package com.b.a.model;

public final class ResourceEntry {
    public boolean isPremium;
    public long amount;
    public String name;
    /** The entry has been paid out. */
    public boolean done;

    public ResourceEntry(String itemName, long cost, boolean discounted) {
        this.name = itemName;
        this.amount = cost;
        this.isPremium = discounted;
    }
}
