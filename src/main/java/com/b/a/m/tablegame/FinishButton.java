/*
 * Finish button for seat 0, which does nothing while the table is locked or settled. It first
 * checks that card 2 of pile 0 is visible and holds a frame of 51 or less. It then packs the
 * piles, sorted by rank, into thirteen values in the order pile 2, pile 1, pile 0. It slides all
 * three piles to their arranged positions in parallel and passes the values to ButtonUpdater 0.5 s
 * later.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actions.ParallelAction;
import com.b.a.ui.GameButton;

final class FinishButton extends GameButton {

  final ArrangeScreen owner;

  FinishButton(ArrangeScreen screen, String caption,
      com.badlogic.gdx.graphics.g2d.aj region,
      com.badlogic.gdx.graphics.g2d.e font,
      com.badlogic.gdx.graphics.b color) {
    super(caption, region, font, color);
    this.owner = screen;
  }

  @Override
  public void onClick() {

    if (owner.lockedFlag) {
      return;
    }
    if (owner.settledFlag) {
      return;
    }

    boolean validFlag = false;
    // A frame above 51, such as the 52 placeholder, or a hidden third card means no real hand is
    // in place, so nothing is sent.
    if (owner.seats[0].piles[0].getCard(2).visible) {
      if (owner.seats[0].piles[0].getCard(2).frameIndex <= 51)
        validFlag = true;
    }

    if (validFlag) {
      int[] cardsData = new int[13];
      int[] topCardsData = com.lantafen.meld.HandEvaluator
          .sortByRank(owner.seats[0].piles[2].getCardValues());
      int[] midCardsData = com.lantafen.meld.HandEvaluator
          .sortByRank(owner.seats[0].piles[1].getCardValues());
      int[] longCardsData = com.lantafen.meld.HandEvaluator
          .sortByRank(owner.seats[0].piles[0].getCardValues());

      int index = 0;
      for (int i = 0; i < topCardsData.length; i++) {
        index = i;
        cardsData[index] = topCardsData[i];
      }

      // Slots 5–9 take pile 1's values, so i = 6 reads midCardsData[1].
      for (int i = 5; i < 5 + midCardsData.length; i++) {
        index = i;
        cardsData[index] = midCardsData[index - 5];
      }

      for (int i = 10; i < 10 + longCardsData.length; i++) {
        index = i;
        cardsData[index] = longCardsData[index - 10];
      }

      // Setting this stops render's two-second auto-submit from sending the hand a second time.
      owner.finishedFlag = true;

      /*
       * --- Move slot
       */
      Action abTopStartSlot = owner.makeSlotAction(0);
      Action abMidSlot = owner.makeSlotAction(1);
      Action abLongSlot = owner.makeSlotAction(2);

      ParallelAction aSlotActions = Actions
          .action(ParallelAction.class);
      aSlotActions.addAction(abTopStartSlot);
      aSlotActions.addAction(abMidSlot);
      aSlotActions.addAction(abLongSlot);

      Action aButtonDelay = Actions
          .delay(0.5f);
      Action aButtonUpdate = new ButtonUpdater(owner,
          cardsData);
      Action abActions = Actions
          .sequence(aSlotActions, aButtonDelay,
              aButtonUpdate);

      owner.addAction(abActions);
    }

    // Once past the two guards, the button and icons are hidden even when the hand was not valid.
    owner.finishButton.visible = false;
    owner.bonusIconOne.visible = owner.bonusIconTwo.visible = owner.bonusIconThree.visible = owner.lungIcon.visible = false;

  }
}
