/*
 * A yes/no popup with a title, a wrapped message, a confirm button, a close button and a second
 * button made by LogoutButton. Its two Callback fields are read by the buttons: ChoiceYesButton
 * runs confirmListener and ChoiceCloseButton runs closeListener, each after setting
 * GameConstants.dialogConfirmed and before closing type. messageLabel is package-visible so other
 * code here can fill it.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Callback;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.b.a.ui.GameButton;

public final class ChoiceScreen extends PopupBase {

    private Label titleLabel;
    Label messageLabel;
    private GameButton confirmButton;
    private GameButton cancelButton;
    private GameButton closeButton;
    public Callback closeListener;
    public Callback confirmListener;

    public ChoiceScreen(CardGame r, BaseScreen s) {
        super(r, s);
    }

    @Override
    public final void build() {

        Actor panel = new Image(Assets.getInstance().dialogBg);

        addActor(panel);

        // The extra 30 above the panel is why the close button's y is taken from aA minus 30.
        setSize(panel.az, panel.aA + 30);
        setCenter(az / 2, aA / 2);

        titleLabel = new Label(
                "MỜI CHƠI", Assets.getInstance().vangLabel);
        titleLabel.setWidth(az);
        titleLabel.setPosition(0, panel.ay + panel.aA - 65);
        titleLabel.setAlignment(1);
        titleLabel.setWrap(true);
        addActor(titleLabel);

        messageLabel = new Label("",
                Assets.getInstance().tahoma18Label);
        messageLabel.setWidth(az - 40);
        messageLabel.setColor(com.badlogic.gdx.graphics.b.c);
        messageLabel.setPosition(panel.az / 2 + panel.ax
                - messageLabel.az / 2, aA / 2 - 10);
        messageLabel.setAlignment(1);
        messageLabel.setWrap(true);
        addActor(messageLabel);

        confirmButton = new ChoiceYesButton(this, "Đồng ý",
                Assets.getInstance().sodoAtlas.a("btngame2"));

        confirmButton.setPosition(az * 2 / 3 - confirmButton.az / 2 + 20, 15);
        addActor(confirmButton);

        closeButton = new ChoiceCloseButton(this,
                Assets.getInstance().sodoAtlas.a("close"));
        closeButton.setPosition(az - closeButton.az / 2 - 10, aA - 30 - closeButton.aA / 2 - 10);
        addActor(closeButton);
        
        cancelButton = new LogoutButton(this, "Hủy tất cả", Assets.getInstance().sodoAtlas.a("btngame2"));
        // Reads confirmButton.ay, so the confirm button must be positioned first; both end up on
        // the line at y 15.
        cancelButton.setPosition(80, confirmButton.ay);
        addActor(cancelButton);

    }
}
