package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Callback;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;

/**
 * Notification screen that cannot be closed by tapping outside; content is always a
 * NotificationScreen.
 */
public final class AnimalDialogScreen extends BaseScreen {
    public AnimalDialogScreen(Stage stage, CardGame game) {
        super(stage, game);
        closeOnTap = false;
    }

    /**
     * Sets only the confirm listener, so any close listener from an earlier call stays in place.
     */
    public final void showDialog(String text, String title, Callback confirmCallback) {
        ((com.lantafen.ui.NotificationScreen) content).showMessage(text, title);
        ((com.lantafen.ui.NotificationScreen) content).confirmListener = confirmCallback;
        refresh();
    }

    /**
     * Sets both listeners before refreshing, so the refreshed screen shows them.
     */
    public final void showDialogWithCallbacks(String text, String title, Callback confirmCallback, Callback closeCallback) {
        ((com.lantafen.ui.NotificationScreen) content).showMessage(text, title);
        ((com.lantafen.ui.NotificationScreen) content).confirmListener = confirmCallback;
        ((com.lantafen.ui.NotificationScreen) content).closeListener = closeCallback;
        refresh();
    }

    @Override
    public final void createContent() {
        content = new com.lantafen.ui.NotificationScreen(game, this);
    }

    /**
     * The confirm dialog under the names its callers use: the callback runs when "Đồng ý" is
     * pressed; the X only closes it, whatever an earlier prompt's X did.
     */
    public final void show(String text, String title, Callback onConfirm) {
        showDialogWithCallbacks(text, title, onConfirm, null);
    }

    public final void showConfirm(String text, String title, Callback onConfirm) {
        showDialogWithCallbacks(text, title, onConfirm, null);
    }

    public final void a(String text, String title, Callback onConfirm) {
        showDialogWithCallbacks(text, title, onConfirm, null);
    }

    public final void showMessage(String text, Callback onConfirm) {
        showDialogWithCallbacks(text, "", onConfirm, null);
    }

    public final void showNotice(String text) {
        showDialogWithCallbacks(text, "", null, null);
    }
}
