/*
 * A Runnable that finishes one dealt card. It sets the card's scale and position and plays the
 * deal sound. After the last card of a hand when isLast is set, it refreshes the card display of
 * the seat whose cup is this HandLayout.
 */
package com.b.a.ui;

import com.b.a.table.GameState;

final class FrameUpdateTask
  implements Runnable
{
  final HandLayout owner;
  final FaceSprite screen;
  final float rotation;
  final float x;
  final float y;
  final boolean enabled;
  final int index;
  final boolean isLast;
  
  FrameUpdateTask(HandLayout owner, FaceSprite screen, float rotation, float x, float y, boolean enabled, int index, boolean isLast)
  {
    this.owner = owner;
    this.screen = screen;
    this.rotation = rotation;
    this.x = x;
    this.y = y;
    this.enabled = enabled;
    this.index = index;
    this.isLast = isLast;
  }
  
  @Override
  public final void run()
  {
    // The field named rotation holds the scale value here.
    screen.setScale(rotation); // the hand's card scale: the cards grew from 0
    screen.setPosition(x, y);
    GameState.getInstance().playDealSound();
    // after the last card is placed, update the card counter of the seat owning this hand
    if ((index == owner.selectedIds.size() - 1) && (isLast)) {
      for (int i = 0; i < owner.owner.screen.activeScreen.maxPlayers; i++) {
        if (owner.owner.screen.activeScreen.seats[i].cup == owner) {
          // Seats in a CardGameScreen hide the card background and result label. Other screens
          // show the hand size through showCardCount and make both visible.
          if (!(owner.owner.screen.activeScreen instanceof com.b.a.m.tablegame.CardGameScreen))
          {
            owner.owner.screen.activeScreen.seats[i].showCardCount(owner.selectedIds.size());
            owner.owner.screen.activeScreen.seats[i].cardBackground.visible = true;
            owner.owner.screen.activeScreen.seats[i].resultLabel.visible = true;
          }
          else
          {
            owner.owner.screen.activeScreen.seats[i].cardBackground.visible = false;
            owner.owner.screen.activeScreen.seats[i].resultLabel.visible = false;
          }
        }
      }
    }
  }
}
