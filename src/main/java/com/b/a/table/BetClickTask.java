/*
 * Seat button that checks the player's balance before entering a table. A tap does nothing while
 * the table manager is busy. A short balance opens a prompt whose callback leads to the shop.
 * Otherwise the seat count is reset and the join goes either through the join panel or through a
 * table refresh, depending on the game id.
 */
package com.b.a.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lantafen.ui.AnimalDialogScreen;
import com.game.base.TableScreen;
import com.b.a.ui.GameButton;

final class BetClickTask extends GameButton {
   final SeatView owner;
   final TableScreen screen;

   BetClickTask(SeatView owner, TextureRegion region, TableScreen screen) {
      super(region);
      this.owner = owner;
      this.screen = screen;
   }

   public final void onClick() {
      if (!this.screen.screen.tableManager.busy) {
         // Currency type 0 reads gems and any other value reads energy, the same choice
         // hasInsufficientChips makes.
         long balance = GameState.getInstance().currencyType == 0 ? GameState.getInstance().profile.gems : GameState.getInstance().profile.energy;
         if (GameState.getInstance().hasInsufficientChips()) {
            this.screen.screen.dialog.showDialog("Bạn không còn tiền! Bạn có muốn nạp tiền không?", "", new RechargeConfirmListener(this));
         } else if (balance < GameState.getInstance().minChips) {
            AnimalDialogScreen dialog = this.screen.screen.dialog;
            // The minimum is formatted with GameState.formatNumber, so 2,000,000 reads "2,000K".
            StringBuilder message = (new StringBuilder("Bạn cần có ít nhât ")).append(GameState.formatNumber(GameState.getInstance().minChips)).append(" ");
            int currency = GameState.getInstance().currencyType;
            // Currency type 0 asks whether to top up more Chip; other types ask whether to
            // exchange for more.
            dialog.showDialog(message.append("Chip để vào bàn! ").append(GameState.getInstance().currencyType == 0 ? "Bạn muốn nạp thêm Chip ?" : "Bạn có muốn đổi thêmChip ?").toString(), "", new RechargeCancelListener(this));
         } else {
            GameState.getInstance().seatCount = GameState.getInstance().defaultSeatCount;
            // Game ids 8, 2 and 5 join directly with the current min and max chips and room type;
            // every other id refreshes the table manager instead.
            if (this.screen.screen.tableInfo.gameId != 8 && this.screen.screen.tableInfo.gameId != 2 && this.screen.screen.tableInfo.gameId != 5) {
               this.screen.screen.tableManager.refresh();
            } else {
               this.screen.screen.joinPanel.join(GameState.getInstance().minChips, GameState.getInstance().maxChips, 0, GameState.getInstance().roomType, 0, 0, 1);
            }

         }
      }
   }
}
