/*
 * Puts index as decimal text into the result label and hides the card background, label and
 * overlay; showResult posts it for result 1 and for negatives.
 */
package com.evvitra.screen;

final class ShowIndexResetTask implements Runnable
{
   final TableauScreen screen;
   final int        index;

   ShowIndexResetTask(TableauScreen sc, int idx)
   {
      this.screen = sc;
      this.index = idx;
   }

   @Override
   public final void run()
   {
      this.screen.resultLabel.a(Integer.valueOf(this.index).toString());
      this.screen.cardBackground.visible = false;
      this.screen.resultLabel.visible = false;
      this.screen.overlay.visible = false;
   }
}
