/*
 * Builds the event popup from a background, a close button, a title and a ScrollBox wrapping
 * contentLabel, whose text starts empty. The ScrollBox's first size argument is derived from
 * contentLabel after contentLabel's a, b and a(true) calls. The label must therefore be configured
 * before the ScrollBox is created and sized.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image.ImageWidget;
import com.badlogic.gdx.f.a.ScrollPane.ScrollBox;
import com.badlogic.gdx.f.a.Label.TextLabel;

public final class EventScreen extends PopupBase {

	private ScrollBox scrollPane;
	private GameButton closeButton;
	private ImageWidget background;
	private TextLabel titleLabel;
	private TextLabel contentLabel;

	public EventScreen(CardGame g, BaseScreen s) {
		super(g, s);
	}

	@Override
	public void build() {
		background = new ImageWidget(
				Assets.getInstance().popupBackground);
		contentLabel = new TextLabel("", Assets
				.getInstance().bodyLabel);

		b(background);

		a(background.az, background.aA);
		d(az / 2f, aA / 2f);

		closeButton = new CloseEventButton(this, Assets
				.getInstance().sodoAtlas.a("close"));

		// Reads this popup's az and aA after the a call above, so that call must stay ahead of
		// this one.
		closeButton.b((az - closeButton.az / 2f) - 5f,
				(aA - closeButton.aA / 2f) - 10f);
		b(closeButton);

		titleLabel = new TextLabel("SỰ KIỆN", Assets
				.getInstance().tahoma24Label);
		titleLabel.au = com.badlogic.gdx.f.a.a_2.b;

		titleLabel.a(com.badlogic.gdx.graphics.b.c);
		titleLabel.b((background.i(1) - titleLabel.az
				/ 2f), background.j(2) - 50f);
		b(titleLabel);

		contentLabel.a(10);
		contentLabel.b(background.az - 60f);
		contentLabel.a(true);

		scrollPane = new ScrollBox(contentLabel);
		// The first argument is contentLabel.az + 10, read after contentLabel.b above has run.
		scrollPane.a(contentLabel.az + 10f, 200f);
		scrollPane.b((background.az / 2f - scrollPane.az
				/ 2f), 10f);
		scrollPane.a(true, false);
		b(scrollPane);
	}
}
