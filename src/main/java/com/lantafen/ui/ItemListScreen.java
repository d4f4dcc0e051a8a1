package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Callback;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;

/**
 * Screen whose content is a ChoiceScreen; showItem sets its message and the listener that its
 * "Đồng ý" runs.
 */
public final class ItemListScreen extends BaseScreen {
    public ItemListScreen(Stage stage, CardGame game) {
        super(stage, game);
    }

    public final void showItem(String message, Callback confirmCallback) {
        ((com.lantafen.ui.ChoiceScreen) content).messageLabel.a(message);
        ((com.lantafen.ui.ChoiceScreen) content).confirmListener = confirmCallback;
        refresh();
    }

    @Override
    public final void createContent() {
        content = new com.lantafen.ui.ChoiceScreen(game, this);
    }
}
