/*
 * A clickable actor showing one atlas image and sized to it, with a listener that pulses its scale
 * on click.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.math.aj;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;

public final class PlayScene extends Actor {

    public Image image;
    /**
     * Parallel arrays: index i pairs xPositions[i] with yPositions[i], with nine entries each.
     */
    public static final float[] xPositions = {18, 18, 116, 221, 362, 496, 603, 702,700};
    public static final float[] yPositions = {130, 245, 366, 366, 366, 366, 366, 245, 130};
    private aj center;

    public PlayScene() {
        image = new Image(Assets.getInstance().sodoAtlas.a("Moi_choi"));
        addActor(image);
        setSize(image.az, image.aA);
        setOriginCenter();
        center = new aj(originX, originY);
        addListener(new PlayButtonListener(this));
    }
}
