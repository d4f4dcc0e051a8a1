/*
 * Popup wrapper around a MailScreen; showHistory stores the given QuestInfo list as the mail list,
 * sets contacts to null, renders that list through showMessages and then refreshes the popup.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.b.a.model.QuestInfo;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;
import java.util.ArrayList;

public final class HistoryScreen extends BaseScreen {
    public HistoryScreen(Stage stage, CardGame game) {
        super(stage, game);
    }

    public final void showHistory(ArrayList<QuestInfo> history) {
        MailScreen mail = (MailScreen) content;
        // The caller's list object itself is stored, so later changes to it are seen through
        // mailList.
        mail.mailList = history;
        mail.contacts = null;
        mail.showMessages(mail.mailList);
        refresh();
    }

    @Override
    public final void createContent() {
        content = new MailScreen(game, this);
    }

    /** showHistory under the name DeleteConfirmListener uses. */
    public final void showMessages(ArrayList<QuestInfo> messages) {
        showHistory(messages);
    }
}
