/*
 * Holds the plain data for a seated player. Strings start empty rather than null, and avatarId
 * starts at −1, so an unfilled entry can still be shown.
 */
package com.game.client.model;

/**
 * A player at a table as the join and sit-down packets give it, and as SeatView.bindPlayer shows
 * it.
 */
public final class PlayerInfo {
    public String userName = "";
    public String displayName = "";
    public String avatarUrl = "";
    /** Built-in avatar image, or -1 for the one at avatarUrl. */
    public int avatarId = -1;
    /** The server's seat number; seats are counted from the local player's. */
    public int seatIndex;
    public long money;
    public long experience;
    public byte status;
    /** Owns the table (Xóc đĩa: holds the bank). */
    public boolean isHost;
    public boolean isReady;
    /** The local player owns the table. */
    public boolean showOwnerBadge;
}
