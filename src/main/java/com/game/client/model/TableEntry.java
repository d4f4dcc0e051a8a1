package com.game.client.model;

/**
 * Element type of GameState's tables list, which nothing fills or reads yet.
 */
public final class TableEntry {
}
