/*
 * Plays a looping animation: while playing is set, each a(delta) call advances stateTime and shows
 * the matching key frame. Clearing playing resets stateTime to zero, so the next run starts at the
 * first frame.
 */
package com.b.a.animation;

import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class AnimationActor extends Image {
    Animation<TextureRegion> animation;
    TextureRegion currentFrame;

    /**
     * Time elapsed since playback started.
     */
    float stateTime;
    /**
     * Whether the animation advances on each update.
     */
    boolean playing;

    @Override
    public final void a(float delta) {
        super.a(delta);
        if (this.playing) {
            this.stateTime += delta;
            // Looping mode wraps past the last frame, so stateTime may grow without limit.
            this.currentFrame = this.animation.getKeyFrame(this.stateTime, true);
            this.a(new TextureRegionDrawable(this.currentFrame));
        } else if (this.stateTime != 0) {
            this.stateTime = 0;
        }
    }
}
