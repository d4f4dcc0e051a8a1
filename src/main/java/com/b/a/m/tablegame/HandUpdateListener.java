package com.b.a.m.tablegame;

import com.b.a.table.GameState;
import com.game.app.widget.CardView;
import com.game.app.widget.EventListener;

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
  public final void onHandReady(CardView paramCardView)
  {
    try
    {
      // The timer value is truncated to a whole number, and the same value is stored and shown.
      this.owner.lastClickTime = (long)this.owner.countdownTimer.value;
      this.owner.messageLabel2.setText(GameState.formatNumber((long)this.owner.countdownTimer.value));
    }
    catch (Exception localException) {}
  }
}
