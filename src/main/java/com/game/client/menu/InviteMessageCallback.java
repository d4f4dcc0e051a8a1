/*
 * Builds a two-line invite from a fixed greeting, a newline and GameConstants.websiteUrl, and
 * passes it to the platform's share call. It does not read GameConstants.dialogConfirmed.
 */
package com.game.client.menu;

import com.lantafen.config.GameConstants;
import com.cymetec.client.common.Callback;

final class InviteMessageCallback implements Callback {
    final InviteFriendAction owner;

    InviteMessageCallback(InviteFriendAction action) {
        this.owner = action;
    }

    @Override
    public final void execute() {
        this.owner.ui.game.platform.share(
                new StringBuilder(
                        "Mời bạn chơi game Số Đỏ\n").append(
                        GameConstants.websiteUrl).toString());
    }
}
