/*
 * Submit button of PasswordScreen: checks the three fields and either shows a message through
 * messageScreen or asks, through dialogScreen, whether to send a password-change text built from
 * them.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class SubmitPasswordButton extends GameButton {

    /** A screen */
    final PasswordScreen screen;

    SubmitPasswordButton(PasswordScreen s, String string, aj r,
            e f, Color color) {
        super(string, r, f, color);
        screen = s;
    }

    @Override
    public final void onClick() {
        // Checks stop at the first failure: any empty field, then an old password unequal to
        // GameState.password, then a new password unequal to its repeat.
        if (screen.oldPasswordField.getText().toString().equals("") || screen.newPasswordField.getText().toString().equals("") || screen.retypePasswordField.getText().toString().equals("")) {
            screen.context.screen.messageScreen.setText("Bạn hãy nhập đủ thông tin");
        } else if (!screen.oldPasswordField.getText().toString().equals(GameState.getInstance().password)) {
            screen.context.screen.messageScreen.setText("Mật khẩu cũ không đúng!");
        } else if (!screen.newPasswordField.getText().toString().equals(screen.retypePasswordField.getText().toString())) {
            screen.context.screen.messageScreen.setText("Mật khẩu không giống nhau!");
        } else {
            // Four parts joined by single spaces: smsPrefix, profile.coins, old password, new
            // password; prefix "PW", coins 12, "a1" and "b2" give "PW 12 a1 b2".
            String sms = GameState.getInstance().smsPrefix + " " + GameState.getInstance().profile.coins + " " + screen.oldPasswordField.getText().toString() + " " + screen.newPasswordField.getText().toString();
            screen.context.screen.dialogScreen.showDialog("Bạn muốn gửi tin nhắn để đổi mật khẩu?", "", new SendSmsCallback(this, sms));
        }

        // Runs on every path, so the form closes whether a check failed or the question was shown.
        screen.type.close();
    }

}
