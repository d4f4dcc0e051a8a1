package com.b.a.m.tablegame;

import com.cymetec.client.scene.Action;
import com.cymetec.client.scene.Actions;

final class ResetSlotTask implements Runnable {

  final int slotZone;
  final ArrangeScreen owner;
  final Action aSlotDestination;
  final boolean tablePortraitFlag;

  ResetSlotTask(ArrangeScreen screen,
      int slotIndex, Action move) {
    owner = screen;
    slotZone = slotIndex;
    aSlotDestination = move;
    tablePortraitFlag = false;
  }

  @Override
  public void run() {
    // Pending actions are cleared first, so an earlier move cannot fight this one. FlagUpdater
    // runs only after the move ends.
    owner.seats[0].piles[slotZone].clearActions();
    owner.seats[0].piles[slotZone]
        .addAction(Actions.sequence(
            aSlotDestination,
            new FlagUpdater(this)
            ));
  }
}
