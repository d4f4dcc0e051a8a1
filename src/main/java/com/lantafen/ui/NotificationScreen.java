/*
 * Notification panel: a packed dialogBg image, a title, a wrapped message, an accept button and a
 * close button. Text arrives through showMessage, which posts an UpdateMessageRunnable instead of
 * editing the labels at once; that runnable resizes the panel to the message and moves the title
 * and buttons, which is why build gives the title no position. The two Callback fields are run by
 * ConfirmButton and CloseNotificationButton.
 */
package com.lantafen.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Callback;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.b.a.ui.GameButton;

public final class NotificationScreen extends PopupBase {

    public Callback closeListener;
    public Callback confirmListener;
    Image panel;
    Label messageLabel;
    Label titleLabel;
    GameButton closeButton;
    GameButton confirmButton;

    public NotificationScreen(CardGame r, BaseScreen s) {
        super(r, s);
    }

    @Override
    public final void build() {
        panel = new Image(Assets.getInstance().dialogBg);
        panel.pack();
        addActor(panel);

        // The popup takes the packed panel's az and aA once; later resizing in
        // UpdateMessageRunnable changes the panel only.
        setSize(panel.az, panel.aA);
        setCenter(az / 2, aA / 2);

        titleLabel = new Label("THÔNG BÁO", Assets.getInstance().vangLabel);
        titleLabel.setWidth(az);
        titleLabel.setAlignment(1);
        titleLabel.setWrap(true);
        addActor(titleLabel);

        messageLabel = new Label("", Assets.getInstance().tahoma18Label);
        messageLabel.setWidth(az - 80);
        messageLabel.setPosition(panel.ax + panel.az / 2
                - messageLabel.az / 2, aA / 2 + 10);
        messageLabel.setAlignment(1, 10);
        messageLabel.setWrap(true);
        addActor(messageLabel);


        confirmButton = new ConfirmButton(this, "Đồng ý",
                Assets.getInstance().sodoAtlas.a("btngame2"), Assets.getInstance().damBtFont,
                com.badlogic.gdx.graphics.b.c);
        confirmButton.setPosition(az / 2 - confirmButton.az / 2, 15);
        addActor(confirmButton);

        closeButton = new CloseNotificationButton(this, Assets.getInstance().sodoAtlas.a(
                "close"));
        // Offsets by half the close button's own az and aA, less 10, to sit on the panel's
        // top-right corner.
        closeButton.setPosition(panel.ax + panel.az - closeButton.az / 2 - 10,
                panel.ay + panel.aA - closeButton.aA / 2 - 10);
        addActor(closeButton);
    }

    public final void showMessage(String text, String title) {
        Gdx.app.postRunnable(new UpdateMessageRunnable(this, text, title));
    }

}
