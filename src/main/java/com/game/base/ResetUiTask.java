/*
 * Queued by GameTable.updateWinState when the amount reaches seat 0's lastTime: it relabels
 * doubleButton from allInLabels by gameMode, selects stand and cash-out, and zeroes progressBar.
 */
package com.game.base;

import com.lantafen.config.GameConstants;

final class ResetUiTask implements Runnable {
   ResetUiTask(GameTable table) {
      this.table = table;
   }

   @Override
   public final void run() {
      this.table.doubleButton.setLabelText(GameConstants.allInLabels[this.table.gameMode]);
      this.table.standButton.setSelected(true);
      this.table.cashOutButton.setSelected(true);
      this.table.progressBar.setValue(0);
   }

   final GameTable table;
}
