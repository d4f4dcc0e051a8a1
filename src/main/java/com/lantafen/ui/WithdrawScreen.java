/*
 * Builds the withdraw popup and holds the state that its buttons and listeners share. The slider
 * sets selectedAmount and the checkbox flips autoWithdraw. WithdrawButton reads those two along
 * with mode, stage, slotId, slotRow and moveType to choose and send a request. The routing fields
 * are never set here, so whoever opens the popup must fill them first; left at their defaults,
 * they select mode 0 with slot 0.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.b.a.table.GameState;

public final class WithdrawScreen extends PopupBase
{
	com.badlogic.gdx.f.a.Label withdrawLabel;
	com.b.a.ui.GameButton withdrawButton;
	com.b.a.ui.GameButton historyButton;
	com.badlogic.gdx.f.a.Image amountBox;
	com.badlogic.gdx.f.a.Label amountValueLabel;
	com.badlogic.gdx.f.a.Label amountTitleLabel;
	com.badlogic.gdx.f.a.Slider amountSlider;
	com.badlogic.gdx.f.a.Label autoWithdrawHint;
	
	/**
	 * balance is formatted behind a dollar sign only when build runs, so later changes to it do
	 * not reach the label from here.
	 */
	long balance = 0;
	int slotId;
	int slotRow;
	int moveType;
	long lastTick = 0L;
	boolean autoWithdraw;
	int stage;
	long minAmount;
	/**
	 * Only the slider listener writes this field in the code here, from the slider value cast to
	 * int, so it stays within the slider's range of 0 to 1000.
	 */
	long selectedAmount;
	int mode;
	/** The most the player may take out; set with the range in PlaybackScreen.setRange. */
	long limit;
	long maxAmount;
	
	public WithdrawScreen(CardGame context, BaseScreen baseScreen)
	{
		super(context, baseScreen);
	}
	
	@Override
	public void build()
	{
		final com.badlogic.gdx.f.a.Image panel = new com.badlogic.gdx.f.a.Image(Assets.getInstance().dialogBg);
		panel.a(panel.az, panel.aA+30);
		b(panel);
		a(panel.az, panel.aA);
		d(az / 2, aA / 2);
		
		amountBox = new com.badlogic.gdx.f.a.Image(Assets.getInstance().sodoAtlas.a("txtchung"));
		amountBox.a(250, amountBox.aA);
		b(amountBox);
		
		amountValueLabel = new com.badlogic.gdx.f.a.Label("$" + GameState.formatNumber(balance),
				Assets.getInstance().tahoma20Label);
		amountValueLabel.b(amountBox.az);
		amountValueLabel.a(1);
		b(amountValueLabel);
		
		// build resets the flag to false before creating the checkbox that flips it on each
		// change, so the flag and the box stay paired starting from false.
		autoWithdraw = false;
		
		com.b.a.widget.CheckBox autoWithdrawToggle = new AutoWithdrawToggle(this, "");
		
		b(autoWithdrawToggle);
		
		autoWithdrawHint = new com.badlogic.gdx.f.a.Label("Tự động rút tiền khi hết", Assets.getInstance().tahoma20Label);
		autoWithdrawHint.a(com.badlogic.gdx.graphics.b.c);
		b(autoWithdrawHint);
		
		withdrawButton = new WithdrawButton(this, "RÚT TIỀN", Assets.getInstance().sodoAtlas.a("btngame2"));
		
		withdrawLabel = new com.badlogic.gdx.f.a.Label("RÚT TIỀN", Assets.getInstance().vangLabel);
		withdrawLabel.a(az, 45);
		withdrawLabel.au = com.badlogic.gdx.f.a.a_2.b;
		withdrawLabel.b(panel.ax, panel.ay + panel.aA - 43);
		withdrawLabel.a(1);
		b(withdrawLabel);
		
		amountTitleLabel = new com.badlogic.gdx.f.a.Label("Số tiền: ", Assets.getInstance().tahoma20Label);
		amountTitleLabel.a(com.badlogic.gdx.graphics.b.c);
		
		// amountTitleLabel is positioned first, amountBox from its i(16) and j(1), and
		// amountValueLabel from the box, so this order must be kept.
		amountTitleLabel.b(panel.i(1) - amountBox.az / 2 - amountTitleLabel.az / 2,
				panel.j(2) - 120);
		amountBox.b(amountTitleLabel.i(16), amountTitleLabel.j(1) - amountBox.aA / 2 - 3);
		amountValueLabel.b(amountBox.i(1) - amountValueLabel.az / 2,
				amountBox.j(1) - amountValueLabel.aA / 2 + 1);
		b(amountTitleLabel);
		
		// The slider runs from 0 to 1000 in steps of 1, and WithdrawSliderListener copies its
		// value into selectedAmount and amountValueLabel.
		amountSlider = new com.badlogic.gdx.f.a.Slider(0, 1000, 1,
				Assets.getInstance().ratioMoney);
		amountSlider.b(250+amountTitleLabel.az);
		amountSlider.b(amountTitleLabel.ax, panel.ay + panel.aA / 2 - 30);
		amountSlider.a(new WithdrawSliderListener(this));
		b(amountSlider);
		
		autoWithdrawToggle.b(amountSlider.ax + 30,
				amountSlider.ay - autoWithdrawToggle.aA - 15);
		autoWithdrawHint.b(
				autoWithdrawToggle.ax + autoWithdrawToggle.az + 10,
				autoWithdrawToggle.ay + 2);
		
		withdrawButton.b(panel.ax + panel.az / 2 - withdrawButton.az - 20, panel.ay + 15);
		withdrawButton.a(new WithdrawDragListener(this));
		b(withdrawButton);
		
		// The cancel button is kept in historyButton; it sits 30 past the withdraw button's ax +
		// az at the same ay.
		historyButton = new WithdrawCancelButton(this, "H\u1EE6Y", Assets.getInstance().sodoAtlas.a("btngame1"));
		historyButton.b(withdrawButton.ax + withdrawButton.az + 30, withdrawButton.ay);
		b(historyButton);
	}
}
