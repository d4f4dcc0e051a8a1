/*
 * Input listener that passes the current GameState profile to GameScreen.profileView on each
 * click.
 */
package com.game.client.menu;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;
import com.game.screen.GameScreen;

/**
 * Refreshes the player info view with the current profile
 */
final class RefreshPlayerInfoListener extends InputListener {
    final LobbyScreen menu;
    final GameScreen ui;

    RefreshPlayerInfoListener(LobbyScreen lobby, GameScreen gameScreen) {
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The profile is read from GameState at click time, so the view gets whatever profile the
        // singleton holds at that moment.
        this.ui.profileView.showProfile(GameState.getInstance().profile);
    }
}
