/*
 * Shared popup that shows one message with a title and an "Đồng ý" confirm button. build creates
 * the background, both labels and the button once. showMessage can be called from any thread,
 * because it hands the text change and re-layout to ShowMessageRunnable through
 * Gdx.app.postRunnable, which runs it on the render thread. The confirm button, ConfirmButton2,
 * runs the callback when one is set and then closes the dialog.
 */
package com.lantafen.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Callback;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public final class NotificationDialog extends PopupBase {
    /**
     * Run by the confirm button on click; when null, the button only closes the dialog.
     */
    public Callback callback;
	GameButton confirmButton;
	Label messageLabel;
	Label titleLabel;
	Image background;

	public NotificationDialog(CardGame game, BaseScreen baseScreen) {
        super(game, baseScreen);
	}

    @Override
    public final void build() {
        background = new Image(Assets.getInstance().popupBackground);
        background.p();
        this.b(background);
        this.a(background.az,
                background.aA);
        this.d(this.az / 2.0f,
                this.aA / 2.0f);
        titleLabel = new Label("THÔNG BÁO", Assets.getInstance().titleStyle);
        titleLabel.b(az);
        titleLabel.b(0.0f,
                aA
                        - 40.0f);
        titleLabel.a(1);
        titleLabel.a(true);
        this.b(titleLabel);
        messageLabel = new Label("Thông báo", Assets.getInstance().messageStyle);
        messageLabel.b(az - 80.0f);
        messageLabel.a(com.badlogic.gdx.graphics.b.c);
        messageLabel.b(background.ax + background.az / 2.0f
                        - messageLabel.az / 2.0f,
                this.aA / 2.0f + 10.0f);
        messageLabel.a(1, 10);
        messageLabel.a(true);
        this.b(messageLabel);
        confirmButton = new ConfirmButton2(this, "Đồng ý", Assets.getInstance().atlas.a("btngame2"),
                Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.c);
        // This first vertical placement is replaced each time a message is shown, when
        // ShowMessageRunnable moves the button to the background's ay plus 15.
        confirmButton.b(this.az / 2.0f - confirmButton.az / 2.0f,
                15.0f);
        this.b(confirmButton);
    }

    /**
     * Posting keeps label and layout changes on the render thread. The new text therefore appears
     * on a later frame, not by the time this returns.
     */
    public final void showMessage(String message) {
        Gdx.app.postRunnable(new ShowMessageRunnable(this, message));
    }
}
