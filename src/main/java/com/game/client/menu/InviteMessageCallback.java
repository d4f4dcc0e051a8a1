package com.game.client.menu;

import com.b.a.table.GameState;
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
                        GameState.getInstance().downloadUrl).toString());
    }
}
