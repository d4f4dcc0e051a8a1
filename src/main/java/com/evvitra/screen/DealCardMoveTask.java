/*
 * Once the deal screen has started, applies animateSelect for the given ids and hides the result
 * label and card background. It then records each found card's new ax/ay. Each such card gets
 * b(0f, 0f), followed by a 0.3 second moveTo to the recorded spot. Before the screen starts, the
 * task is a no-op.
 */
package com.evvitra.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.f.a.Actions;

final class DealCardMoveTask implements Runnable
{
   final DealScreen screen;
   final int[]        cardIds;

   DealCardMoveTask(DealScreen sc, int[] ids)
   {
      this.screen = sc;
      this.cardIds = ids;
   }
   
  
  @Override
  final public void run()
   {
         if (this.screen.started)
         {
        	 // Kept parallel to cardIds: a missing card stores (0,0) and is not animated.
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
   }
}
