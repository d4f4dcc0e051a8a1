/*
 * Once the reveal move ends, selects the pile's cards from the screen's getSlotValues.
 */
package com.evvitra.screen;

final class PileUpdateTask implements Runnable
{
   final PileRevealTask revealTask;

   PileUpdateTask(PileRevealTask task)
   {
      this.revealTask = task;
   }

   @Override
   public final void run()
   {
      this.revealTask.pile.selectCards(this.revealTask.screen.getSlotValues());
   }
}
