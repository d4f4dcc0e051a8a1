/*
 * Callback that VersionCheckAction gives to the update dialog. Its execute body is empty, so the
 * dialog's answer runs nothing here.
 */
package com.game.client.menu;

import com.cymetec.client.common.Callback;

final class VersionUpdateCallback implements Callback {
    final VersionCheckAction owner;

    VersionUpdateCallback(VersionCheckAction action) {
        this.owner = action;
    }

    @Override
    public final void execute() {

    }
}
