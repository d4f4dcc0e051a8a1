package com.game.client.model;

/**
 * Element type of GameState's rooms list, which nothing fills or reads yet.
 */
public final class Room {
}
