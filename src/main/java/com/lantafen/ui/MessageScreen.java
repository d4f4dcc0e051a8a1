/*
 * Message popup around a NotificationDialog: each entry point writes the text and callback into
 * the dialog and then puts the popup up, through refresh or, in showDeferred, through a posted
 * ShowPanelRunnable. showModal turns tap-to-close off and close turns it back on, so only the
 * modal message resists a tap on the shade.
 */
package com.lantafen.ui;

import com.badlogic.gdx.Gdx;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Callback;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Skin;

public final class MessageScreen extends BaseScreen {

    // ===== CONSTRUCTORS =====
    public MessageScreen(Skin skin, CardGame g) {
        super(skin, g);
    }

    @Override
    public final void createContent() {
        content = new NotificationDialog(game, this);
    }

    @Override
    public final void close() {
        super.close();
        // Set after super.close, which only posts the closing task, so the next message is
        // tap-closable again.
        closeOnTap = true;
    }

    public final void setText(String text) {
        NotificationDialog dialog = (NotificationDialog) content;
        dialog.showMessage(text);
        // Clears any callback a previous message left, so it is not run for this one.
        dialog.callback = null;
        refresh();
    }

    public final void setTextWithCallback(String text, Callback callback) {
        ((NotificationDialog) content).showMessage(text);
        ((NotificationDialog) content).callback = callback;
        refresh();
    }
    
    public final void showDeferred(String text, Callback callback) {
        ((NotificationDialog) content).showMessage(text);
        ((NotificationDialog) content).callback = callback;
        Gdx.app.postRunnable(new ShowPanelRunnable(this));
    }

    public final void showModal(String text, Callback callback) {
        closeOnTap = false;
        ((NotificationDialog) content).showMessage(text);
        ((NotificationDialog) content).callback = callback;
        refresh();
    }

    /** The message popup under the names its callers use: each shows the text as setText does. */
    public final void show(String text) {
        setText(text);
    }

    public final void showMessage(String text) {
        setText(text);
    }

    public final void a(String text) {
        setText(text);
    }
}
