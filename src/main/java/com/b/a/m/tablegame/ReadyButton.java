/*
 * Ready button for the betting table: a click hides the owner screen's readyButton first, then
 * calls PacketSender.sendToggleOn.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

final class ReadyButton extends GameButton
{
    final BettingTableScreen owner;

    ReadyButton(BettingTableScreen ac, String text, aj atl,
                e font, com.badlogic.gdx.graphics.b c)
    {
        super(text, atl, font, c);
        this.owner = ac;
    }

    @Override
    public final void onClick()
    {
        owner.readyButton.visible = false;
        PacketSender.sendToggleOn();
    }
}
