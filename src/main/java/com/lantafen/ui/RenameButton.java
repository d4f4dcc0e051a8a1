/*
 * Submit button for RenameScreen. It checks nameField's text for emptiness and then with
 * RenameScreen.validateName, and shows a toast for the first failing check. Otherwise it writes
 * the name with writeUTF into a packet with command byte -80 and sends it through NetworkManager.
 * The popup closes in every case, including after an error toast.
 */
package com.lantafen.ui;

import java.io.IOException;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.ui.GameButton;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;

final class RenameButton extends GameButton {

	final RenameScreen screen;

	RenameButton(RenameScreen renamescreen, String s,
			aj textureregion, e bitmapfont,
			Color color) {
		super(s, textureregion, bitmapfont, color);
		screen = renamescreen;
	}

	@Override
	public void onClick() {
		RenameScreen renamescreen = screen;
		String s = renamescreen.nameField.s();
		Object obj = "";
		// Each later branch may call validateName again; it has no side effects, so the code is
		// the same each time, e.g. "ab" returns -3 and matches the second test.
		if (s.equals(""))
			obj = "Nh\u1EADp v\u00E0o t\u00EAn m\u1EDBi";
		else if (RenameScreen.validateName(s) == -1)
			obj = "T\u00EAn kh\u00F4ng \u0111\u01B0\u1EE3c ch\u1EE9a k\u00FD t\u1EF1 \u0111\u1EB7c bi\u1EC7t!";
		else if (RenameScreen.validateName(s) == -3)
			obj = "T\u00EAn ph\u1EA3i nhi\u1EC1u h\u01A1n 4 v\u00E0 \u00EDt h\u01A1n 20 k\u00FD t\u1EF1";
		else if (RenameScreen.validateName(s) == -4)
			obj = "T\u00EAn kh\u00F4ng h\u1EE3p l\u1EC7!";
		else {
			Packet packet = new Packet((byte) -80);
			try {
				packet.out.writeUTF(s);
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
			NetworkManager.getInstance().send(packet);
		}
		// obj stays empty only on the send path, so no toast is shown there.
		if (((String) (obj)).length() > 0)
			renamescreen.context.screen.toast.show(((String) (obj)));
		renamescreen.type.close();
	}
}
