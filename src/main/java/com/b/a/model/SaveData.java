/*
 * Plain holder of a named, timestamped payload with type, version and size.
 */
package com.b.a.model;

public final class SaveData {
    public String name;
    public long timestamp;
    public byte type;
    public byte version;
    public byte[] payload;
    public int size;
}
