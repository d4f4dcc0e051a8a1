/*
 * Plays the local seat's marked cards. With none marked (null or empty) it shows a message and
 * sends nothing; otherwise it saves skip's visibility in skipWasVisible for showCantPlayMessage,
 * hides skip and play, and sends the ids with sendByteArray.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

/**
 * Button that plays the marked cards
 */
final class PlayCardsButton extends GameButton
{
    final BettingTableScreen owner;

    PlayCardsButton(BettingTableScreen ac, String text,
                    aj atl, e font, com.badlogic.gdx.graphics.b c)
    {
        super(text, atl, font, c);
        this.owner = ac;
    }

    @Override
    public final void onClick()
    {
        int[] cards = owner.seats[0].hand.getMarkedIds();
        if (cards == null || cards.length <= 0)
        {
            owner.screen.message.setText("Chưa chọn bài!");
        }
        else
        {
            owner.skipWasVisible = owner.skipButton.visible;
            this.owner.skipButton.visible = false;
            owner.playButton.visible = false;
            PacketSender.sendByteArray(cards);
        }
    }
}
