/*
 * Builds the settings popup: a title, four stacked row_setting backgrounds, a close button, and
 * four switches for sound, vibration, invites and auto-ready, each with its label. Each switch
 * subclass writes its open state back to a GameState flag when toggled, and the sound and vibrate
 * switches also save that flag to preferences. build sets every switch from GameState once all
 * four are positioned. onShow re-reads only the invite and auto-ready flags, so the sound and
 * vibrate switches are set from GameState only in build.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.b.a.table.GameState;

// cài đặt
public final class SettingsScreen2 extends PopupBase
{
	/**
	 * The toggle subclasses read their open state back through these fields, so each one must be
	 * assigned before its switch is toggled.
	 */
	com.b.a.ui.SwitchPanel soundToggle;
	com.b.a.ui.SwitchPanel vibrateToggle;
	com.b.a.ui.SwitchPanel inviteToggle;
	com.b.a.ui.SwitchPanel autoReadyToggle;
	private com.b.a.ui.GameButton closeButton;
	private com.badlogic.gdx.f.a.Label soundLabel;
	private com.badlogic.gdx.f.a.Label vibrateLabel;
	private com.badlogic.gdx.f.a.Label inviteLabel;
	private com.badlogic.gdx.f.a.Label autoReadyLabel;
	private com.badlogic.gdx.f.a.Image panel;
	
	public SettingsScreen2(CardGame context, BaseScreen baseScreen)
	{
		super(context, baseScreen);
	}
	
	@Override
	public void build()
	{
		panel = new com.badlogic.gdx.f.a.Image(Assets.getInstance().dialogBg);
		// The panel keeps its own az, and its aA grows by 70.
		panel.a(panel.az, panel.aA + 70);
		b(panel);
		a(panel.az, panel.aA);
		d(az / 2, aA / 2);
		
		com.badlogic.gdx.f.a.Label titleLabel = new com.badlogic.gdx.f.a.Label("Cài đặt",
				Assets.getInstance().vangLabel);
		titleLabel.b(az);
		titleLabel.b(0, panel.ay + panel.aA - 65);
		titleLabel.a(1);
		titleLabel.a(true);
		b(titleLabel);
		
		com.badlogic.gdx.f.a.Image background1 = new com.badlogic.gdx.f.a.Image(
				Assets.getInstance().sodoAtlas.a("row_setting"));
		background1.au = com.badlogic.gdx.f.a.a_2.b;
		// The first row starts at panel.ax + panel.az/2 minus half its az, 15 above panel.ay, and
		// each later row adds the previous row's aA plus 10. With an aA of 50, for example, the
		// rows start 15, 75, 135 and 195 above panel.ay.
		background1.b(panel.ax + panel.az / 2 - background1.az / 2,
				panel.ay + 15);
		b(background1);
		
		com.badlogic.gdx.f.a.Image background2 = new com.badlogic.gdx.f.a.Image(
				Assets.getInstance().sodoAtlas.a("row_setting"));
		background2.au = com.badlogic.gdx.f.a.a_2.b;
		background2.b(background1.ax, background1.ay
				+ background1.aA + 10);
		b(background2);
		
		com.badlogic.gdx.f.a.Image background3 = new com.badlogic.gdx.f.a.Image(
				Assets.getInstance().sodoAtlas.a("row_setting"));
		background3.au = com.badlogic.gdx.f.a.a_2.b;
		background3.b(background1.ax, background2.ay
				+ background2.aA + 10);
		b(background3);

		com.badlogic.gdx.f.a.Image background4 = new com.badlogic.gdx.f.a.Image(
				Assets.getInstance().sodoAtlas.a("row_setting"));
		background4.au = com.badlogic.gdx.f.a.a_2.b;
		background4.b(background1.ax, background3.ay
				+ background3.aA + 10);
		b(background4);
		
		closeButton = new SettingsCloseButton(this,
				Assets.getInstance().sodoAtlas.a("close"));
		// The close button is set back by half its own az and aA from panel.ax + az and panel.ay +
		// aA, with no extra 10 inset, unlike the event popup's close button.
		closeButton.b(panel.ax + panel.az - closeButton.az / 2,
				panel.ay + panel.aA - closeButton.aA / 2);
		
		b(closeButton);
		
		soundLabel = new com.badlogic.gdx.f.a.Label("Âm thanh",
				Assets.getInstance().damBtLabel);
		vibrateLabel = new com.badlogic.gdx.f.a.Label("Chế độ rung",
				Assets.getInstance().damBtLabel);
		inviteLabel = new com.badlogic.gdx.f.a.Label("Nhận lời mời chơi",
				Assets.getInstance().damBtLabel);
		autoReadyLabel = new com.badlogic.gdx.f.a.Label("Tự động sẵn sàng",
				Assets.getInstance().damBtLabel);
		
		// All four switches use the same button_bat, Button_tat and Button_ctrl regions and the
		// same two labels; only the subclass, and so the GameState flag written on toggle,
		// differs.
		soundToggle = new SoundToggle(this,
				Assets.getInstance().sodoAtlas.a("button_bat"),
				Assets.getInstance().sodoAtlas.a("Button_tat"),
				Assets.getInstance().sodoAtlas.a("Button_ctrl"), "Bật", "Tắt");
		
		b(soundToggle);
		
		vibrateToggle = new VibrateToggle(this,
				Assets.getInstance().sodoAtlas.a("button_bat"),
				Assets.getInstance().sodoAtlas.a("Button_tat"),
				Assets.getInstance().sodoAtlas.a("Button_ctrl"), "Bật", "Tắt");
		b(vibrateToggle);
		
		inviteToggle = new InviteToggle(this,
				Assets.getInstance().sodoAtlas.a("button_bat"),
				Assets.getInstance().sodoAtlas.a("Button_tat"),
				Assets.getInstance().sodoAtlas.a("Button_ctrl"), "Bật", "Tắt");
		b(inviteToggle);
		
		autoReadyToggle = new AutoReadyToggle(this,
				Assets.getInstance().sodoAtlas.a("button_bat"),
				Assets.getInstance().sodoAtlas.a("Button_tat"),
				Assets.getInstance().sodoAtlas.a("Button_ctrl"), "Bật", "Tắt");
		b(autoReadyToggle);
		
		// soundToggle's ax is panel.ax + panel.az/2 plus half its own az plus 25. The other
		// switches copy that ax and step down in turn: vibrate from soundToggle.j(4) minus its aA
		// minus 27, then invite and auto-ready from the previous ay minus their aA minus 28. These
		// calls must therefore stay in this order.
		soundToggle.b(panel.ax + panel.az / 2 + soundToggle.az
				/ 2 + 25, panel.ay + panel.aA / 2 + 50);
		vibrateToggle.b(soundToggle.ax,
				soundToggle.j(4) - vibrateToggle.aA - 27);
		inviteToggle.b(vibrateToggle.ax,
				vibrateToggle.ay - inviteToggle.aA - 28);
		autoReadyToggle.b(inviteToggle.ax,
				inviteToggle.ay - autoReadyToggle.aA - 28);
		// Each label's ay is its switch's j(1) minus half the label's f() minus 2, and all four
		// labels share soundLabel's ax, which is panel.ax + 60.
		soundLabel.b(panel.ax + 60, soundToggle.j(1)
				- soundLabel.f() / 2 - 2);
		vibrateLabel.b(soundLabel.ax, vibrateToggle.j(1)
				- vibrateLabel.f() / 2 - 2);
		inviteLabel.b(vibrateLabel.ax, inviteToggle.j(1)
				- inviteLabel.f() / 2 - 2);
		autoReadyLabel.b(vibrateLabel.ax, autoReadyToggle.j(1) - autoReadyLabel.f() / 2 - 2);
		
		// Each switch is matched to its GameState flag, using showOpen when the flag is true and
		// showClosed when it is false.
		if (GameState.getInstance().soundEnabled)
			soundToggle.showOpen();
		else
			soundToggle.showClosed();
		
		if (GameState.getInstance().vibrateEnabled)
			vibrateToggle.showOpen();
		else
			vibrateToggle.showClosed();

		if (GameState.getInstance().inviteEnabled)
			inviteToggle.showOpen();
		else
			inviteToggle.showClosed();
		
		if (GameState.getInstance().autoReadyEnabled)
			autoReadyToggle.showOpen();
		else
			autoReadyToggle.showClosed();
		
		b(vibrateLabel);
		b(soundLabel);
		b(inviteLabel);
		b(autoReadyLabel);
	}
	
	/**
	 * The base onShow runs first, then only the invite and auto-ready switches are re-matched to
	 * their GameState flags.
	 */
	@Override
	public void onShow()
	{
		super.onShow();
		if (GameState.getInstance().inviteEnabled)
			inviteToggle.showOpen();
		else
			inviteToggle.showClosed();
		
		if (GameState.getInstance().autoReadyEnabled)
			autoReadyToggle.showOpen();
		else
			autoReadyToggle.showClosed();
	}
}
