/*
 * Join button of the table dialog. It reads a table number from passwordField and, if it is
 * numeric, sends it with sendNamedLong, shows the loading dialog and closes the table dialog.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;
import com.b.a.model.PlayerProfile;
import com.b.a.table.GameState;

final class JoinTableButton extends GameButton {
	final TableDialog dialog;

    JoinTableButton(TableDialog dialog, String text, aj region) {
        super(text, region);
        this.dialog = dialog;
    }
    @Override
	public final void onClick() {
        // Clicks do nothing while the on-screen keyboard is shown.
        if (!dialog.game.screen.keyboard.shown) {
            // An empty field gives "Bạn chưa nhập tên bàn", unless the notification dialog is
            // busy.
            if (dialog.passwordField.s().equals("")) {
                if (!dialog.game.screen.notificationDialog.busy) {
                    dialog.game.screen.notificationDialog
                            .showMessage("Bạn chưa nhập tên bàn");
                }
            } else {
				GameState.getInstance();
				if (!GameState.isNumeric(dialog.passwordField.s())) {
					dialog.game.screen.notificationDialog.showMessage("Nhập sai!");
				} else {
				// A value can pass isNumeric and still be too large for an int. The catch turns
				// any such exception into "Tên bàn không hợp lệ", and the dialog stays open.
				try {
					int type = Integer.parseInt(dialog.passwordField.s());
					PlayerProfile info=GameState.getInstance().player;
						PacketSender.sendNamedLong(type, "",-1L);
						dialog.game.screen.loadingDialog.refresh();
						dialog.type.close();
				} catch (Exception e) {
					dialog.game.screen.notificationDialog
							.showMessage("Tên bàn không hợp lệ");
				}
                }
			}

		}
	}
}
