/*
 * Popup content that draws an "xoay_loading" sprite, placed from the point 400, 240, while its
 * popup is busy, and closes that popup once 30 time units have built up.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;

public final class LoadingScreen extends PopupBase {
    com.badlogic.gdx.graphics.g2d.aa spinner;
    private float elapsedTime = 0.0F;

    public LoadingScreen(CardGame context, BaseScreen type) {
        super(context, type);
    }

    @Override
    public final void build() {
        spinner = new com.badlogic.gdx.graphics.g2d.aa(Assets.getInstance().sodoAtlas.a("xoay_loading"));
        spinner.b(400.0F - spinner.d() / 2.0F, 240.0F - spinner.e() / 2.0F);
    }

    @Override
    public final void a(float f1) {
        super.a(f1);
        // Each call adds f1; once the total reaches 30, close runs on this and every later call
        // until hide sets it back to 0, so each showing counts from zero.
        elapsedTime += f1;
        if (elapsedTime >= 30.0F) {
            this.type.close();
        }
        spinner.d += -5.0F;
        spinner.e = true;
    }


    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.d batch, float alpha) {
        super.a(batch, alpha);
        // The sprite is drawn only while the popup's busy flag is set; a is still called on it
        // every frame either way.
        if (this.type.busy) {
            spinner.a(batch);
        }
    }

    @Override
    public final void hide() {
        super.hide();
        elapsedTime = 0.0F;
    }
}
