/*
 * Builds the create-table popup from a dialog panel given 482 and 368. On it go a title, create,
 * close and cancel buttons, name and password text fields with their own listeners, and labels for
 * balance, player count, password and bet. Most widgets take their position from the panel or from
 * a widget positioned before them, so the order of the positioning calls matters. nameField,
 * passwordField, betSlider and the two lists are package-private, so the button and listener
 * classes, which each receive this screen, can read them.
 */
package com.lantafen.ui;

import java.util.ArrayList;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;

public final class CreateTableScreen extends PopupBase
{
	private com.b.a.ui.GameButton createButton;
	private com.b.a.ui.GameButton closeButton;
	private com.b.a.ui.GameButton cancelButton;
	private com.badlogic.gdx.f.a.Label titleLabel;
	private com.badlogic.gdx.f.a.Label balanceLabel;
	private com.badlogic.gdx.f.a.Label playerCountLabel;
	private com.badlogic.gdx.f.a.Label passwordLabel;
	private com.badlogic.gdx.f.a.Label betLabel;
	com.badlogic.gdx.f.a.TextField nameField;
	com.badlogic.gdx.f.a.TextField passwordField;
	com.badlogic.gdx.f.a.Slider betSlider;
	
	ArrayList<Long> amounts = new ArrayList<Long>();
	ArrayList<Integer> values = new ArrayList<Integer>();
	int playerCount;
	long timeLimit;
	
	public CreateTableScreen(CardGame context, BaseScreen baseScreen)
	{
		super(context, baseScreen);
	}
	
	@Override
	public void build()
	{
		// Every build resets playerCount to 0 and timeLimit to 500, so values from an earlier
		// build do not carry over.
		playerCount = 0;
		timeLimit = 500;

		final com.badlogic.gdx.f.a.Image panel = new com.badlogic.gdx.f.a.Image(Assets.getInstance().dialogBg);
		panel.a(482, 368);
		b(panel);
		
		a(panel.az, panel.aA);
		d(az / 2, aA / 2);
		
		panel.b(az / 2 - panel.az / 2, aA / 2 - panel.aA / 2);
		
		titleLabel = new com.badlogic.gdx.f.a.Label("Tạo Bàn Mới", Assets.getInstance().tahoma24Label);
		titleLabel.b(az);
		titleLabel.a(1);
		// The title's ax is panel.i(1) minus half the title's az plus 2, and its ay is panel.j(2)
		// minus the title's aA minus 20.
		titleLabel.b(panel.i(1) - titleLabel.az / 2+2, panel.j(2) - titleLabel.aA - 20);

		// The create and cancel buttons share the btngame1 region, font and colour and differ only
		// in text and subclass.
		createButton = new CreateTableButton(this, "Tạo bàn", Assets.getInstance().sodoAtlas.a("btngame1"),
				Assets.getInstance().tahoma22Font, com.badlogic.gdx.graphics.b.c);

		closeButton = new BackButton(this, Assets.getInstance().sodoAtlas.a("close"));
		
		cancelButton = new ClearInputButton2(this, "Hủy", Assets.getInstance().sodoAtlas.a("btngame1"),
				Assets.getInstance().tahoma22Font, com.badlogic.gdx.graphics.b.c);
		
		// The password field gets a DoneListener, while nameField gets a NextListener; both are
		// bound to this screen.
		passwordField = new com.badlogic.gdx.f.a.TextField("", Assets.getInstance().focusBox);
		passwordField.c(true);
		passwordField.w();
		passwordField.a(new DoneListener(this));
		
		nameField = new com.badlogic.gdx.f.a.TextField("", Assets.getInstance().focusBox);
		nameField.a(new NextListener(this));
		
		balanceLabel = new com.badlogic.gdx.f.a.Label("1000000", Assets.getInstance().tahoma20Label);
		
		playerCountLabel = new com.badlogic.gdx.f.a.Label("Số người", Assets.getInstance().tahoma20Label);
		
		passwordLabel = new com.badlogic.gdx.f.a.Label("Mật khẩu", Assets.getInstance().tahoma20Label);
		
		betLabel = new com.badlogic.gdx.f.a.Label("Mức cược", Assets.getInstance().tahoma20Label);
		closeButton.b(panel.i(16) - closeButton.az - 5, panel.j(2) - closeButton.aA - 5);
		// createButton's ax is panel.ax + panel.az/2 minus its own az minus 15, and cancelButton
		// then takes createButton's ax + az + 40 and copies its ay, so createButton must be placed
		// first.
		createButton.b(panel.ax + panel.az / 2 - createButton.az - 15, panel.ay + 40);
		cancelButton.b(createButton.ax + createButton.az + 40, createButton.ay);
		passwordField.b(200);
		nameField.b(200);

		// passwordField is placed using betLabel's az, which already exists because the label was
		// built above. passwordLabel, nameField, playerCountLabel, betLabel and balanceLabel all
		// chain off this position in turn, so moving this call shifts every one of them.
		passwordField.b(panel.i(1) - betLabel.az / 2, panel.ay + 50);
		passwordLabel.b(passwordField.ax - 100,
				passwordField.ay + passwordField.aA / 2 - passwordLabel.aA / 2);
		nameField.b(passwordField.ax + 5,
				passwordField.ay + nameField.aA + 10);
		playerCountLabel.b(nameField.ax - 105,
				nameField.ay + nameField.aA / 2 - playerCountLabel.aA / 2);
		// betLabel sits at nameField's ay + aA + 90, sharing playerCountLabel's ax, and
		// balanceLabel takes the same ay at nameField's ax + 10.
		betLabel.b(playerCountLabel.ax, nameField.ay + nameField.aA + 90);
		balanceLabel.b(nameField.ax + 10, betLabel.ay);

		// The txtchung image keeps its own aA but gets 200 as its other value, the same 200 passed
		// to both text fields, and it is set 10 below balanceLabel's ay at nameField's ax.
		final com.badlogic.gdx.f.a.Image inputBox = new com.badlogic.gdx.f.a.Image(Assets.getInstance().sodoAtlas.a("txtchung"));
		inputBox.a(200, inputBox.aA);
		b(inputBox);
		inputBox.b(nameField.ax, balanceLabel.ay - 10);
		b(titleLabel);
		b(createButton);
		b(nameField);
		b(playerCountLabel);
		b(balanceLabel);
		b(betLabel);
		b(cancelButton);
	}
}
