/*
 * Forwards each slider change to GameTable.setBetAmount, truncating the slider's float value to an
 * int first, so 149.7 becomes 149.
 */
package com.game.base;

import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.ChangeListener.EventListener;

final class BetSliderListener extends EventListener {
   BetSliderListener(GameTable table) {
      super();
      this.table = table;
   }

   @Override
   public final void onSlide(Actor view) {
      this.table.setBetAmount((long)((int)this.table.betSlider.value));
   }

   final GameTable table;
}
