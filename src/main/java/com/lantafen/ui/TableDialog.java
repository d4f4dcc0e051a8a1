/*
 * Popup for joining a table by its number. build creates the background, the close, "Tới bàn" and
 * "Hủy" buttons, the labels and two text fields, and places each relative to the background or to
 * parts placed before it. JoinTableButton reads passwordField, CancelTableButton empties both
 * fields, and TableCloseButton only closes.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.TextField;

public final class TableDialog extends PopupBase {
    /**
     * Placed next to the "Tên bàn: " label, so it holds the table number that JoinTableButton
     * parses and sends.
     */
    TextField passwordField;
    /**
     * Placed 10 units right of passwordLabel; CancelTableButton empties it.
     */
    TextField nameField;
	private GameButton closeButton;
	private GameButton joinButton;
	private GameButton cancelButton;
	private Label titleLabel;
	private Label nameLabel;
	private Label passwordLabel;

	public TableDialog(CardGame game, BaseScreen baseScreen) {
        super(game, baseScreen);
	}


    @Override
    public final void build() {
        Image background = new Image(Assets.getInstance().popupBackground);
        this.b(background);
        this.a(background.az,
                background.aA);
        this.d(this.az / 2.0f,
                this.aA / 2.0f);
        closeButton = new TableCloseButton(this,
                Assets.getInstance().atlas.a("close"));
        joinButton = new JoinTableButton(this, "Tới bàn",
                Assets.getInstance().atlas.a("btngame1"));
        cancelButton = new CancelTableButton(this, "Hủy",
                Assets.getInstance().atlas.a("btngame1"));
        titleLabel = new Label("Tới Bàn Chơi", Assets.getInstance().dialogStyle);
        titleLabel.au = com.badlogic.gdx.f.a.a_2.b;
        titleLabel.b(background.az);
        titleLabel.a(1);
        nameLabel = new Label("Tên bàn: ", Assets.getInstance().dialogStyle);
        passwordLabel = new Label("Mật khẩu",
                Assets.getInstance().dialogStyle);
        nameField = new TextField("", Assets.getInstance().textFieldStyle);
        nameField.c(true);
        nameField.w();
        passwordField = new TextField("", Assets.getInstance().textFieldStyle);

        // Each field gets its own listener built on this dialog.
        nameField.a(new StartButtonListener(this));
        passwordField.a(
                new SecondaryButtonListener(this));
        passwordField.a(200.0f,
                passwordField.aA);
        titleLabel.b(background.ax
                        + background.az / 2.0f
                        - titleLabel.az / 2, background.ay
                        + background.aA - titleLabel.aA - 10);
        passwordLabel.b(background.ax + 20,
                background.ay + 70);

        nameField.a(200, 40);
        nameField.b(
                passwordLabel.ax + passwordLabel.az + 10,
                passwordLabel.ay - nameField.aA / 4.0f);

        closeButton.b(
                background.ax + background.az
                        - closeButton.az - 87, background.ay
                        + background.aA - closeButton.aA - 75);
        // Cancel is placed 25 units past join's ax plus az, at the same ay, so join must be
        // positioned first.
        joinButton.b(
                background.ax + background.az / 2.0f
                        - joinButton.az, background.ay + 30);
        cancelButton.b(
                joinButton.ax + joinButton.az + 25,
                joinButton.ay);
        // nameLabel takes its x from joinButton's ax, and passwordField takes its place from
        // nameLabel. This chain fixes the order of these three placements.
        nameLabel.b(joinButton.ax + 10,
                background.j(1));
        passwordField.b(nameLabel.i(16),
                nameLabel.ay - passwordField.aA / 4.0f);
        this.b(joinButton);
        this.b(cancelButton);
        this.b(passwordField);
        this.b(titleLabel);
        this.b(nameLabel);
    }
}
