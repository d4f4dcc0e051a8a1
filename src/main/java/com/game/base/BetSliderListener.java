package com.game.base;

import com.game.client.scene.CardView;
import com.game.client.scene.EventListener;

/**
 * Passes each slider change to setBetAmount, which clamps and rounds it.
 */
final class BetSliderListener extends EventListener {
   BetSliderListener(GameTable table) {
      super();
      this.table = table;
   }

   @Override
   public final void onSlide(CardView view) {
      // The slider value is cut to int before widening, so fractions are dropped and large values
      // wrap.
      this.table.setBetAmount((long)((int)this.table.betSlider.value));
   }

   final GameTable table;
}
