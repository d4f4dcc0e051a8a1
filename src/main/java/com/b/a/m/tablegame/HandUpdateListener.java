/*
 * When the hand is ready, copies the owner's countdownTimer value, truncated to a long, into
 * lastClickTime and shows it formatted in messageLabel2. Any exception is ignored.
 */
package com.b.a.m.tablegame;

import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.ChangeListener.EventListener;

final class HandUpdateListener
  extends EventListener
{
  final BettingScreen owner;
  
  HandUpdateListener(BettingScreen paramBettingScreen)
  {
    super();
    this.owner = paramBettingScreen;
  }
  
  @Override
  public final void onHandReady(Actor paramCardView)
  {
    try
    {
      this.owner.lastClickTime = (long)this.owner.countdownTimer.value;
      this.owner.messageLabel2.setText(GameState.formatNumber((long)this.owner.countdownTimer.value));
    }
    catch (Exception localException) {}
  }
}
