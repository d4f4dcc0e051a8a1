/*
 * When run, sets the owner's messageLabel2 text back to "0".
 */
package com.b.a.m.tablegame;

final class ResetLabelRunnable
  implements Runnable
{
  final BettingScreen owner;
  
  ResetLabelRunnable(BettingScreen paramBettingScreen)
  {
    this.owner = paramBettingScreen;
  }
  
  @Override
  public final void run()
  {
    this.owner.messageLabel2.setText("0");
  }
}
