/*
 * Popup titled 'MỜI CHƠI' ('invite to play') with a background and a close button placed from the
 * background's ax + az and ay + aA. The popup takes its size from the background, so the
 * background is built and added first. remainingItems is shared with PurchaseButton, which lowers
 * it on each click and closes this dialog once it reaches 0 or below; build does not touch
 * scrollPane or rowRegion.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.b.a.ui.GameButton;

public final class ItemsDialog extends PopupBase {

    ScrollPane scrollPane;
    private Label titleLabel;
    Image background;
    private GameButton closeButton;
    /**
     * At 0, a single PurchaseButton click gives -1, which still meets the <= 0 check and closes
     * the dialog.
     */
    int remainingItems = 0;
    com.badlogic.gdx.graphics.g2d.aj rowRegion = Assets.getInstance().uiAtlas.a("row3");

    public ItemsDialog(CardGame context, BaseScreen type) {
        super(context, type);
    }

    @Override
    public final void build() {
        Image bg = new Image(Assets.getInstance().dialogBackground);
        this.background = bg;
        this.b(this.background);

        this.a(this.background.az, this.background.aA);

        this.d(this.az / 2, this.aA / 2);

        this.titleLabel = new Label("MỜI CHƠI", Assets.getInstance().titleLabel);
        this.titleLabel.a(this.az, 45);
        this.titleLabel.au = com.badlogic.gdx.f.a.a_2.b;
        this.titleLabel.b(this.background.ax, this.background.ay + this.background.aA - 43);
        this.titleLabel.a(1);
        this.b(this.titleLabel);

        this.closeButton = new ItemsCloseButton(this, Assets.getInstance().uiAtlas.a("close"));
        this.closeButton.b((this.background.ax + this.background.az) - this.closeButton.az / 2 - 10, (this.background.ay + this.background.aA) - this.closeButton.aA / 2 - 10);
        this.b(this.closeButton);
    }

}
