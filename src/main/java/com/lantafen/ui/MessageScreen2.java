/*
 * Builds the message popup: a background, a title, a close button, an icon with sender and time
 * labels beside it, and a ScrollBox wrapping messageLabel. messageLabel, fromLabel and timeLabel
 * start empty. They are package-private because MessageUpdater writes the message into them, so
 * their visibility must not be narrowed. Several positions are derived from widgets placed
 * earlier, so the order of the positioning calls matters.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image.ImageWidget;
import com.badlogic.gdx.f.a.ScrollPane.ScrollBox;
import com.badlogic.gdx.f.a.Label.TextLabel;

public final class MessageScreen2 extends PopupBase {

	private ScrollBox scrollPane;
	private GameButton closeButton;
	private ImageWidget background;
	private ImageWidget avatarIcon;
	TextLabel timeLabel;
	TextLabel fromLabel;
	private TextLabel titleLabel;
	TextLabel messageLabel;

	public MessageScreen2(CardGame cardgame,
			BaseScreen basescreen) {
		super(cardgame, basescreen);
	}

	@Override
	public void build() {
		background = new ImageWidget(
				Assets.getInstance().popupBackground);
		b(background);
		a(background.az, background.aA);
		d(az / 2f, aA / 2f);
		// Created here, but positioned from background.i(16) and background.j(2) and passed to b
		// only after the title.
		closeButton = new CloseMessageButton(this, Assets
				.getInstance().sodoAtlas.a("close"));
		titleLabel = new TextLabel("TIN NH\u1EAEN", Assets
				.getInstance().tahoma20Label);
		titleLabel.au = com.badlogic.gdx.f.a.a_2.b;
		titleLabel.a(com.badlogic.gdx.graphics.b.c);
		titleLabel.b(background.i(1) - titleLabel.az
				/ 2f, background.ay + background.aA
				- 35f);
		b(titleLabel);
		messageLabel = new TextLabel("", Assets
				.getInstance().bodyLabel);
		closeButton.b(background.i(16)
				- closeButton.az / 2f - 5f, (background
				.j(2) - closeButton.aA / 2f) - 10f);
		b(closeButton);
		avatarIcon = new ImageWidget(
				Assets.getInstance().sodoAtlas
						.a("icon_thu_dong"));
		avatarIcon.b(20f, background.j(2) - 68f);
		b(avatarIcon);
		fromLabel = new TextLabel("", Assets.getInstance().bodyLabel);
		// This one-argument b comes before the two-argument b below, which positions fromLabel
		// from avatarIcon's ax, az and ay.
		fromLabel.b(195f - avatarIcon.az);
		b(fromLabel);
		fromLabel.b(avatarIcon.ax + avatarIcon.az
				+ 5f, avatarIcon.ay + 20f);
		timeLabel = new TextLabel("", Assets.getInstance().bodyLabel);
		b(timeLabel);
		// Uses fromLabel.ay, so it must follow the call that positions fromLabel.
		timeLabel.b(210f, fromLabel.ay);
		messageLabel.a(10);
		messageLabel.b(background.az - 60f);
		messageLabel.a(true);
		scrollPane = new ScrollBox(messageLabel);
		scrollPane.a(background.az - 50f, 200f);
		scrollPane.b((background.az / 2f - scrollPane.az
				/ 2f), 10f);
		scrollPane.a(true, false);
		b(scrollPane);
	}
}
