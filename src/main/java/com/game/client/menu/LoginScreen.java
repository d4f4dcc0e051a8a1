/*
 * Builds the login screen. The constructor lays out the background art, the username and password
 * fields filled from saved settings, the action buttons and the labels, all inside one root actor
 * that is attached to the screen last. It also copies the saved vibration and sound flags into
 * GameState. updateScene keeps the hotline label in step with GameConstants.supportPhone, keyDown
 * turns the back key into a quit confirmation, and initLayout resets the welcome banners on the
 * menu and ranking screens.
 */
package com.game.client.menu;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.graphics.b;
import com.cymetec.client.common.Assets;
import com.lantafen.config.GameConstants;
import com.game.screen.GameScreen;
import com.game.base.TableSeatLayout;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.TextField;

public final class LoginScreen extends TableSeatLayout
{
	public TextField userField;
	public TextField passwordField;
	
	Actor root;
	
	private GameButton quickPlayButton;  
	private GameButton loginRegisterButton;
	private GameButton registerButton;
	private GameButton facebookLoginButton;
	private GameButton helpButton;
	private GameButton settingsButton;
	private Label hotlineLabel;
	private Label versionLabel;

	/** The same field as userField, and the game screen (the same as screen), under the names their callers use. */
	public TextField usernameField;
	public GameScreen game, gameScreen;
	
