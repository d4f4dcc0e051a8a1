/*
 * Holds the three strings shown for each row of the exchange history; the constructor sets them
 * all at once.
 */
package com.lantafen.game.model;

/**
 * One row of the exchange history: the item, its status and the time of the transaction, the
 * three columns of TransactionListPanel.
 */
public final class HistoryEntry {
    public String itemName;
    public String status;
    public String time;

    public HistoryEntry(String itemName, String status, String time) {
        this.itemName = itemName;
        this.status = status;
        this.time = time;
    }
}
