/*
 * Handles a click on one lobby table and leads to one of three outcomes. It first copies that
 * table's SessionStats into the GameState singleton. A player for whom hasInsufficientChips is
 * true gets a deposit offer, and one whose balance is below the table minimum gets a top-up or
 * exchange offer. Anyone else joins, either through joinPanel or by sending a request after the
 * waiting dialog. Both offers end in callbacks that reach the payment screen through
 * menu.gameScreen.
 */
package com.game.client.menu;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.model.PlayerProfile;
import com.b.a.model.SessionStats;
import com.b.a.table.GameState;
import com.lantafen.ui.AnimalDialogScreen;
import com.game.handler.PacketSender;

/**
 * Listener for when player clicks to join a game table
 */
final class TableBuyInListener extends InputListener {
    final LobbyScreen menu;
    /**
     * Row data for the table this listener belongs to. Its field names differ from the GameState
     * fields they fill; for example, elapsed fills minChips and bestTime fills tableLimit.
     */
    final SessionStats tableInfo;

    TableBuyInListener(LobbyScreen lobby, SessionStats tableInfo) {
        this.menu = lobby;
        this.tableInfo = tableInfo;
    }

    /**
     * The copy runs before any check, so GameState holds this table's values even when the player
     * is refused.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Copy the selected table's settings into the game state
        GameState.getInstance().minChips = this.tableInfo.elapsed;
        GameState.getInstance().tableLevel = this.tableInfo.level;
        GameState.getInstance().tableLimit = this.tableInfo.bestTime;
        GameState.getInstance().currencyType = this.tableInfo.combo;
        GameState.getInstance().tableCoins = this.tableInfo.coins;
        GameState.getInstance().tableWidth = (short) this.tableInfo.width;
        // The least and most chips to take to the table, as the table's "Rút Tiền" offers them.
        GameState.getInstance().chips = this.tableInfo.elapsed;
        // chips and bank take the same elapsed and bestTime values as minChips and tableLimit.
        GameState.getInstance().bank = this.tableInfo.bestTime;
        // A currencyType of 0 selects gems and any other value selects energy. CreateTableAction
        // tests for 1 instead, so the two agree for 0 and 1.
        long playerCurrency = GameState.getInstance().currencyType == 0 ? GameState.getInstance().profile.gems
                : GameState.getInstance().profile.energy;
        // Check if the user has enough chips with which to join the match, abort if no chips left at all
        if (GameState.getInstance().hasInsufficientChips()) {
            // This branch is tested first, so a player it matches sees the deposit offer even if
            // the table minimum check would also fail.
            this.menu.gameScreen.confirmDialog.showDialog(
                    "Bạn không còn tiền. Bạn có muốn nạp tiền không?",
                    "", new DepositConfirmCallback(this));
        } else if (playerCurrency < GameState.getInstance().minChips) {
            // For example, with minChips at 5000, a balance of 3000 lands here because 3000 <
            // 5000, while a balance of exactly 5000 goes on to join.
            AnimalDialogScreen animalDialogScreen = this.menu.gameScreen.confirmDialog;
            StringBuilder builder = new StringBuilder("Bạn cần có ít nhất ")
                    .append(GameState.formatNumber(GameState.getInstance().minChips));
            int currencyType = GameState.getInstance().currencyType;
            // A currencyType of 0 asks to top up Chip and other values ask to exchange for more;
            // either way, ChipChangeCallback opens the payment screen.
            animalDialogScreen.showDialog(
                    builder.append("Chip để vào bàn. ").append(
                            GameState.getInstance().currencyType == 0
                                    ? "Bạn muốn nạp thêm Chip?"
                                    : "Bạn có muốn đổi thêm Chip?").toString(),
                    "", new ChipChangeCallback(this));
        } else {
            // We have enough chips, join the table in the way the current mode requires
            GameState.getInstance().currentLevel = GameState.getInstance().tableLevel = this.tableInfo.level;
            // currentLevel and tableLevel were just set to the table level. When selectedIndex is
            // 8, 2 or 5, joinPanel gets the table minimum, limit and width, with zeros for the
            // rest.
            if (this.menu.gameScreen.game.selectedIndex == 8 || this.menu.gameScreen.game.selectedIndex == 2
                    || this.menu.gameScreen.game.selectedIndex == 5) {
                this.menu.gameScreen.joinPanel.setRange(this.tableInfo.elapsed,
                        this.tableInfo.bestTime, 0, this.tableInfo.width, 0, 0,
                        0);
            } else {
                // In every other case, the waiting dialog is shown before the request is sent.
                this.menu.gameScreen.waitingDialog.show();
                PlayerProfile profile = GameState.getInstance().profile;
                // Sends the table width together with an empty string and -1L.
                PacketSender.sendNamedLong(this.tableInfo.width, "", -1L);
            }
        }
    }
}
