/*
 * Seat-menu button that sends a packet with command byte 41 carrying the seat's userName. It then
 * toggles the seat's action panel the same way SendCommandTask does, keeping the menu part hidden
 * at tables of more than four players or with game id 3.
 */
package com.b.a.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.game.base.TableScreen;
import com.b.a.ui.GameButton;
import java.io.IOException;

final class SendRequestTask extends GameButton {
   final SeatView owner;
   final TableScreen screen;

   SendRequestTask(SeatView owner, String text, TextureRegion region, com.badlogic.gdx.graphics.g2d.e font, Color color, TableScreen screen) {
      super(text, region, font, color);
      this.owner = owner;
      this.screen = screen;
   }

   public final void onClick() {
      boolean menuVisible = true;
      String userId = this.owner.userName;
      Packet packet = new Packet((byte)41);

      try {
         // A write failure is only printed; the packet is still sent afterwards.
         packet.out.writeUTF(userId);
      } catch (IOException e) {
         e.printStackTrace();
      }

      NetworkManager.getInstance().send(packet);
      // Example: at a four-player table with game id 1 and infoShown false, all three parts become
      // visible; with infoShown true, all three hide.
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
