/*
 * Change-password form: three masked TextFields for the old password, the new one and its repeat,
 * each with a label to its left, plus cancel and submit buttons. Tapping a field hands it to the
 * shared popup through OldPasswordListener, NewPasswordListener or RetypeListener.
 * SubmitPasswordButton later reads all three fields, which is why they are package-visible. build
 * must keep its order, since each position is computed from actors placed before it.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.TextField;
import com.b.a.ui.GameButton;

public final class PasswordScreen extends PopupBase {

    private Label oldPasswordLabel;
    private Label newPasswordLabel;
    private Label retypeLabel;
    TextField oldPasswordField;
    TextField newPasswordField;
    TextField retypePasswordField;
    private GameButton cancelButton;
    private GameButton confirmButton;

    public PasswordScreen(CardGame r, BaseScreen s) {
        super(r, s);
    }

    @Override
    public final void build() {
        Image background = new Image(Assets.getInstance().dialogBg);
        // The background is 40 larger in aA than its image, and the popup then takes this size.
        background.setSize(background.az, background.aA + 40);
        addActor(background);

        setSize(background.az, background.aA);
        setCenter(az / 2, aA / 2);

        Label title = new Label("ĐỔI MẬT KHẨU", Assets.getInstance().vangLabel);
        title.setSize(az, 45);
        title.au = com.badlogic.gdx.f.a.a_2.b;
        title.setPosition(background.ax, background.ay + background.aA - 43);
        title.setAlignment(1);
        addActor(title);

        // Replaces the position set above: centred on the background's getAlignedX(1) and 40 below
        // its getAlignedY(2).
        title.setPosition(background.getAlignedX(1) - title.az / 2,
                background.getAlignedY(2) - 40);
        addActor(title);

        oldPasswordLabel = new Label("Mật khẩu cũ:", Assets.getInstance().tahoma20Label);
        oldPasswordLabel.setColor(com.badlogic.gdx.graphics.b.c);
        addActor(oldPasswordLabel);

        newPasswordLabel = new Label("Mật khẩu mới:", Assets.getInstance().tahoma20Label);
        newPasswordLabel.setColor(com.badlogic.gdx.graphics.b.c);
        addActor(newPasswordLabel);

        retypeLabel = new Label("Nhập lại:", Assets.getInstance().tahoma20Label);
        retypeLabel.setColor(com.badlogic.gdx.graphics.b.c);
        addActor(retypeLabel);

        oldPasswordField = new TextField("", Assets.getInstance().focusBox);
        newPasswordField = new TextField("", Assets.getInstance().focusBox);
        retypePasswordField = new TextField("", Assets.getInstance().focusBox);

        // Each field's B points at the field below it, old to new to retype; retype's B is left
        // unassigned.
        oldPasswordField.B = newPasswordField;
        newPasswordField.B = retypePasswordField;

        oldPasswordField.setSize(300, 45);
        oldPasswordField.setPosition(190, 215);
        // k receives each field's prompt text with two leading spaces; setPassword(true) makes the
        // field mask what is typed.
        oldPasswordField.k = "  Mật khẩu cũ";
        oldPasswordField.setPassword(true);
        oldPasswordField.updateStyle();
        oldPasswordField.addListener(new OldPasswordListener(this));
        addActor(oldPasswordField);

        newPasswordField.setSize(oldPasswordField.az, oldPasswordField.aA);
        // Each lower field takes its upper neighbour's ax and an ay lowered by its own aA plus 15.
        newPasswordField.setPosition(oldPasswordField.ax, oldPasswordField.ay - newPasswordField.aA - 15);
        newPasswordField.k = "  Mật khẩu mới";
        newPasswordField.setPassword(true);
        newPasswordField.updateStyle();
        newPasswordField.addListener(new NewPasswordListener(this));
        addActor(newPasswordField);

        retypePasswordField.setPosition(newPasswordField.ax, newPasswordField.ay - newPasswordField.aA - 15);
        retypePasswordField.setSize(oldPasswordField.az, oldPasswordField.aA);
        retypePasswordField.k = "  Nhập lại";
        retypePasswordField.setPassword(true);
        retypePasswordField.updateStyle();
        retypePasswordField.addListener(new RetypeListener(this));

        // Labels come after the fields because they read getAlignedY(1) of the field beside them
        // and subtract half their own aA; all share x 45.
        oldPasswordLabel.setPosition(45, oldPasswordField.getAlignedY(1)
                - oldPasswordLabel.aA / 2);
        newPasswordLabel.setPosition(oldPasswordLabel.ax, newPasswordField.getAlignedY(1)
                - newPasswordLabel.aA / 2);
        retypeLabel.setPosition(oldPasswordLabel.ax, retypePasswordField.getAlignedY(1)
                - retypeLabel.aA / 2);

        addActor(retypePasswordField);

        confirmButton = new SubmitPasswordButton(this, "ĐỒNG Ý", Assets.getInstance().sodoAtlas.a("btngame2"),
                Assets.getInstance().damBtFont, Color.valueOf("ef9100"));
        addActor(confirmButton);

        cancelButton = new CancelPasswordButton(this, "HỦY", Assets.getInstance().sodoAtlas.a("btngame1"), Assets.getInstance().damBtFont, Color.valueOf("ef9100"));
        addActor(cancelButton);

        // Cancel ends 20 left of the background's getAlignedX(1); submit starts at cancel's ax
        // plus az plus 18, both at y 15.
        cancelButton.setPosition(background.getAlignedX(1) - cancelButton.az - 20, 15);
        confirmButton.setPosition(cancelButton.ax + cancelButton.az + 18, cancelButton.ay);

    }
}
