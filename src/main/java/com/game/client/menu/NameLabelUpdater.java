/*
 * Runnable that sets the lobby's nameLabel from the profile. It prefers the signature and falls
 * back to avatarUrl when the signature is empty, shortening either one the same way.
 */
package com.game.client.menu;

import com.b.a.table.GameState;

final class NameLabelUpdater implements Runnable {
    final LobbyScreen menu;

    NameLabelUpdater(LobbyScreen lobby) {
        this.menu = lobby;
    }

    @Override
    public final void run() {
        // equals("") matches only an empty string, so a signature of spaces is still shown; a null
        // signature would throw NullPointerException.
        if (!GameState.getInstance().profile.signature.equals("")) {
            // Text longer than 13 characters becomes its first 12 characters plus "..". For
            // example, a 20-character value shows as 14 characters, while a 13-character value is
            // shown whole.
            this.menu.nameLabel.setLabelText(
                    GameState.getInstance().profile.signature.length() > 13
                            ? new StringBuilder(
                                    GameState.getInstance().profile.signature.substring(
                                            0, 12)).append("..").toString()
                            : GameState.getInstance().profile.signature);
        } else {
            // The same 13-character rule applies to avatarUrl.
            this.menu.nameLabel
                    .setLabelText(
                            GameState.getInstance().profile.avatarUrl.length() > 13
                                    ? new StringBuilder(
                                            GameState.getInstance().profile.avatarUrl.substring(
                                                    0, 12)).append("..").toString()
                                    : GameState.getInstance().profile.avatarUrl);
        }
    }
}