	public LoginScreen(GameScreen game)
	{
		super(game);
		this.game = this.gameScreen = game;
		// Opening the login screen resets the session time and count held in GameState to zero.
		GameState.sessionTime = 0.0f;
		GameState.sessionCount = 0;
		
		// Every child is added to root, and root is attached to the screen only once, at the end
		// of the constructor.
		root = new Actor();
		
		Image bg = new Image(Assets.getInstance().backgroundImage);
		root.b(bg);
		
		Image girl = new Image(Assets.getInstance().sodoAtlas.a("girl"));
		girl.au = a_2.b;
		girl.b(-35, 0);
		root.b(girl);
		
		Image toaSang = new Image(Assets.getInstance().sodoAtlas.a("toasang"));
		toaSang.au = a_2.b;
		root.b(toaSang);
		
		Image logo = new Image(Assets.getInstance().sodoAtlas.a("logo"));
		logo.au = a_2.b;
		logo.b(400 - logo.az / 2, 480 - logo.aA);
		toaSang.b(400 - toaSang.az / 2, logo.j(1) - toaSang.aA / 2);
		root.b(logo);
		
		// create login and password field
		userField = new TextField("", Assets.getInstance().chatBox);
		// usernameField and userField refer to the same TextField object.
		usernameField = userField;
		userField.a(348, 42);
		userField.b(false);
		userField.k = "  Tên đăng nhập";
		// Saved credentials are copied in only when they are non-empty; otherwise the field keeps
		// its empty initial text.
		if(game.game.settings.getUsername().length()>0)
			userField.a(game.game.settings.getUsername());
		userField.a(new LoginScreenListener(this,game));
		
		passwordField = new TextField("", Assets.getInstance().chatBox);
		passwordField.a(userField.az, userField.aA);
		passwordField.w();
		passwordField.c(true);
		passwordField.k = "  Mật khẩu";
		if(game.game.settings.getPassword().length()>0)
			passwordField.a(game.game.settings.getPassword());
		passwordField.a(new ChangePasswordScreenListener(this,game));
		
		this.quickPlayButton = new DisconnectAction(this, "", Assets.getInstance().sodoAtlas.a("choingay"), Assets.getInstance().tahoma18Font, b.c, game);
		this.loginRegisterButton = new LoginSubmitAction(this, "", Assets.getInstance().sodoAtlas.a("dangnhapdangky"), Assets.getInstance().tahoma18Font, b.c, game);
		this.registerButton = new OpenSettingsAction(this, "", Assets.getInstance().sodoAtlas.a("dangky"), Assets.getInstance().tahoma18Font, b.c, game);
		this.facebookLoginButton = new ConnectAction(this, "", Assets.getInstance().sodoAtlas.a("dangnhapfb"), Assets.getInstance().tahoma18Font, b.c, game);
		this.helpButton = new OpenHistoryAction(this, "", Assets.getInstance().sodoAtlas.a("trogiup"), Assets.getInstance().tahoma18Font, b.c, game);
		this.settingsButton = new OpenProfileIfClosedAction(this, "", Assets.getInstance().sodoAtlas.a("caidat"), Assets.getInstance().tahoma18Font, b.c, game);
		// This initial text is replaced by updateScene with the hotline built from GameConstants.
		this.hotlineLabel = new Label("012345", Assets.getInstance().tahoma22Label);
		// Untouchable as the version label is: it is 800 wide and lies over Cài đặt and Trợ giúp.
		this.hotlineLabel.au = a_2.b;
		this.hotlineLabel.a(b.v);
		this.hotlineLabel.b(800);
		this.hotlineLabel.a(8);
		this.hotlineLabel.b(15,450);
		
		// The version shown comes from GameConstants.appVersion at construction time.
		this.versionLabel = new Label("Số Đỏ v"+ GameConstants.appVersion, Assets.getInstance().tahoma18Label);
		this.versionLabel.au = a_2.b;
		this.versionLabel.b(800);
		this.versionLabel.a(16);
		this.versionLabel.b(-15,30);
		
		final GameButton updateVersionButton = new VersionCheckAction(this, "Cập nhật phiên bản?", Assets.getInstance().sodoAtlas.a("btn_trongsuot"), Assets.getInstance().tahoma18Font, b.c, game);
		updateVersionButton.a(185,40);
		updateVersionButton.b(800 - updateVersionButton.az - 5, 0);
		root.b(updateVersionButton);
		
		final GameButton forgetPassButton = new OpenInboxAction(this, "Quên mật khẩu?", Assets.getInstance().sodoAtlas.a("btn_trongsuot"), Assets.getInstance().tahoma18Font, b.c, game);
		forgetPassButton.a(185,30);
		root.b(forgetPassButton);
		
		final GameButton inviteButton = new InviteFriendAction(this, "Giới thiệu bạn chơi?", Assets.getInstance().sodoAtlas.a("btn_trongsuot"), Assets.getInstance().tahoma18Font, b.c, game);
		inviteButton.a(210,40);
		inviteButton.b(10,0);
		root.b(inviteButton);
		
		
		// Positions are set only after all sizes are known. userField sits at y 300, passwordField
		// 8 below it, and the button group is measured from loginRegisterButton.
		userField.b(400 - userField.az / 2 + 20, 300);
		passwordField.b(userField.ax, userField.ay - passwordField.aA - 8);
		loginRegisterButton.b(400 - loginRegisterButton.az + 25, 240 - loginRegisterButton.aA - 20);
		
		registerButton.b(loginRegisterButton.i(16), loginRegisterButton.ay);
		facebookLoginButton.b(loginRegisterButton.ax, loginRegisterButton.ay - facebookLoginButton.aA);
		quickPlayButton.b(registerButton.ax, facebookLoginButton.ay);
		helpButton.b(800 - helpButton.az - 25, 480 - helpButton.aA);
		settingsButton.b(helpButton.ax - settingsButton.az - 10, helpButton.ay);
		
		Image bong_face = new Image(Assets.getInstance().sodoAtlas.a("bong_face"));
		bong_face.aG.L = 0.7f;
		bong_face.au = a_2.b;
		bong_face.b(facebookLoginButton.ax - 1, facebookLoginButton.ay - bong_face.aA + 20);
		
		Image bong_qp = new Image(Assets.getInstance().sodoAtlas.a("bong_choingay"));
		bong_qp.aG.L = 0.7f;
		bong_qp.au = a_2.b;
		bong_qp.b(quickPlayButton.ax - 1, quickPlayButton.ay - bong_qp.aA + 20);
		
		
		
		// Placed centred under passwordField, which therefore has to be positioned first.
		forgetPassButton.b(passwordField.i(1) - forgetPassButton.az / 2, passwordField.ay - forgetPassButton.aA - 2);
		
		root.b(versionLabel);
		root.b(userField);
		root.b(passwordField);
		root.b(loginRegisterButton);
		root.b(registerButton);
		root.b(facebookLoginButton);
		root.b(quickPlayButton);
		root.b(helpButton);
		root.b(settingsButton);
		
		root.b(hotlineLabel);
		root.b(bong_face);
		root.b(bong_qp);
		
		a(root);
		
		// restore vibration and sound settings
		GameState.getInstance().vibrateEnabled = game.game.settings.preferences.b("rung");
		GameState.getInstance().soundEnabled = game.game.settings.preferences.b("amthanh");
	}
	
	@Override
	public final void updateScene()
	{
		// Sets the label only when its text differs from "Hotline " plus supportPhone, so it
		// follows later changes to that value without being rewritten on every update.
		super.updateScene();
		// update hotline label content
		if(!hotlineLabel.c.toString().equals("Hotline " + GameConstants.supportPhone))
			hotlineLabel.a("Hotline " + GameConstants.supportPhone);
		
		
	}
	
	@Override
	public final boolean keyDown(int keycode) 
	{
		//if the key is the back button (Android key code 4) then ask to quit the game
		if(keycode == 4)
		{
			// The back key never quits directly; it opens the confirm dialog with a LogoutAction.
			// Every key returns false.
			game.confirmDialog.show("Bạn có muốn thoát game?", "THOÁT GAME", new LogoutAction(this));
		}
		
		return false;
	}
	
	@Override
	public final void initLayout()
	{
		super.initLayout();
		
		// If either screen or its banner is not available, the exception is printed. When the
		// first reset throws, the second one is skipped.
		try
		{
			this.game.menuScreen.messageBubble.setText("Chào mừng bạn đến với game Số!");
			this.game.rankingScreen.chatBox.setText("Chào mừng bạn đến với game Số!");
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
	}
}
