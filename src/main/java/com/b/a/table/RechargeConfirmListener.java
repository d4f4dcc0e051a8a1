/*
 * Dialog callback for the no-money prompt. It opens the shop only when
 * GameConstants.dialogConfirmed is set and otherwise does nothing.
 */
package com.b.a.table;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

final class RechargeConfirmListener implements Callback {
   final BetClickTask owner;

   RechargeConfirmListener(BetClickTask owner) {
      this.owner = owner;
   }

   public final void execute() {
      if (GameConstants.dialogConfirmed) {
         this.owner.screen.screen.shop.open();
      }

   }
}
