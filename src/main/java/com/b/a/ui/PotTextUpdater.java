/*
 * Sets the pot label on the render thread to the amount formatted by GameState.formatNumber, so
 * 250000 shows "250,000".
 */
package com.b.a.ui;

import com.b.a.table.GameState;

final class PotTextUpdater implements Runnable {
   final PotWidget owner;
   final long value;

   PotTextUpdater(PotWidget owner, long value) {
      this.owner = owner;
      this.value = value;
   }

   public final void run() {
      this.owner.potLabel.setText("" + GameState.formatNumber(this.value));
   }
}
