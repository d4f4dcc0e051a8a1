/*
 * Runnable that keeps two ints fixed at construction and, when run, passes them to
 * owner.payWinningBets, so that call can happen later.
 */
package com.b.a.ui.game;

final class DeferredAction1
  implements Runnable
{
  final XocDiaTable owner;
  final int first;
  final int second;
  
  DeferredAction1(XocDiaTable xocDiaScreen, int first, int second)
  {
    this.owner = xocDiaScreen;
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final void run()
  {
    this.owner.payWinningBets(this.first, this.second);
  }
}
