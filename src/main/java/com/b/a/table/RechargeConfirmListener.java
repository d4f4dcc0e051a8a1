package com.b.a.table;

import com.cymetec.client.common.Callback;
import com.game.client.settings.Settings;

/**
 * Confirm handler that opens the shop only when sound is enabled in settings.
 */
final class RechargeConfirmListener implements Callback {
   final BetClickTask owner;

   RechargeConfirmListener(BetClickTask owner) {
      this.owner = owner;
   }

   public final void execute() {
      if (Settings.soundEnabled) {
         this.owner.screen.screen.shop.open();
      }

   }
}
