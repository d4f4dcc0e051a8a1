/*
 * Popup holding a background image, an 'In-app' title and an OK button whose click closes the
 * popup through its BaseScreen type. build adds the background first and sizes the popup from it,
 * with 30 added to the background's aA. It then places the title from background.j(2) - 40 and the
 * OK button at y argument 10.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.b.a.ui.GameButton;

public final class InAppDialog extends PopupBase {

    Image background;
    private GameButton okButton;

    public InAppDialog(CardGame context, BaseScreen type) {
        super(context, type);
    }

    @Override
    public final void build() {
        Image bg = new Image(Assets.getInstance().dialogBackground);
        this.background = bg;

        this.background.a(this.background.az, 340);
        this.b(this.background);

        this.a(this.background.az, this.background.aA + 30);
        this.d(this.az / 2, this.aA / 2);

        Label label = new Label("In-app", Assets.getInstance().tahoma24Label);
        label.b(this.az);

        label.a(1);

        label.b(0, this.background.j(2) - 40);
        this.b(label);

        this.okButton = new OkButton(this, "OK", Assets.getInstance().uiAtlas.a("btngame1"));
        this.okButton.b(this.az / 2 - this.okButton.az / 2, 10);
        this.b(this.okButton);
    }

}
