/*
 * Button that calls BettingScreen.adjustTimer with twice baseTime and an upper value equal to the
 * owner's minBet, capped at ten times baseTime. For example, with baseTime 100, a minBet of 1500
 * gives 1000 and a minBet of 800 gives 800.
 */
package com.b.a.m.tablegame;

import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class ChooseTimerTask
  extends GameButton
{
  final BettingScreen owner;
  
  ChooseTimerTask(BettingScreen paramBettingScreen, String paramString, com.badlogic.gdx.graphics.g2d.aj paramIcon, com.badlogic.gdx.graphics.g2d.e paramFont, com.badlogic.gdx.graphics.b paramColor)
  {
    super(paramString, paramIcon, paramFont, paramColor);
    this.owner = paramBettingScreen;
  }
  
  @Override
  public final void onClick()
  {
    if (this.owner.minBet > GameState.getInstance().baseTime * 10L) {
      BettingScreen.adjustTimer(this.owner, GameState.getInstance().baseTime * 2L, GameState.getInstance().baseTime * 10L);
    } else {
      BettingScreen.adjustTimer(this.owner, GameState.getInstance().baseTime * 2L, this.owner.minBet);
    }
  }
}
