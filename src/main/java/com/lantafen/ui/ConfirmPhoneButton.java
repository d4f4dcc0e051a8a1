/*
 * Confirm button of the phone dialog: it checks the entered number with validatePhone and shows a
 * notice on failure. On success it passes the number to the game callback's registerPhone and also
 * sends it in packet 13. Either way it closes the dialog's screen afterwards.
 */
package com.lantafen.ui;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import java.io.IOException;

final class ConfirmPhoneButton extends GameButton {

	final PhoneRegisterDialog owner;

	ConfirmPhoneButton(PhoneRegisterDialog phoneregisterdialog, String text,
			com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font,
			com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		owner = phoneregisterdialog;
	}

	@Override
	public final void onClick() {
		PhoneRegisterDialog phoneregisterdialog = owner;
		String s = phoneregisterdialog.phoneField.s();
		String s1 = "";
		// Empty input is checked first so it gets its own message; validatePhone("") would return
		// -3, the length error.
		if (s.equals(""))
			s1 = "Nhập vào số điện thoại";
		else if (PhoneRegisterDialog.validatePhone(s) == -1)
			s1 = "Sai định dạng số điện thoại!";
		else if (PhoneRegisterDialog.validatePhone(s) == -3)
			s1 = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự";
		else {
			phoneregisterdialog.context.callback.registerPhone(
					GameState.getInstance().userId,
					GameState.getInstance().sessionToken, (byte) 1, s);
			// Sends the entered phone number to the server.
			Packet packet = new Packet((byte) 13);
			try {
				packet.out.writeUTF(s);
				// Field order: number, empty string, byte 1, empty string, int 0.
				packet.out.writeUTF("");
				packet.out.writeByte(1);
				packet.out.writeUTF("");
				packet.out.writeInt(0);
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
			NetworkManager.getInstance().send(packet);
		}
		if (s1.length() > 0)
			phoneregisterdialog.context.screen.dialog.showNotice(s1);
		// Runs on both paths, after any notice has been passed to showNotice.
		owner.type.close();
	}
}
