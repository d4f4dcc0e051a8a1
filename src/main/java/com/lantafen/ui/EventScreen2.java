/*
 * Builds the event popup from a scaled dialog panel, a title, two eventBg images side by side, a
 * text label wrapped in a scroll pane, and a close button. amountLabel, scrollPane and items are
 * package-private; EventItemSelectTask and EventRefreshTask write to the label and pane, and
 * selectItem walks items. transparentRegion and cellRegion are looked up from the atlas here and
 * kept in fields.
 */
package com.lantafen.ui;

import java.util.Vector;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;

// sự kiện
public final class EventScreen2 extends PopupBase
{
	private com.badlogic.gdx.f.a.Image panel;
	private com.b.a.ui.GameButton closeButton;
	Vector<com.b.a.ui.GameButton> items = new Vector<com.b.a.ui.GameButton>();
	com.badlogic.gdx.f.a.ScrollPane itemPane;
	com.badlogic.gdx.f.a.Label amountLabel;
	com.badlogic.gdx.f.a.ScrollPane scrollPane;
	com.badlogic.gdx.graphics.g2d.aj transparentRegion;
	com.badlogic.gdx.graphics.g2d.aj cellRegion;
	
	public EventScreen2(CardGame context, BaseScreen baseScreen)
	{
		super(context, baseScreen);
	}
	
	@Override
	public void build()
	{
		panel = new com.badlogic.gdx.f.a.Image(Assets.getInstance().dialogBg);
		// The panel's az becomes 1.3 times its own value and its aA 1.35 times plus 25; for
		// example, 300 by 200 would become 390 by 295.
		panel.a(panel.az * 1.3F, panel.aA * 1.35F + 25);
		a(panel.az, panel.aA);
		p();
		
		b(panel);
		
		com.badlogic.gdx.f.a.Label titleLabel = new com.badlogic.gdx.f.a.Label("S\u1EF0 KI\u1EC6N",
				Assets.getInstance().vangLabel);
		titleLabel.au = com.badlogic.gdx.f.a.a_2.b;
		titleLabel.b(az);
		titleLabel.b(0, panel.ay + panel.aA - 65);
		titleLabel.a(1);
		titleLabel.a(true);
		b(titleLabel);
		
		final com.badlogic.gdx.f.a.Image eventNameLabel1 = new com.badlogic.gdx.f.a.Image(Assets.getInstance().eventBg);
		eventNameLabel1.au = com.badlogic.gdx.f.a.a_2.b;
		eventNameLabel1.a(180, 272);
		eventNameLabel1.b(15, 75);
		b(eventNameLabel1);
		
		final com.badlogic.gdx.f.a.Image eventNameLabel2 = new com.badlogic.gdx.f.a.Image(Assets.getInstance().eventBg);
		eventNameLabel2.au = com.badlogic.gdx.f.a.a_2.b;
		eventNameLabel2.a(470, 272);
		// The second image starts 10 past the first image's i(16) and shares its ay, so the first
		// must be placed before it.
		eventNameLabel2.b(eventNameLabel1.i(16)+10, eventNameLabel1.ay);
		b(eventNameLabel2);
		
		transparentRegion = Assets.getInstance().sodoAtlas.a("btn_trongsuot");
		cellRegion = Assets.getInstance().sodoAtlas.a("cell");
		
		amountLabel = new com.badlogic.gdx.f.a.Label("", Assets.getInstance().tahoma18Label);
		amountLabel.a(com.badlogic.gdx.graphics.b.c);
		amountLabel.a(450f, 260f);
		amountLabel.a(true);
		amountLabel.a(10,10);
		
		scrollPane = new com.badlogic.gdx.f.a.ScrollPane(amountLabel);
		scrollPane.a(true, false);
		// The pane's values come from amountLabel, with 3 added to the first, so amountLabel's own
		// a(450f, 260f) must be set before this line.
		scrollPane.a(amountLabel.az+3,amountLabel.aA);
		scrollPane.b(eventNameLabel2.ax + 10, eventNameLabel2.ay+5);
		b(scrollPane);
		
		closeButton = new EventCloseButton(this, Assets.getInstance().sodoAtlas.a("close"));
		// The close button's ax is panel.ax + panel.az minus half the button's az minus 10, and
		// its ay follows the same pattern with aA.
		closeButton.b(
				panel.ax + panel.az - closeButton.az / 2 - 10,
				panel.ay + panel.aA - closeButton.aA / 2 - 10);
		
		b(closeButton);
	}
	
	/**
	 * Passes true to a(...) only for the button at index and false to all the others. An index
	 * outside the vector leaves every button false, and an empty vector does nothing.
	 */
	final void selectItem(int index)
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (i == index)
			{
				items.get(i).a(true, false);
			}
			else
			{
				items.get(i).a(false, false);
			}
		}
	}
}
