/*
 * Hides the deal screen's result flash; showOutcome schedules it 10 seconds after showing it.
 */
package com.evvitra.screen;

final class LabelHideTask implements Runnable
{
   final DealScreen screen;

   LabelHideTask(DealScreen sc)
   {
      this.screen = sc;
   }

   @Override
   public final void run()
   {
      this.screen.resultFlash.visible = false;
   }
}
