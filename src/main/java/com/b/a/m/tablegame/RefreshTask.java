/*
 * Button whose click only hides the owning BettingScreen's bet panel.
 */
package com.b.a.m.tablegame;

import com.b.a.ui.GameButton;

final class RefreshTask
  extends GameButton
{
  final BettingScreen owner;
  
  RefreshTask(BettingScreen paramBettingScreen, String paramString, com.badlogic.gdx.graphics.g2d.aj paramIcon)
  {
    super(paramString, paramIcon);
    this.owner = paramBettingScreen;
  }
  
  @Override
  public final void onClick()
  {
    this.owner.hideBetPanel();
  }
}
