/*
 * Popup showing a player's profile: avatar, signature, ID, chip count and a scrolling table of
 * per-game win/loss results. build creates the fixed parts and the buttons once. PlayerInfoUpdater
 * fills them for a given profile and builds resultTable anew on each update, placing it under
 * headerLabel. The status icon starts hidden, and the updater decides, from the current screen and
 * login type, whether it and both buttons show.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;

public final class PlayerInfoDialog extends PopupBase {
    /**
     * Filled by the updater with the profile's energy, formatted and followed by " Chip".
     */
    Label chipLabel;
    /**
     * Holds the player's signature, cut by the updater to 20 characters plus "..." when longer.
     */
    Label gameLabel;
    /**
     * Shows "ID: " followed by the profile's coins value.
     */
    Label resultLabel;
    /**
     * Null after build. PlayerInfoUpdater replaces it with a new ScrollPane on every update.
     */
    ScrollPane resultTable;
    Image avatar;
    /**
     * BoardClickListener acts only while this icon is visible, and the updater shows it only on
     * home or lobby.
     */
    Image statusIcon;

    GameButton renameButton;
    GameButton changePasswordButton;
	private GameButton closeButton;	
	private Image background;
	/**
	 * The updater sizes and places resultTable from this label's az and ay, so build must run
	 * before any update.
	 */
	Label headerLabel;

	public PlayerInfoDialog(CardGame game, BaseScreen baseScreen) {
        super(game, baseScreen);
	}

    @Override
    public final void build() {
        background = new Image(Assets.getInstance().popupBackground);
        this.b(background);
        // The values given are 1.3 times the image's az and 1.3 times its aA plus 40. For example,
        // 400 and 300 give 520 and 430.
        background.a(1.3f * background.az,
                1.3f * background.aA + 40);
        this.a(background.az, background.aA);
        p();
        closeButton = new PlayerInfoCloseButton(this,
                Assets.getInstance().atlas.a("close"));
        closeButton.b(background.ax + background.az
                        - closeButton.az / 2.0f - 10,
                background.ay + background.aA
                        - closeButton.aA / 2.0f - 10);
        this.b(closeButton);
        Label title = new Label("THÔNG TIN NGƯỜI CHƠI", Assets.getInstance().titleStyle);
        title.a(az, 45.0f);
        title.au = com.badlogic.gdx.f.a.a_2.b;
        title.b(background.ax,
                background.ay + background.aA - 43);
        title.a(1);
        this.b(title);
        avatar = new Image(Assets.getInstance().avatarRegions[0]);
        avatar.a(140.0f, 140.0f);
        avatar.b(10.0f, 210.0f);
        // The avatar gets a BoardClickListener, which opens the avatar dialog on home or lobby.
        avatar.a(new BoardClickListener(this));
        this.b(avatar);
        statusIcon = new Image(Assets.getInstance().atlas.a("icon3"));
        statusIcon.au = com.badlogic.gdx.f.a.a_2.b;
        statusIcon.visible = false;
        statusIcon.b(avatar.i(16) - statusIcon.az - 2,
                avatar.j(2) - statusIcon.aA - 2);
        this.b(statusIcon);
        gameLabel = new Label("", Assets.getInstance().infoStyle);
        gameLabel.a(8);
        gameLabel.b(avatar.i(16) + 55,
                avatar.j(2) - 28);
        this.b(gameLabel);
        Image icon1 = new Image(
                Assets.getInstance().atlas.a(
                        "icon1"));
        // Each icon is placed 7 units left of its label's ax and offset by half its own aA from
        // the label's j(1) value. icon1 goes with gameLabel and icon2 with resultLabel.
        icon1.b(gameLabel.ax - icon1.az - 7,
                gameLabel.j(1) - icon1.aA / 2.0f);
        this.b(icon1);
        resultLabel = new Label("", Assets.getInstance().infoStyle);
        resultLabel.b(gameLabel.ax,
                gameLabel.ay - 45);
        this.b(resultLabel);
        Image icon2 = new Image(
                Assets.getInstance().atlas.a(
                        "icon2"));
        icon2.b(resultLabel.ax - icon2.az - 7,
                resultLabel.j(1) - icon2.aA / 2.0f);
        this.b(icon2);
        chipLabel = new Label("", Assets.getInstance().infoStyle);
        // The three info labels step down by 45 each from gameLabel, so moving gameLabel moves all
        // three.
        chipLabel.b(resultLabel.ax,
                resultLabel.ay - 45);
        this.b(chipLabel);
        Image iconMoney = new Image(
                Assets.getInstance().atlas.a(
                        "icon_money"));
        this.b(iconMoney);
        // The money icon takes icon1's az and aA, so icon1 must exist first. It is positioned
        // against chipLabel only after that, since its own az and aA feed the offsets.
        iconMoney.a(icon1.az, icon1.aA);
        iconMoney.b(
                chipLabel.ax - iconMoney.az - 7,
                chipLabel.j(1) - iconMoney.aA / 2.0f);
        renameButton = new RenameButton2(this, "Đổi tên",
                Assets.getInstance().atlas.a("btngame1"),
                Assets.getInstance().buttonFont, Color.valueOf("ef9100"));
        this.b(renameButton);
        // Change-password is placed from rename's ax and ay, 10 below it, so rename must be
        // positioned first.
        renameButton.b(background.az
                        - renameButton.az - 45, 285);
        changePasswordButton = new ChangePasswordButton(this,
                "Đổi mật khẩu", Assets.getInstance().atlas.a("btngame2"),
                Assets.getInstance().buttonFont, Color.valueOf("ef9100"));
        this.b(changePasswordButton);
        changePasswordButton
                .b(renameButton.ax,
                        renameButton.ay
                                - changePasswordButton.aA - 10);
        Image row = new Image(Assets.getInstance().atlas.a("row4"));
        this.b(row);
        row.b(10.0f, 170.0f);
        // The spaces line up "Game" and "Thắng / Thua" over the name and score columns, which the
        // updater puts at x 140 and 420 in each row.
        headerLabel = new Label(
                "                Game                          Thắng / Thua                  ",
                Assets.getInstance().infoStyle);
        headerLabel.a(row.az, row.aA);
        headerLabel.a(1);
        headerLabel.b(row.ax, row.ay);
        this.b(headerLabel);
    }
}
