/*
 * Button with the same action as ReloadTableTaskA: a local table-manager refresh followed by
 * PacketSender.sendRefresh.
 */
package com.b.a.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.handler.PacketSender;
import com.game.base.TableScreen;
import com.b.a.ui.GameButton;

final class ReloadTableTaskB extends GameButton {
   final SeatView owner;
   final TableScreen screen;

   ReloadTableTaskB(SeatView owner, String text, TextureRegion region, TableScreen screen) {
      super(text, region);
      this.owner = owner;
      this.screen = screen;
   }

   public final void onClick() {
      this.screen.screen.tableManager.refresh();
      PacketSender.sendRefresh();
   }
}
