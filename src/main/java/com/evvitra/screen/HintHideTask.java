/*
 * Hides the hint on the screen held by the HintShowTask that scheduled it.
 */
package com.evvitra.screen;

final class HintHideTask implements Runnable
{
   final HintShowTask showTask;

   HintHideTask(HintShowTask task)
   {
      this.showTask = task;
   }

   @Override
   public final void run()
   {
      this.showTask.screen.hint.visible = false;
   }
}
