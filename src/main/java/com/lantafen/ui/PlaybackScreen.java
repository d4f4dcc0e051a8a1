/*
 * Popup around a WithdrawScreen; setRange and its aliases join and showBet fill it in and show it.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Skin;
import com.b.a.table.GameState;

public final class PlaybackScreen extends BaseScreen {

    public PlaybackScreen(Skin skin, CardGame g) {
        super(skin, g);
    }

    public final void setRange(long balance, long max, int minStep, int maxStep, int rowCount,
            int columnCount, int pageCount) {
        // limit comes from profile.gems when gameMode is 0 and from profile.energy otherwise, and
        // caps both balance and max; for example, limit 500, balance 800 and max 1000 give balance
        // 500 and max 500.
        WithdrawScreen ws = (WithdrawScreen) content;
        ws.limit = 0;
        if (GameState.getInstance().gameMode == 0) {
            ws.limit = GameState.getInstance().profile.gems;
        } else {
            ws.limit = GameState.getInstance().profile.energy;
        }

        if (max > ws.limit) {
            max = ws.limit;
        }
        if (ws.limit < balance) {
            balance = ws.limit;
        }

        ws.balance = balance;
        ws.maxAmount = max;
        ws.amountValueLabel.setText(GameState.formatNumber(balance));
        GameState.getInstance().withdrawBalance = balance;
        GameState.getInstance().withdrawMax = max;

        // The last five arguments are copied as they stand: minStep to mode, maxStep to slotId,
        // rowCount to slotRow, columnCount to moveType, pageCount to stage.
        ws.mode = minStep;
        ws.slotId = maxStep;
        ws.slotRow = rowCount;
        ws.moveType = columnCount;
        ws.stage = pageCount;

        max = (max > ws.limit) ? ws.limit : max;
        ws.selectedAmount = balance;

        // The slider may not exist yet; when it does, it spans the capped balance to max and
        // starts at balance.
        if (ws.amountSlider != null) {
            ws.amountSlider.setRange(balance, max);
            ws.amountSlider.setValue(balance);
        }
        refresh();
    }

    @Override
    public final void createContent() {
        content = new WithdrawScreen(game, this);
    }

    /** setRange under the names the buy-in callers use; each then shows the popup. */
    public final void join(long balance, long max, int minStep, int maxStep, int rowCount,
            int columnCount, int pageCount) {
        setRange(balance, max, minStep, maxStep, rowCount, columnCount, pageCount);
    }

    public final void showBet(long balance, long max, int minStep, int maxStep, int rowCount,
            int columnCount, int pageCount) {
        setRange(balance, max, minStep, maxStep, rowCount, columnCount, pageCount);
    }
}
