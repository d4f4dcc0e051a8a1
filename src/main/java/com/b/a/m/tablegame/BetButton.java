/*
 * Button for the betting table whose click opens the betDialog of the owning screen, reached
 * through owner.screen.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.ui.GameButton;

final class BetButton extends GameButton
{
    final BettingTableScreen owner;

    BetButton(BettingTableScreen ac, String text,
              aj atl, e font, com.badlogic.gdx.graphics.b c)
    {
        super(text, atl, font, c);
        this.owner = ac;
    }

    @Override
    public final void onClick()
    {
        owner.screen.betDialog.show();
    }
}
