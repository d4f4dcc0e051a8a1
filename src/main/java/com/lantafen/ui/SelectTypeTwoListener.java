/*
 * Tab listener for list type 2: marks carrier3Tab and shows only carrier2Pane. When the game's
 * meldsOnTable list is not empty, it preselects the first entry with type 2 and copies fee,
 * points, detail plus currency unit, and rank into the panel.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;

final class SelectTypeTwoListener extends InputListener {

   final SmsPanel panel;
   final TopUpScreen topUpScreen;

   SelectTypeTwoListener(SmsPanel smsPanel, TopUpScreen screen) {
      this.panel = smsPanel;
      this.topUpScreen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.panel.carrier1Tab.setSelected(false);
      this.panel.carrier2Tab.setSelected(false);
      this.panel.carrier3Tab.setSelected(true);
      this.panel.carrier3Pane.visible = false;
      this.panel.carrier1Pane.visible = false;
      this.panel.carrier2Pane.visible = true;
      // With an empty list the panel keeps its previous fee, points, text and code.
      if(this.panel.screen.game.meldsOnTable.size() > 0) {
         this.panel.selectCarrierItem(0, (byte)2);
         // Long.parseLong throws on a non-numeric title, leaving selectCarrierItem already applied
         // but fee unchanged.
         this.panel.fee = Long.parseLong(this.panel.screen.game.meldsOnTable.get(0).title);
         this.panel.chipAmount = this.panel.screen.game.meldsOnTable.get(0).points;
         this.panel.numberField.a(this.panel.screen.game.meldsOnTable.get(0).detail + " " + GameState.getInstance().user.currencyUnit);
         this.panel.selectedCode = this.panel.screen.game.meldsOnTable.get(0).rank;
      }

   }
}
