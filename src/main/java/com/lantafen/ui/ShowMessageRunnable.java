/*
 * Runs on the render thread after NotificationDialog.showMessage posts it. It puts the message in
 * the label, then re-lays out the dialog around it, so the background height follows the text.
 */
package com.lantafen.ui;

final class ShowMessageRunnable implements Runnable {
	final NotificationDialog dialog;
	final String message;

    ShowMessageRunnable(NotificationDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
	public final void run() {
        this.dialog.messageLabel.a(this.message);
        this.dialog.messageLabel.g();
        // The background keeps its az and gets 180 plus the label's f() value, so 60 gives 240.
        // The title, message and confirm button are then re-placed from the resized background, so
        // this step must come first.
        this.dialog.background.a(this.dialog.background.az,
                180.0f + this.dialog.messageLabel.f());
        this.dialog.background.e(this.dialog.aA / 2.0f
                - this.dialog.background.aA / 2.0f);
        this.dialog.titleLabel.e(this.dialog.background.ay
                + this.dialog.background.aA - 65.0f);
        this.dialog.messageLabel.e(this.dialog.aA / 2.0f);
        // The button follows the resized background, at its ay plus 15.
        this.dialog.confirmButton.e(this.dialog.background.ay+15);
    }
}
