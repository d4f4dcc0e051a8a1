/*
 * Sets the result label to index as text, so 5 becomes "5", and hides label, card background and
 * overlay; showResult posts it for results above 1.
 */
package com.evvitra.screen;

final class ShowIndexTask implements Runnable
{
   final TableauScreen screen;
   final int        index;

   ShowIndexTask(TableauScreen sc, int idx)
   {
      this.screen = sc;
      this.index = idx;
   }

   @Override
   public final void run()
   {
      this.screen.resultLabel.a(Integer.valueOf(this.index).toString());
      this.screen.resultLabel.visible = false;
      this.screen.cardBackground.visible = false;
      this.screen.overlay.visible = false;
   }
}
