/*
 * Builds the avatar picker: a background image scaled by 1.3, a close button, a title and a
 * vertically scrolling grid with one AvatarItemButton per entry of numberImages. build runs its
 * steps in order because each placement reads values of actors set up before it. Each tile's
 * button carries its index as text, which AvatarItemButton turns into the chosen avatar.
 */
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
        avatarFrame.au = com.badlogic.gdx.f.a.a_2.b;
        // Scales the frame's own az and aA by 1.3; the popup is sized from these scaled values, so
        // this must come first.
        avatarFrame.setSize(avatarFrame.az * 1.3f, avatarFrame.aA * 1.3f);

        setSize(avatarFrame.az, avatarFrame.aA);
        setCenter(az / 2, aA / 2);
        addActor(avatarFrame);

        closeButton = new CloseAvatarButton(this, Assets.getInstance().sodoAtlas.a("close"));
        // Offsets by half the button's own az and aA so it straddles the frame's corner.
        closeButton.setPosition(avatarFrame.az - closeButton.az / 2,
                avatarFrame.aA - closeButton.aA / 2);
        addActor(closeButton);

        titleLabel = new Label("CẬP NHẬT AVATAR", Assets.getInstance().tahoma24Label);
        titleLabel.setColor(com.badlogic.gdx.graphics.b.c);
        titleLabel.setPosition(avatarFrame.ax + (avatarFrame.az / 2) - (titleLabel.az / 2),
                avatarFrame.ay + avatarFrame.aA - 40);
        addActor(titleLabel);

        ItemGrid g = new ItemGrid();
        for (int i = 0; i < Assets.getInstance().numberImages.length; ++i) {
            // Five tiles per row: a new row starts at indices 0, 5, 10 and so on, so 12 images
            // give rows of 5, 5 and 2.
            if (i % 5 == 0) {
                g.newRow();
            }
            Actor actor = new Actor();
            Image frame = new Image(Assets.getInstance().sodoAtlas.a("bgvatpham"));
            GameButton avatar = new AvatarItemButton(this, Assets.getInstance().numberImages[i], i + "");
            // The cell is the frame plus 5 and 10 of margin; the frame is centred in it and the
            // button inset 5, hence its size minus 10.
            actor.setSize(frame.az + 5, frame.aA + 10);

            frame.setPosition(actor.az / 2 - frame.az / 2, actor.aA / 2 - frame.aA
                    / 2);
            avatar.setSize(frame.az - 10, frame.aA - 10);
            avatar.setPosition(frame.ax + 5, frame.ay + 5);

            actor.addActor(frame);
            actor.addActor(avatar);

            g.addItem(actor);
        }
        avatarGrid = new ScrollPane(g);
        avatarGrid.setScrollingDisabled(true, false);
        avatarGrid.setSize(avatarFrame.az - 50, avatarFrame.aA - 110);
        // Centred in the popup but lowered 30 to leave room for the title.
        avatarGrid.setPosition(az / 2 - avatarGrid.az / 2, aA / 2 - avatarGrid.aA / 2
                - 30);
        addActor(avatarGrid);
    }
}
