/*
 * One priced entry in a carrier list of SmsPanel; a click copies that entry's fields into the
 * panel as its current choice.
 */
package com.lantafen.ui;

import com.b.a.model.ScoreEntry;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class CardItemButton extends GameButton {

   /**
    * Position in loader.items, read at click time so each button finds its own entry.
    */
   final int index;
   final CardListLoader loader;

   CardItemButton(CardListLoader loader, String text, com.badlogic.gdx.graphics.g2d.aj region,
		   com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color, int index) {
	   super(text, region, font, color);
	   this.loader = loader;
	   this.index = index;
   }

   @Override
   public final void onClick() {
      // selectCarrierItem runs first with the list type (1, 2 or 3); then rank, title parsed as a
      // long, points, and detail plus the user's currency unit are stored.
      loader.owner.selectCarrierItem(index, loader.type);
      loader.owner.selectedCode = ((ScoreEntry)loader.items.get(index)).rank;
      loader.owner.fee = Long.parseLong(((ScoreEntry)loader.items.get(index)).title);
      loader.owner.chipAmount = ((ScoreEntry)loader.items.get(index)).points;
      loader.owner.numberField.a(((ScoreEntry)loader.items.get(index)).detail + " " + GameState.getInstance().user.currencyUnit);
   }
}
