/*
 * Builds the rename popup with a title, the player's current name, a name input field and two
 * buttons. It also provides validateName, which RenameButton uses before sending a new name.
 * onShow reloads the current name from GameState and clears the field on each show, so neither
 * keeps a value from a previous show. Positions are chained: nameField is placed from
 * currentNameValue, newNameLabel from nameField, and renameButton from clearNameButton.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Image.ImageWidget;
import com.badlogic.gdx.f.a.TextField.InputField;
import com.badlogic.gdx.f.a.Label.TextLabel;

public final class RenameScreen extends PopupBase {

	InputField nameField;
	private TextLabel currentNameLabel;
	private TextLabel currentNameValue;
	private TextLabel newNameLabel;
	private GameButton renameButton;
	private GameButton clearNameButton;

	public RenameScreen(CardGame g, BaseScreen s) {
		super(g, s);
	}

	// Returns 1 if valid, -3 for a bad length, -1 for a non-alphanumeric
	// character, -4 for one repeated character or an ascending digit run from 0 or 1.
	static int validateName(String s) {
		// Stays 1 unless one of the -4 patterns below matches.
		byte byte0 = 1;
		// Length is checked first, so "a_" returns -3, not -1; lengths 4 through 20 inclusive
		// pass.
		if (s.length() > 20 || s.length() < 4)
			return -3;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Only ASCII digits and letters pass; a space, an underscore or a letter such as 'ă'
			// returns -1.
			if (('0' > c || c > '9') && ('A' > c || c > 'Z')
					&& ('a' > c || c > 'z'))
				return -1;
		}

		boolean flag = true;
		// The flag stays true for "aaaa" and clears at the first differing pair, as at index 0 of
		// "abab".
		for (int j = 0; j < s.length() - 1; j++)
			if (s.charAt(j) != s.charAt(j + 1)) {
				flag = false;
				break;
			}

		if (flag)
			byte0 = -4;
		else if (s.charAt(0) == '0' || s.charAt(0) == '1') {
			// Reached only when the first character is '0' or '1', so "2345" skips this test and
			// returns 1.
			boolean flag1 = true;
			for (int k = 0; k < s.length() - 1; k++) {
				char c1 = s.charAt(k);
				char c2 = s.charAt(k + 1);
				// Each neighbour must be a digit one greater: "0123" and "12345" keep flag1 true
				// and give -4, while "0124" breaks at 2-to-4 and "01ab" at 1-to-a, both returning
				// 1.
				if ('0' <= c1 && c1 <= '9' && '0' <= c2 && c2 <= '9'
						&& Integer.parseInt(String.valueOf(c1)) == Integer
								.parseInt(String.valueOf(c2)) - 1)
					continue;
				flag1 = false;
				break;
			}

			if (flag1)
				byte0 = -4;
		}
		return byte0;
	}

	@Override
	public void build() {
		ImageWidget image = new ImageWidget(Assets.getInstance().popupBackground);
		this.b(image);
		this.a(image.az, image.aA);
		this.d(az / 2f, aA / 2f);
		TextLabel label = new TextLabel("ĐỔI TÊN", Assets
				.getInstance().headerLabel);
		label.a(this.az, 45f);
		label.au = com.badlogic.gdx.f.a.a_2.b;
		label.b(image.ax, image.ay + image.aA - 43f);
		label.a(1);
		this.b(label);
		currentNameLabel = new TextLabel("Tên hiện tại: ", Assets
				.getInstance().tahoma20Label);
		currentNameLabel.a(com.badlogic.gdx.graphics.b.c);
		currentNameLabel.b(image.ax + 60f, 180f);
		this.b(currentNameLabel);
		currentNameValue = new TextLabel("", Assets
				.getInstance().tahoma20Label);
		currentNameValue.a(com.badlogic.gdx.graphics.b.c);
		currentNameValue.b(currentNameLabel.i(16)
				+ 10f, (currentNameLabel.ay + currentNameLabel.aA
				/ 2f)
				- currentNameValue.aA / 2f);
		this.b(currentNameValue);
		newNameLabel = new TextLabel("Tên mới:", Assets
				.getInstance().tahoma20Label);
		newNameLabel.a(com.badlogic.gdx.graphics.b.c);
		this.b(newNameLabel);
		nameField = new InputField("", Assets.getInstance().focusBox);

		nameField.a(250f, 45f);

		nameField.b(currentNameValue.ax, (currentNameValue.ay - 40f)
				- nameField.aA);
		newNameLabel.b(currentNameLabel.ax, nameField.j(1)
				- newNameLabel.aA / 2f);

		nameField.a(((new NameFieldListener(this))));

		this.b(nameField);
		renameButton = new RenameButton(this,

		"ĐỔI TÊN", Assets.getInstance().sodoAtlas.a("btngame2"),
				Assets.getInstance().damBtFont,
				Color.valueOf("ef9100"));
		this.b(renameButton);
		clearNameButton = new ClearNameButton(this,

		"HỦY", Assets.getInstance().sodoAtlas.a("btngame1"),
				Assets.getInstance().damBtFont,
				Color.valueOf("ef9100"));
		this.b(clearNameButton);
		clearNameButton.b(image.i(1) - clearNameButton.az - 20f, 15f);
		renameButton.b(clearNameButton.ax + clearNameButton.az + 18f,
				clearNameButton.ay);
	}

	@Override
	public void onShow() {
		super.onShow();
		currentNameValue.a(GameState.getInstance().player.name);
		nameField.a("");
	}
}
