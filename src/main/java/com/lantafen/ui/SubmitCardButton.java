/*
 * Submit button of the card recharge form. It checks serialField, then cardCodeField, then
 * selectedType, and shows a message for the first check that fails. When all pass, it sends packet
 * 9 with the user name, card type, serial text and code text, then shows a processing message.
 */
package com.lantafen.ui;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class SubmitCardButton extends GameButton {

	final CardRechargeDialog owner;
	final TopUpScreen context;

	SubmitCardButton(CardRechargeDialog owner, String text, com.badlogic.gdx.graphics.g2d.aj region,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color, TopUpScreen context) {
		super(text, region, font, color);
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void onClick() {
		// serialField fails when it is blank after trim or longer than 15 chars, e.g. a 16-digit
		// entry; a 15-char entry passes.
		if (owner.serialField.s().toString() == null
				|| owner.serialField.s().toString().trim().equals("")
				|| owner.serialField.s().toString().length() > 15) {
			owner.context.game.screen.dialog.showMessage("Mã số thẻ không hợp lệ!",
					new SubmitErrorCallback(this));
		} else if (owner.cardCodeField.s().toString().trim()
				.equals("")) {
			owner.context.game.screen.dialog.showMessage(
					"Bạn hãy nhập vào số Serial",
					new SubmitEmptySerialCallback(this));
		} else if (owner.selectedType < 0) {
			owner.context.game.screen.dialog.showMessage(
					"Loại thẻ không hợp lệ!",
					new SubmitInvalidTypeCallback(this));
		} else {
			String username = GameState.getInstance().user.name;
			int type = owner.selectedType;
			String serial = owner.serialField.s()
					.toString();
			String code = owner.cardCodeField.s()
					.toString();
			// Top-up request: user, card type and both entered fields.
			Packet packet = new Packet((byte) 9);
			try {
				packet.out.writeUTF(username);
				// The card type goes as a short holding 0, 1 or 2.
				packet.out.writeShort((short) type);
				packet.out.writeUTF(serial);
				packet.out.writeUTF(code);
				NetworkManager.getInstance().send(
						packet);
			} catch (Exception exception) {
			}
			// Shown after the send attempt, whether or not the writes succeeded.
			owner.context.game.screen.dialog.showMessage(
					"Hệ thống đang xử lý!",
					new SubmitProcessingCallback(this));
		}
	}
}
