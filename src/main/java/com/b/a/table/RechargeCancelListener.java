/*
 * Dialog callback that opens the shop on BetClickTask's screen every time it runs, with no
 * condition.
 */
package com.b.a.table;

import com.cymetec.client.common.Callback;

final class RechargeCancelListener implements Callback {
   final BetClickTask owner;

   RechargeCancelListener(BetClickTask owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.screen.screen.shop.open();
   }
}
