/*
 * Popup wrapper whose createContent builds an InAppDialog; it also holds a historyItems list that
 * starts empty and a placeholderItem built in the constructor with one string for all three
 * arguments.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.lantafen.game.model.HistoryEntry;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;
import java.util.ArrayList;

public final class TransferScreen extends BaseScreen {
    ArrayList<HistoryEntry> historyItems = new ArrayList<HistoryEntry>();
    HistoryEntry placeholderItem;

    public TransferScreen(Stage stage, CardGame game) {
        super(stage, game);
        placeholderItem = new HistoryEntry("asas", "asas", "asas");
    }

    @Override
    public final void createContent() {
        content = new InAppDialog(game, this);
    }
}
