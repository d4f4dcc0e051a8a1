/*
 * Tap handler on a seat. Spectators only toggle that seat's info part. For everyone else, seat 0
 * opens the profile dialog with the GameState profile. Any other seat first hides every seat's
 * card set and info button, then toggles its own action panel, showing the menu part only at
 * tables of at most four players whose game id isn't 3.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.game.base.TableScreen;

final class TableClickListener extends InputListener {
   final SeatView owner;
   final TableScreen screen;

   TableClickListener(SeatView owner, TableScreen screen) {
      this.owner = owner;
      this.screen = screen;
   }

   public final void clicked(InputEvent event, float x, float y) {
      boolean menuVisible = true;
      super.clicked(event, x, y);
      if (!GameState.getInstance().spectating) {
         if (this.owner.seat == 0) {
            this.screen.screen.profileDialog.show(GameState.getInstance().profile);
         } else {
            // The loop runs up to maxPlayers, so the seats array needs at least that many entries.
            for(int i = 0; i < this.screen.maxPlayers; ++i) {
               this.screen.seats[i].cardSet.visible = false;
               this.screen.seats[i].infoButton.visible = false;
            }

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
      } else {
         // For spectators the menu and detail parts stay hidden and only the info part flips.
         this.owner.showActions(false, !this.owner.infoShown, false);
      }

   }
}
