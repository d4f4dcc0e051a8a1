/*
 * Once the tableau screen has started, lays the cup out for the given ids and hides the result
 * label and card background. It then records each found card's new ax/ay and moves it there over
 * 0.3 seconds after calling b(0f, 0f). Seat 3 then gets cup.k(0) in either case.
 */
package com.evvitra.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.f.a.Actions;

final class TableauResetTask implements Runnable
{
   final TableauScreen screen;
   final int[]        cardIds;

   TableauResetTask(TableauScreen sc, int[] ids)
   {
      this.screen = sc;
      this.cardIds = ids;
   }
   
  
  @Override
  final public void run()
   {
         if (this.screen.started)
         {
            // Stored in cardIds order; an id findCard misses records (0,0) and is not animated.
            Vector2[] arr2 = new Vector2[this.cardIds.length];
            for (int f = 0; f < this.screen.cup.cards.size(); f++)
            {
               this.screen.cup.getCard(f).m();
            }
            this.screen.cup.animateSelect(this.cardIds, false, false, false);
            this.screen.resultLabel.visible = false;
            this.screen.cardBackground.visible = false;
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
         // This check sits outside the started check, so seat 3 gets it even when nothing was
         // animated.
         if (this.screen.seat == 3){
        	 this.screen.cup.k(0);
         }
   }
}
