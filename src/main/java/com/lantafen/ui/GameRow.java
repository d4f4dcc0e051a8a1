/*
 * Holds one game's display name and win/loss text while PlayerInfoUpdater builds a results row.
 */
package com.lantafen.ui;

final class GameRow {
	final PlayerInfoDialog dialog;
	String gameName;
	String score;

    public GameRow(PlayerInfoDialog dialog) {
        this.dialog = dialog;
    }
}
