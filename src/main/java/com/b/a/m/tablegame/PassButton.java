/*
 * Pass button for the betting table: a click sends PacketSender.sendResume and hides the owner
 * screen's skip and play buttons until a turn handler shows them again.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

final class PassButton extends GameButton
{
    final BettingTableScreen owner;

    PassButton(BettingTableScreen ac, String text,
               aj atl, e font, com.badlogic.gdx.graphics.b c)
    {
        super(text, atl, font, c);
        this.owner = ac;
    }

    @Override
    public final void onClick()
    {
        PacketSender.sendResume();
        owner.skipButton.visible = false;
        owner.playButton.visible = false;
    }
}
