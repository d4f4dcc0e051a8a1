/*
 * Hides the deal screen's spinner; showOutcome schedules it 10 seconds after a result.
 */
package com.evvitra.screen;

final class FooterHideTask implements Runnable
{
   final DealScreen screen;

   FooterHideTask(DealScreen sc)
   {
      this.screen = sc;
   }

   @Override
   public final void run()
   {
      this.screen.spinner.visible = false;
   }
}
