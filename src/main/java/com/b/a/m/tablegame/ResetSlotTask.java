/*
 * On the render thread, clears one of seat 0's piles' pending actions, then runs the given move
 * followed by FlagUpdater.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;

final class ResetSlotTask implements Runnable {

  final int slotIndex;
  final ArrangeScreen dm;
  final Action aSlotDestination;
  final boolean unusedFlag;

  ResetSlotTask(ArrangeScreen screen,
      int slotIndex, Action move) {
    dm = screen;
    this.slotIndex = slotIndex;
    aSlotDestination = move;
    unusedFlag = false;
  }

  @Override
  public void run() {
    // Clearing first stops earlier moves from competing with this one.
    dm.seats[0].piles[slotIndex].clearActions();
    dm.seats[0].piles[slotIndex]
        .addAction(Actions.sequence(
            aSlotDestination,
            new FlagUpdater(this)
            ));
  }
}
