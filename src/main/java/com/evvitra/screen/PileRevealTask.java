/*
 * Plays the flip sound, makes one pile card visible and slides it back to its recorded ax/ay over
 * GameConstants.minScale seconds. PileUpdateTask runs when the move ends. The card is looked up by
 * id; if it is absent, the last selected position is used instead. If that lookup throws, card 1
 * is used.
 */
package com.evvitra.screen;

import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;
import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Actions;

final class PileRevealTask implements Runnable
{
   final ScrollScreen screen;
   final HandLayout pile;
   final int        index;

   PileRevealTask(ScrollScreen sc, HandLayout pl, int idx)
   {
      this.screen = sc;
      this.pile = pl;
      this.index = idx;
   }

   @Override
   public final void run()
   {
      GameState.getInstance().playFlipSound();
      FaceSprite fc = pile.findCard(index);
      try
      {
         if (fc == null)
            fc = pile.getCard(pile.selectedIds.size() - 1);
      }
      catch (Exception ex)
      {
         fc = pile.getCard(1);
         ex.printStackTrace();
      }
      fc.visible = true;
      fc.m();
      float sx = fc.ax;
      float sy = fc.ay;
      // Start from the screen centre and slide back to the card's original spot
      fc.b((float) 400 - fc.az / 2f - pile.ar.ax, (float) 240 - fc
            .aA
            / 2f - pile.ar.ay);
      Runnable onComplete = new PileUpdateTask(this);
      fc.a(Actions.sequence(Actions.moveTo(sx, sy, GameConstants.minScale, null), Actions
            .run(onComplete)));
   }
}
