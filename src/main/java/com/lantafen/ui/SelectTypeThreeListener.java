/*
 * Tab listener for list type 3: marks carrier2Tab and shows only carrier3Pane. When the game's
 * lockedHands list is not empty, it preselects the first entry with type 3 and copies fee, points,
 * detail plus currency unit, and rank into the panel.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;

final class SelectTypeThreeListener extends InputListener {

   final SmsPanel panel;
   final TopUpScreen topUpScreen;

   SelectTypeThreeListener(SmsPanel smsPanel, TopUpScreen screen) {
      this.panel = smsPanel;
      this.topUpScreen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.panel.carrier1Tab.setSelected(false);
      this.panel.carrier2Tab.setSelected(true);
      this.panel.carrier3Tab.setSelected(false);
      this.panel.carrier3Pane.visible = true;
      this.panel.carrier1Pane.visible = false;
      this.panel.carrier2Pane.visible = false;
      // With an empty list the panel keeps its previous fee, points, text and code.
      if(this.panel.screen.game.lockedHands.size() > 0) {
         this.panel.selectCarrierItem(0, (byte)3);
         // Long.parseLong throws on a non-numeric title, leaving selectCarrierItem already applied
         // but fee unchanged.
         this.panel.fee = Long.parseLong(this.panel.screen.game.lockedHands.get(0).title);
         this.panel.chipAmount = this.panel.screen.game.lockedHands.get(0).points;
         this.panel.numberField.a(this.panel.screen.game.lockedHands.get(0).detail + " " + GameState.getInstance().user.currencyUnit);
         this.panel.selectedCode = this.panel.screen.game.lockedHands.get(0).rank;
      }

   }
}
