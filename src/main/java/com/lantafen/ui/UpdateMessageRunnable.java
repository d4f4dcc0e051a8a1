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
        screen.messageLabel.layout();
        title.equals("");

        // Resize the panel to fit the wrapped message, then re-place the rest around it
        screen.panel.setSize(screen.panel.width, 180
                + screen.messageLabel.getPrefHeight());

        screen.panel.setY(screen.height / 2 - screen.panel.height / 2);
        screen.titleLabel.setY(screen.panel.y + screen.panel.height - 65);
        screen.messageLabel.setY(screen.height / 2 + 10);

        screen.confirmButton.setY(screen.panel.y + 15);

        screen.closeButton.setY(screen.panel.y + screen.panel.height
                - screen.closeButton.height / 2 - 10);
    }

}
