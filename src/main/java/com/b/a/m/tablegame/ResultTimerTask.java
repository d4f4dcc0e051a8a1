/*
 * Button that sends lastClickTime only when it exceeds baseTime. For example, with baseTime 100, a
 * value of 100 is not sent but 101 is. The bet panel is hidden and finishResult runs in either
 * case.
 */
package com.b.a.m.tablegame;

import com.game.handler.PacketSender;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class ResultTimerTask
  extends GameButton
{
  final BettingScreen owner;
  
  ResultTimerTask(BettingScreen paramBettingScreen, String paramString, com.badlogic.gdx.graphics.g2d.aj paramIcon, com.badlogic.gdx.graphics.g2d.e paramFont, com.badlogic.gdx.graphics.b paramColor)
  {
    super(paramString, paramIcon, paramFont, paramColor);
    this.owner = paramBettingScreen;
  }
  
  @Override
  public final void onClick()
  {
    if (this.owner.lastClickTime > GameState.getInstance().baseTime) {
      PacketSender.sendTimestamp(this.owner.lastClickTime);
    }
    this.owner.hideBetPanel();
    BettingScreen.finishResult(this.owner);
  }
}
