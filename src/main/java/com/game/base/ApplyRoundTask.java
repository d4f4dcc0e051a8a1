/*
 * Runnable that settles one paid-out player: when run, it passes the SaveData at the stored index
 * of the stored list to GameTable.settleRound.
 */
package com.game.base;

import com.b.a.model.SaveData;

import java.util.Vector;

final class ApplyRoundTask implements Runnable {
   ApplyRoundTask(GameTable table, Vector seatList, int index) {
      this.table = table;
      this.seatList = seatList;
      this.index = index;
   }

   @Override
   public final void run() {
      this.table.settleRound((SaveData)this.seatList.get(this.index));
   }

   final GameTable table;
   final Vector seatList;
   final int index;
}
