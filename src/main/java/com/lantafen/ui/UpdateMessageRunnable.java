/*
 * Posted by NotificationScreen.showMessage: sets the message, lays the label out, then resizes the
 * panel to fit and moves the title and both buttons relative to it.
 */
package com.lantafen.ui;

final class UpdateMessageRunnable implements Runnable {

    final NotificationScreen screen;

    final String message;

    final String title;

    UpdateMessageRunnable(NotificationScreen s, String string, String string2) {
        screen = s;
        message = string;
        title = string2;
    }

    @Override
    public final void run() {
        screen.messageLabel.setText(message);
        // layout runs before the resize below so getPrefHeight reflects the new wrapped text; the
        // panel's second size becomes 180 plus that value, so 60 gives 240.
        screen.messageLabel.layout();
        title.equals("");

        // Resize the panel to fit the wrapped message, then re-place the rest around it
        screen.panel.setSize(screen.panel.az, 180
                + screen.messageLabel.getPrefHeight());

        screen.panel.setY(screen.aA / 2 - screen.panel.aA / 2);
        screen.titleLabel.setY(screen.panel.ay + screen.panel.aA - 65);
        screen.messageLabel.setY(screen.aA / 2 + 10);

        screen.confirmButton.setY(screen.panel.ay + 15);

        screen.closeButton.setY(screen.panel.ay + screen.panel.aA
                - screen.closeButton.aA / 2 - 10);
    }

}
