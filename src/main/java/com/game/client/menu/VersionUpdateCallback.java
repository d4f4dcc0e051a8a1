/*
 * Runs when the update prompt is accepted: it closes the network connection first, then acts on
 * the screen of the button that raised the prompt.
 */
package com.game.client.menu;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.b.a.net.NetworkManager;

final class VersionUpdateCallback implements Callback {
    final VersionCheckAction owner;

    VersionUpdateCallback(VersionCheckAction action) {
        this.owner = action;
    }

    /** "Đồng ý" to the update: disconnects, opens the site and exits. */
    @Override
    public final void execute() {
        NetworkManager.getInstance().disconnect();
        com.badlogic.gdx.h.f.a(GameConstants.websiteUrl);
        com.badlogic.gdx.h.a.e();
        // The GameScreen is reached through the owner field, which is why the callback keeps a
        // reference to the action.
        this.owner.ui.screenId = -1;
    }
}
