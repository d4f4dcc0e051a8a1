/*
 * Holds the bat region and its size, a font, and a countdown timer added to the owning table.
 * TileBoard positions it with setOffset, and start arms or clears the countdown.
 */
package com.b.a.ui.game;

import com.cymetec.client.common.Assets;
import com.b.a.ui.CountdownWidget;

public final class Spinner {

    com.badlogic.gdx.graphics.g2d.aj icon;
    public float offsetX;
    public float offsetY;
    public float width;
    public float height;
    int count = 0;
    public boolean active = false;
    String label = "";
    CountdownWidget timer;
    com.badlogic.gdx.graphics.g2d.e font;
    XocDiaTable owner;
    
    public Spinner(XocDiaTable owner) {
        this.owner = owner;
        this.icon = Assets.getInstance().sodoAtlas.a("bat");

        this.width = icon.q;
        this.height = icon.r;
        timer = new CountdownWidget(Assets.getInstance().sodoAtlas.a("timer2"));
        owner.addActor(timer);
        
        this.font = Assets.getInstance().congTienFont2;
    }

    public final void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * A count of 0 or less deactivates it and starts the timer with 0, but leaves count unchanged;
     * start(5) sets active and stores 5.
     */
    public final void start(int count) {
        if (count <= 0) {
            this.active = false;
            this.timer.start(0);
        } else {
            this.active = true;
            timer.start(count);
            this.count = count;
        }
    }
}
