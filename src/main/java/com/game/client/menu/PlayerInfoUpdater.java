/*
 * Copies the current GameState player into TableScreen's header: the display text, the ID label
 * and the avatar image. TableScreen.refresh does not call run directly; it passes this object to
 * com.badlogic.gdx.h.a.a.
 */
package com.game.client.menu;

import com.cymetec.client.common.Assets;
import com.b.a.table.GameState;

final class PlayerInfoUpdater implements Runnable {
    final TableScreen screen;

    PlayerInfoUpdater(TableScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        try {
            // A non-empty signature takes the place of the name; an empty one falls back to
            // player.name.
            if (!GameState.getInstance().player.signature.equals("")) {
                // Text under 15 characters is shown whole. Text of 15 or more keeps its first 14
                // characters plus "...", so a 20-character signature shows as 17 characters.
                this.screen.nameLabel.setText(GameState.getInstance().player.signature.length() < 15 ? GameState.getInstance().player.signature : GameState.getInstance().player.signature.substring(0, 14) + "...");
            } else {
                this.screen.nameLabel.setText(GameState.getInstance().player.name.length() < 15 ? GameState.getInstance().player.name : GameState.getInstance().player.name.substring(0, 14) + "...");
            }

            this.screen.idLabel.setText("ID: " + GameState.getInstance().player.id);
        } catch (Exception e) {
            // A failure in either label update is only printed, and the avatar update below still
            // runs.
            e.printStackTrace();
        }

        // an avatar index of -1 means the player uses an avatar from a URL
        if (GameState.getInstance().player.score == -1) {
            // A score of -1 with an empty avatarUrl shows numberImages[0]. So does a URL load that
            // throws.
            if (!GameState.getInstance().player.avatarUrl.equals("")) {
                try {
                    this.screen.inviteService.load(null, GameState.getInstance().player.avatarUrl, this.screen.avatarImage, GameState.getInstance().player.name);
                } catch (Exception e) {
                    this.screen.avatarImage.setDrawable(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().numberImages[0]));
                    e.printStackTrace();
                }
            } else {
                this.screen.avatarImage.setDrawable(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().numberImages[0]));
            }
        } else {
            // Any other score is used directly as the index into numberImages, so it must lie
            // within that array's bounds.
            this.screen.avatarImage.setDrawable(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().numberImages[GameState.getInstance().player.score]));
        }

    }
}
