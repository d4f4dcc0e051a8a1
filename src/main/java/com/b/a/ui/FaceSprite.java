package com.b.a.ui;

import com.badlogic.gdx.graphics.Color;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;

/**
 * A card sprite. Its texture is chosen through frameMap, and it rises smoothly while active.
 */
public final class FaceSprite
  extends Actor
{
  /**
   * Stays null until setFrameMode is called. setFrame needs it to be set first.
   */
  public static int[] frameMap;
  static int[] defaultMap = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52 };
  /**
   * A remapping of the 53 frame indices. Index 52 maps to itself in both tables.
   */
  public static int[] alternateMap = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 39, 40, 52 };
  public int frameIndex;
  public boolean active;
  float lift = 0.0F;
  boolean pending = false;
  boolean ready = false;
  /**
   * Shows cardImages[51] until setFrame is called.
   */
  private com.badlogic.gdx.graphics.g2d.aj frame = Assets.getInstance().cardImages[51];
  public boolean highlighted = false;
  
  public FaceSprite()
  {
    setWidth(frame.q);
    setHeight(frame.r);
    setOrigin(this.az / 2.0F, this.aA / 2.0F);
  }
  
  public static float getFrameHeight()
  {
    return Assets.getInstance().cardImages[0].r;
  }
  
  public static void setMode(int mode)
  {
    if (mode == 0) {
      frameMap = defaultMap;
    } else {
      frameMap = alternateMap;
    }
  }
  
  public static float getFrameWidth()
  {
    return Assets.getInstance().cardImages[0].q;
  }
  
  @Override
  public final void draw(com.badlogic.gdx.graphics.g2d.d batch, float delta)
  {
    super.draw(batch, delta);
    // ease the lift towards 20 while active and back towards 0 otherwise
    if (active)
    {
      if (lift < 20.0F) {
        // Each frame closes delta/2 of the remaining gap. At 60 fps, starting from 0, the first
        // step is about 0.17 px, so 20 is approached but never reached. The else branch only snaps
        // when the value goes past 20.
        lift += (20.0F - lift) * delta / 2.0F;
      } else {
        lift = 20.0F;
      }
    }
    else if (lift > 0.0F) {
      // Mirrors the rise. This branch only runs while lift is positive, and it never lands exactly
      // on 0.
      lift += (0.0F - lift) * delta / 2.0F;
    } else {
      lift = 0.0F;
    }
    if (highlighted) {
      batch.a(com.badlogic.gdx.graphics.b.e);
    } else {
      batch.a(com.badlogic.gdx.graphics.b.c);
    }
    com.badlogic.gdx.graphics.g2d.aj region = frame;
    float x = this.ax;
    float y = this.ay;
    // The lift is applied only to the drawn y. The actor's own position and hit area stay
    // unchanged.
    batch.a(region, x, lift + y, originX, originY, az, aA, scaleX, scaleY, aF);
  }
  
  public final void setActive(boolean active)
  {
    this.active = active;
    // Clears pending, which becomes true only outside the code shown here.
    pending = false;
  }
  
  public final void setFrame(int index)
  {
    // indices above 52 and below 0 both fall back to frame 52
    int clamped = 52;
    if (index > 52) {
      index = clamped;
    }
    if (index >= 0) {
      clamped = index;
    }
    frameIndex = clamped;
    frame = Assets.getInstance().cardImages[frameMap[clamped]];
    // Changing the frame always resets the lift state, so the card drops back down without easing.
    active = false;
    lift = 0.0F;
  }

  /** Stops the running animation. */
  public final void reset()
  {
    clearActions();
  }

  /** The card is the one shown to the other players. */
  public boolean revealed;

  /** Back to rest: no animation, no lift, full size, upright. */
  public final void resetPosition()
  {
    clearActions();
    lift = 0.0F;
    setScale(1.0F);
    setRotation(0.0F);
  }

  /** The x of the given point of the card (an Align value). */
  public final float getCornerX(int align)
  {
    return getX(align);
  }

  public final float getCornerY(int align)
  {
    return getY(align);
  }

  /** At rest, turned to the given rotation. */
  public final void setPose(int rotation)
  {
    resetPosition();
    setRotation(rotation);
  }
}
