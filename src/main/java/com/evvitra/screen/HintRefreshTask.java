/*
 * Calls m() on the solitaire screen's hint; showOutcome posts it to the render thread.
 */
package com.evvitra.screen;

final class HintRefreshTask implements Runnable
{
   final SolitaireScreen screen;

   HintRefreshTask(SolitaireScreen sc)
   {
      this.screen = sc;
   }

   @Override
   final public void run()
   {
      this.screen.hint.m();
   }
}
