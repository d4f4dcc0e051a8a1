/*
 * Action button placed as dealButton by GameTable.initExtras; a click calls
 * PacketSender.sendResume and nothing else.
 */
package com.game.base;

import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

final class ResetButton extends GameButton {
    ResetButton(GameTable table, String text, com.badlogic.gdx.graphics.g2d.aj region,
            com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
        super(text, region, font, color);
        this.table = table;
    }

    @Override
    public final void onClick() {
        PacketSender.sendResume();
    }

    final GameTable table;
}
