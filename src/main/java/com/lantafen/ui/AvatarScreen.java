package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.b.a.ui.GameButton;

public final class AvatarScreen extends PopupBase {

    private Image avatarFrame;
    private GameButton closeButton;
    private Label titleLabel;
    private ScrollPane avatarGrid;

    public AvatarScreen(CardGame r, BaseScreen s) {
        super(r, s);
    }

    @Override
    public final void build() {
        avatarFrame = new Image(Assets.getInstance().dialogBg);
        avatarFrame.tint = com.badlogic.gdx.f.a.a_2.b;
        avatarFrame.setSize(avatarFrame.width * 1.3f, avatarFrame.height * 1.3f);

        setSize(avatarFrame.width, avatarFrame.height);
        setCenter(width / 2, height / 2);
        addActor(avatarFrame);

        closeButton = new CloseAvatarButton(this, Assets.getInstance().sodoAtlas.a("close"));
        closeButton.setPosition(avatarFrame.width - closeButton.width / 2,
                avatarFrame.height - closeButton.height / 2);
        addActor(closeButton);

        titleLabel = new Label("CẬP NHẬT AVATAR", Assets.getInstance().tahoma24Label);
        titleLabel.setColor(com.badlogic.gdx.graphics.b.c);
        titleLabel.setPosition(avatarFrame.x + (avatarFrame.width / 2) - (titleLabel.width / 2),
                avatarFrame.y + avatarFrame.height - 40);
        addActor(titleLabel);

        ItemGrid g = new ItemGrid();
        for (int i = 0; i < Assets.getInstance().numberImages.length; ++i) {
            if (i % 5 == 0) {
                g.newRow();
            }
            Actor actor = new Actor();
            Image frame = new Image(Assets.getInstance().sodoAtlas.a("bgvatpham"));
            GameButton avatar = new AvatarItemButton(this, Assets.getInstance().numberImages[i], i + "");
            actor.setSize(frame.width + 5, frame.height + 10);

            frame.setPosition(actor.width / 2 - frame.width / 2, actor.height / 2 - frame.height
                    / 2);
            avatar.setSize(frame.width - 10, frame.height - 10);
            avatar.setPosition(frame.x + 5, frame.y + 5);

            actor.addActor(frame);
            actor.addActor(avatar);

            g.addItem(actor);
        }
        avatarGrid = new ScrollPane(g);
        avatarGrid.setScrollingDisabled(true, false);
        avatarGrid.setSize(avatarFrame.width - 50, avatarFrame.height - 110);
        avatarGrid.setPosition(width / 2 - avatarGrid.width / 2, height / 2 - avatarGrid.height / 2
                - 30);
        addActor(avatarGrid);
    }
}
