/*
 * Does nothing unless the screen has started. Otherwise it lays the cup out with animateSelect for
 * the given ids and hides the result label and card background. It then records where each card
 * landed and calls b(0f, 0f) on each found card. Each found card then gets a 0.3 second moveTo
 * back to its recorded ax/ay.
 */
package com.evvitra.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.f.a.Actions;

final class CardResetTask implements Runnable
{
   final ScrollScreen screen;
   final int[]        cardIds;

   CardResetTask(ScrollScreen sc, int[] ids)
   {
      this.screen = sc;
      this.cardIds = ids;
   }
   
  
   @Override
   final public void run()
   {
         if (screen.started)
         {
            // Filled in cardIds order; an id with no card records (0,0) as filler and is left out
            // of the animation loop.
            Vector2[] arr2 = new Vector2[this.cardIds.length];
            for (int f = 0; f < this.screen.cup.cards.size(); f++)
            {
               this.screen.cup.getCard(f).m();
            }
            this.screen.cup.animateSelect(this.cardIds, false, false, false);
            screen.resultLabel.visible = false;
            screen.cardBackground.visible = false;
            for (int i = 0; i < this.cardIds.length; i++)
            {
               if (this.screen.cup.findCard(this.cardIds[i]) != null)
                  arr2[i] = new Vector2(this.screen.cup
                        .findCard(this.cardIds[i]).ax,
                        this.screen.cup.findCard(this.cardIds[i]).ay);
               else
                  arr2[i] = new Vector2(0f, 0f);
            }
            for (int i = 0; i < this.cardIds.length; i++)
            {
               if (this.screen.cup.findCard(this.cardIds[i]) != null)
               {
                  this.screen.cup.findCard(this.cardIds[i]).b(0f, 0f);
                  this.screen.cup.findCard(this.cardIds[i]).a(
                        Actions.moveTo(arr2[i].x, arr2[i].y, 0.3f, null));
               }
            }
         } 
   }
}
