/*
 * Countdown actor. start shows it and resets the clock. act adds each frame's delta and draws the
 * elapsed share of the duration as a percentage on a ProgressArc, and the widget hides itself once
 * the time has passed. The no-argument constructor also builds four phase backgrounds, starting on
 * the waiting one, and showStatus switches between them through a posted CountdownTextUpdater. The
 * other constructor builds only the arc from a given texture.
 */
package com.b.a.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.z;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.cymetec.client.common.Assets;
import com.b.a.model.ProgressArc;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public final class CountdownWidget extends Actor {
   /**
    * Frame delta summed since the last start call.
    */
   public float elapsed = 0.0F;
   float progress;
   private int duration = 20;
   private boolean running = false;
   com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable xepBaiBackground;
   com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable xinChoBackground;
   com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable datCuocBackground;
   com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable nanBaiBackground;
   Image background;
   ProgressArc timeAutoActor;
   private Label titleLabel;

   public CountdownWidget() {
      this.xepBaiBackground = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().sodoAtlas.a("bkg_time_xepbai"));
      this.xinChoBackground = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().sodoAtlas.a("bkg_time_xincho"));
      this.datCuocBackground = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().sodoAtlas.a("bkg_time_datcuoc"));
      this.nanBaiBackground = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().sodoAtlas.a("bkg_time_nanbai"));
      this.background = new Image(this.xinChoBackground);
      this.addActor(this.background);
      this.setSize(this.background.az, this.background.aA);
      this.centerOrigin();
      this.timeAutoActor = new ProgressArc(Assets.getInstance().sodoAtlas.a("time_auto"), new z());
      this.timeAutoActor.setPosition(this.az / 2.0F - this.timeAutoActor.az / 2.0F, this.aA / 2.0F - this.timeAutoActor.aA / 2.0F);
      this.addActor(this.timeAutoActor);
      this.titleLabel = new Label("Xin Chờ", Assets.getInstance().tahoma24Label);
      this.titleLabel.setColor(com.badlogic.gdx.graphics.b.v);
      this.titleLabel.setWidth(this.az);
      this.titleLabel.au = Touchable.disabled;
      this.titleLabel.setAlignment(1, 1);
      this.titleLabel.setPosition(this.az / 2.0F - this.titleLabel.az / 2.0F, this.aA);
   }

   /**
    * This form leaves background null; only the no-argument form sets the background that
    * CountdownTextUpdater reads.
    */
   public CountdownWidget(com.badlogic.gdx.graphics.g2d.aj timerTexture) {
      this.timeAutoActor = new ProgressArc(timerTexture, new z());
      this.timeAutoActor.setColor(com.badlogic.gdx.graphics.b.v);
      this.setSize(this.timeAutoActor.az, this.timeAutoActor.aA);
      this.centerOrigin();
      this.addActor(this.timeAutoActor);
   }

   public final void act(float delta) {
      super.act(delta);
      if (this.running) {
         this.elapsed += delta;
         // Example: duration 20 with elapsed 16 gives progress 80, above 75, so the arc switches
         // to colour b.z; at elapsed 15 it is exactly 75 and stays b.n. Elapsed equal to the
         // duration still draws at 100, and only going past it resets.
         if (!(this.elapsed > this.duration)) {
            this.progress = this.elapsed * 100.0F / this.duration;
            this.timeAutoActor.setProgress(this.progress);
            if (this.progress > 75.0F) {
               this.timeAutoActor.setColor(com.badlogic.gdx.graphics.b.z);
            } else {
               this.timeAutoActor.setColor(com.badlogic.gdx.graphics.b.n);
            }

            return;
         }
      }

      // Not running or time is up: reset and hide.
      this.start(0);
   }

   /**
    * Zero or a negative duration stops and hides the widget; a positive one shows it and restarts
    * from zero progress.
    */
   public final void start(int duration) {
      if (duration > 0) {
         this.running = true;
      } else {
         this.running = false;
      }

      this.visible = this.running;
      this.elapsed = 0.0F;
      this.progress = 0.0F;
      this.duration = duration;
   }

   /**
    * The background swap happens on the render thread at the next frame, not during this call.
    */
   public final void showStatus(String status) {
      Gdx.app.postRunnable(new CountdownTextUpdater(this, status));
   }
}
