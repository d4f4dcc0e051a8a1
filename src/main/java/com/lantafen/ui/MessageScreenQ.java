/*
 * Popup wrapper around a MessageScreen2; showMessage passes a MessageUpdater built from that
 * screen and the quest to com.badlogic.gdx.h.a.a, then refreshes the popup.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.b.a.model.QuestInfo;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;

public final class MessageScreenQ extends BaseScreen {
    public MessageScreenQ(Stage stage, CardGame game) {
        super(stage, game);
    }

    public final void showMessage(QuestInfo quest) {
        MessageScreen2 screen = (MessageScreen2) content;
        com.badlogic.gdx.h.a.a(new MessageUpdater(screen, quest));
        refresh();
    }

    @Override
    public final void createContent() {
        content = new MessageScreen2(this.game, this);
    }
}
