/*
 * Popup that shows a PlayerInfoDialog filled from a given profile.
 */
package com.lantafen.ui;

import com.badlogic.gdx.Gdx;
import com.lantafen.game.CardGame;
import com.b.a.model.PlayerProfile;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Skin;

public final class ItemScreen extends BaseScreen {

    public ItemScreen(Skin skin, CardGame g) {
        super(skin, g);
    }

    @Override
    public final void createContent() {
        content = new PlayerInfoDialog(game, this);
    }

    public final void showProfile(PlayerProfile profile) {
        // The updater is posted before refresh posts its own task, and posted runnables run in
        // order, so the dialog is filled before the popup goes up; the cast holds because
        // createContent always makes a PlayerInfoDialog.
        Gdx.app.postRunnable(new PlayerInfoUpdater((PlayerInfoDialog) content, profile));
        refresh();
    }

    /** showProfile under the name the seats use. */
    public final void show(PlayerProfile profile) {
        showProfile(profile);
    }
}
