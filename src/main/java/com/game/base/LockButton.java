/*
 * Actor built from the 'btn_lock' and 'unlock' atlas images, both passed to b; setLocked stores
 * the flag and shows only the matching image.
 */
package com.game.base;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;

final class LockButton extends Actor {
    final TableScreen level;
    Image lockIcon = new Image(Assets.getInstance().mainAtlas.a("btn_lock"));
    public boolean locked;
    Image unlockIcon = new Image(Assets.getInstance().mainAtlas.a("unlock"));

    public LockButton(TableScreen level) {
        this.level = level;
        this.lockIcon.a(62.0f, 62.0f);
        this.unlockIcon.a(this.lockIcon.az, this.lockIcon.aA);
        a(this.lockIcon.az, this.lockIcon.aA);
        p();
        // locked is set without calling setLocked, so neither image's visibility changes until
        // setLocked first runs.
        this.locked = false;
        this.au = com.badlogic.gdx.f.a.a_2.b;
        b(this.lockIcon);
        b(this.unlockIcon);
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
        this.lockIcon.visible = locked;
        this.unlockIcon.visible = !locked;
    }
}
