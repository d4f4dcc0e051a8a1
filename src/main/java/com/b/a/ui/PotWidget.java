/*
 * Pot display: a chip image with an amount label at half scale to its right. setValue picks the
 * chip picture from how many betUnit multiples the pot holds. It hides the widget at zero and
 * otherwise posts a PotTextUpdater so the label changes on the render thread. The widget ignores
 * touches.
 */
package com.b.a.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.b.a.table.GameState;

public final class PotWidget extends Actor {
   public long amount;
   private Actor potBackground = new Actor();
   private Image potImage;
   Label potLabel;

   public PotWidget() {
      this.addActor(this.potBackground);
      this.potImage = new Image(Assets.getInstance().chipSplit[0][0]);
      this.addActor(this.potImage);
      this.potLabel = new Label("100k", Assets.getInstance().moneyGoldLabel);
      this.potLabel.setWidth(56.0F);
      this.potLabel.setHeight(40.0F);
      this.potLabel.setAlignment(8, 8);
      this.setSize(this.potLabel.az, this.potLabel.aA + this.potImage.aA);
      this.potBackground.addActor(this.potLabel);
      this.potBackground.setScale(0.5F);
      // The chip sits left of the widget's origin, at a negative x, centred on the widget's
      // height. The label group is placed right after it, centred on the chip with a +5 offset.
      this.potImage.setPosition(-this.potImage.az, this.aA / 2.0F - this.potImage.aA / 2.0F);
      this.potBackground.setPosition(this.potImage.ax + this.potImage.az, this.potImage.ay + this.potImage.aA / 2.0F - this.potBackground.aA * 0.5F / 2.0F + 5.0F);
      this.au = Touchable.disabled;
   }

   public final void setValue(long value) {
      this.amount = value;
      TextureRegionDrawable chipImage = new TextureRegionDrawable(Assets.getInstance().chipSplit[0][4]);
      int chipType;
      // Example: with betUnit 1000, a value of 7000 exceeds 5 units but not 10, so chipSplit[0][2]
      // is used; with betUnit 0, any positive value takes index 4.
      if (value > 20L * GameState.getInstance().betUnit) {
         chipType = 4;
         chipImage = new TextureRegionDrawable(Assets.getInstance().chipSplit[0][chipType]);
      } else if (value > 10L * GameState.getInstance().betUnit) {
         chipType = 3;
         chipImage = new TextureRegionDrawable(Assets.getInstance().chipSplit[0][chipType]);
      } else if (value > 5L * GameState.getInstance().betUnit) {
         chipType = 2;
         chipImage = new TextureRegionDrawable(Assets.getInstance().chipSplit[0][chipType]);
      } else if (value > 1L * GameState.getInstance().betUnit) {
         chipType = 1;
         chipImage = new TextureRegionDrawable(Assets.getInstance().chipSplit[0][chipType]);
      } else {
         chipType = 0;
         chipImage = new TextureRegionDrawable(Assets.getInstance().chipSplit[0][chipType]);
      }

      this.potImage.setDrawable(chipImage);
      // A zero pot hides the widget and leaves the label's previous text in place.
      if (value == 0L) {
         this.visible = false;
      } else {
         this.visible = true;
         Gdx.app.postRunnable(new PotTextUpdater(this, value));
      }
   }

   /** Done with: the widget leaves the stage. */
   public final void refresh() {
      this.remove();
   }
}
