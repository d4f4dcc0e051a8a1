/*
 * Sends each card of one of seat 0's piles toward its target spot by posting a MoveFinisher to the
 * render thread for each card. Zone 0 uses position indices 0–2, zone 1 uses 3–7 and zone 2 uses
 * 8–12.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.Gdx;

final class ShowSlotCardsTask implements Runnable {

  final int slotIndex;
  final ArrangeScreen owner;
  final boolean moveFlag;

  ShowSlotCardsTask(ArrangeScreen screen,
      int zone) {
    owner = screen;
    slotIndex = zone;
    moveFlag = false;
  }

  @Override
  public void run() {
    float targetX = 0f;
    float targetY = 0f;
    for (int i = 0; i < owner.seats[0].piles[slotIndex].cards
        .size(); i++) {
      // The constructor fixes moveFlag to false, so the start-position branch is the one taken.
      if (moveFlag) {
        switch (slotIndex) {
        case 0: // top zone
          targetX = owner.seats[0].cardArrangedPositions[i].d;
          targetY = owner.seats[0].cardArrangedPositions[i].e;
          break;
        case 1:
          targetX = owner.seats[0].cardArrangedPositions[i + 3].d;
          targetY = owner.seats[0].cardArrangedPositions[i + 3].e;
          break;
        case 2:
          targetX = owner.seats[0].cardArrangedPositions[i + 8].d;
          targetY = owner.seats[0].cardArrangedPositions[i + 8].e;
          break;
        }
      } else {
        switch (slotIndex) {
        case 0: // top zone
          targetX = owner.seats[0].cardStartPositions[i].d;
          targetY = owner.seats[0].cardStartPositions[i].e;
          break;
        case 1: // mid
          // Example: zone 1, card 2 targets cardStartPositions[5].
          targetX = owner.seats[0].cardStartPositions[i + 3].d;
          targetY = owner.seats[0].cardStartPositions[i + 3].e;
          break;
        case 2:
          targetX = owner.seats[0].cardStartPositions[i + 8].d;
          targetY = owner.seats[0].cardStartPositions[i + 8].e;
          break;
        }
      }

      // Each move keeps the card's current frameIndex.
      Gdx.app.postRunnable(new MoveFinisher(
          owner,
          owner.seats[0].piles[slotIndex].getCard(i),
          owner.seats[0].piles[slotIndex].getCard(i).frameIndex, targetX, targetY));
    }
  }
}
