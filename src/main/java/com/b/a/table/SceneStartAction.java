/*
 * Button whose click first refreshes the table manager of the TableScreen's screen and then calls
 * PacketSender.sendRefresh.
 */
package com.b.a.table;

import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;
import com.game.base.TableScreen;

final class SceneStartAction extends GameButton {
    SceneStartAction(SeatView seatView, String text, com.badlogic.gdx.graphics.g2d.aj sprite, TableScreen tableScreen) {
        super(text, sprite);
        screen = seatView;
        scene = tableScreen;
    }

    final SeatView screen;
    final TableScreen scene;

    @Override
    public final void onClick() {
        scene.screen.tableManager.refresh();
        PacketSender.sendRefresh();
    }
}
