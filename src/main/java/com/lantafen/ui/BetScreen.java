/*
 * Builds the betting popup from a background panel, an input backing image, a label showing the
 * bet amount, a title, an OK button and a close button, each passed to the popup's b method.
 * ConfirmBetButton later reads betAmount from this screen and sends it. That makes betAmount, not
 * the text of amountLabel, the value that reaches the network. Most positions are computed from
 * panel's ax, ay, az and aA, so panel is built and passed to b first.
 */
package com.lantafen.ui;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image.ImageWidget;
import com.badlogic.gdx.f.a.Label.TextLabel;

public final class BetScreen extends PopupBase {
	protected ImageWidget panel;
	protected ImageWidget inputBackground;
	protected TextLabel titleLabel;
	private GameButton closeButton;
	private TextLabel amountLabel;
	private GameButton confirmButton;
	/**
	 * Starts at 1000, the same value amountLabel's initial text shows; the two must change
	 * together or the display and the sent amount disagree.
	 */
	long betAmount = 1000;
	ArrayList<Long> betAmountHistory = new ArrayList<Long>();
	ArrayList<Integer> betIndexHistory = new ArrayList<Integer>();

	public BetScreen(CardGame g, BaseScreen s) {
		super(g, s);
	}

	@Override
	public void build() {
		panel = (new ImageWidget(Assets.getInstance().popupBackground));
		b(panel);
		a(panel.az, panel.aA);
		d(az / 2, aA / 2);
		inputBackground = (new ImageWidget(Assets.getInstance().sodoAtlas
				.a("txtchung")));
		inputBackground.a(150f, 35f);
		// The x term panel.ax + panel.az / 2 - inputBackground.az / 2 gives inputBackground the
		// same ax + az / 2 value as panel.
		inputBackground.b(panel.ax + panel.az / 2
				- inputBackground.az / 2, panel.ay + panel.aA
				/ 2 + 15f);
		b(inputBackground);
		titleLabel = (new TextLabel("\u0110\u1EB7t Ti\u1EC1n C\u01B0\u1EE3c",

		Assets.getInstance().tahoma22Label));
		titleLabel.a(com.badlogic.gdx.graphics.b.c);
		titleLabel.b(panel.az);
		titleLabel.a(1);
		titleLabel.b(panel.ax + panel.az / 2
				- titleLabel.az / 2, panel.ay + panel.aA
				- 35f);
		b(titleLabel);
		amountLabel = (new TextLabel("1000",

		Assets.getInstance().tahoma20Label));
		amountLabel.a(com.badlogic.gdx.graphics.b.c);
		amountLabel.a(150f, 35f);
		amountLabel.a(1);
		amountLabel.b(inputBackground.i(1)
				- amountLabel.az / 2, (inputBackground
				.j(1))
				- amountLabel.aA / 2);
		b(amountLabel);
		confirmButton = new ConfirmBetButton(this, "OK", Assets
				.getInstance().sodoAtlas.a("btngame1"));
		confirmButton.b(panel.i(1)
				- confirmButton.az / 2, panel.ay + 22f);
		b(confirmButton);
		closeButton = new CloseBetButton(this, Assets.getInstance().sodoAtlas.a("close"));
		b(closeButton);
		closeButton.b(panel.ax + panel.az - closeButton.az / 2,
				(panel.ay + panel.aA)
						- closeButton.aA / 2 - 10f);
	}
}
