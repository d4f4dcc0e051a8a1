/*
 * Seat-menu button that sends the seat's userName through PacketSender.sendTextCommand and then
 * toggles that seat's action panel. The info and detail flags both flip with infoShown. The menu
 * flag flips too, but only at tables of at most four players whose game id isn't 3; otherwise it
 * stays hidden.
 */
package com.b.a.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.handler.PacketSender;
import com.game.base.TableScreen;
import com.b.a.ui.GameButton;

final class SendCommandTask extends GameButton {
   final SeatView owner;
   final TableScreen screen;

   SendCommandTask(SeatView owner, String text, TextureRegion region, com.badlogic.gdx.graphics.g2d.e font, Color color, TableScreen screen) {
      super(text, region, font, color);
      this.owner = owner;
      this.screen = screen;
   }

   public final void onClick() {
      boolean menuVisible = true;
      // The command goes out before the panel toggles, whatever the panel's current state.
      PacketSender.sendTextCommand(this.owner.userName);
      if (this.screen.maxPlayers <= 4 && this.screen.screen.tableInfo.gameId != 3) {
         SeatView seatView = this.owner;
         menuVisible = !this.owner.infoShown;
         boolean infoVisible = !this.owner.infoShown;
         boolean detailVisible;
         if (this.owner.infoShown) {
            detailVisible = false;
         } else {
            detailVisible = true;
         }

         seatView.showActions(menuVisible, infoVisible, detailVisible);
      } else {
         SeatView seatView = this.owner;
         boolean infoVisible = !this.owner.infoShown;
         boolean detailVisible;
         if (this.owner.infoShown) {
            detailVisible = false;
         } else {
            detailVisible = true;
         }

         seatView.showActions(false, infoVisible, detailVisible);
      }

   }
}
