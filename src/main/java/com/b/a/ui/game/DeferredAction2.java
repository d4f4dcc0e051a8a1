/*
 * Runnable that keeps two ints fixed at construction and, when run, passes them to
 * owner.returnWinningBets, so that call can happen later.
 */
package com.b.a.ui.game;

final class DeferredAction2
  implements Runnable
{
  final XocDiaTable owner;
  final int first;
  final int second;
  
  DeferredAction2(XocDiaTable xocDiaScreen, int first, int second)
  {
    this.owner = xocDiaScreen;
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final void run()
  {
    this.owner.returnWinningBets(this.first, this.second);
  }
}
