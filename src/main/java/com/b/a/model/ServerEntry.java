/*
 * Holder of a server's name, address and region; the constructor sets players to zero and online
 * to false.
 */
package com.b.a.model;

public final class ServerEntry {
    public String address;
    public boolean online = false;
    public int players;
    public String name;
    public String region;

    public ServerEntry(String name, String address, String region) {
        this.name = name;
        this.address = address;
        this.region = region;
        this.players = 0;
        this.online = false;
    }
}
