/*
 * Base actor for the odd bet spot: a crab image that swaps to a pressed texture while touched, a
 * hidden rotating win marker, and two long totals shown in labels. Subclasses supply onBetTapped,
 * which OddCrabTouchListener calls on a tap. setResultVisible toggles the marker, and resetTotals
 * zeroes both totals and their text.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public abstract class OddCrabPanelBase
  extends Actor
{
  /**
   * Field initialisers run before the constructor body, so both textures and oddCrabImage already
   * exist when the constructor adds the image.
   */
  aj oddCrabTexture = Assets.getInstance().gameAtlas.a("cuale");
  aj oddCrabTextureAlt = Assets.getInstance().gameAtlas.a("cuale2");
  Image oddCrabImage = new Image(this.oddCrabTexture);
  Image resultImage;
  Label topTotalLabel;
  Label bottomTotalLabel;
  long topTotal;
  long bottomTotal;
  
  public OddCrabPanelBase()
  {
    this.b(this.oddCrabImage);
    
    this.a(this.oddCrabImage.az, this.oddCrabImage.aA);
    
    // endlessly rotating win marker, hidden until setResultVisible(true)
    this.resultImage = new Image(Assets.getInstance().gameAtlas.a("winxocdia"));
    this.resultImage.p();
    this.resultImage.aG.L = 0.7F;
    // The marker is placed from this actor's i(1) and j(1), so this line depends on the size set
    // just above it.
    this.resultImage.a(i(1), j(1), 1);
    this.resultImage.a(Actions.b(Actions.a(360.0F, 2.0F)));
    this.resultImage.visible = false;
    this.b(this.resultImage);
    
    this.topTotalLabel = new Label("100K", Assets.getInstance().tahoma16Label);
    this.topTotalLabel.a(b.c);
    this.topTotalLabel.b(this.az);
    // Offsets -15 and 16 here mirror EvenCrabPanelBase, which uses 15 and 8.
    this.topTotalLabel.b(-15.0F, this.aA - this.topTotalLabel.aA - 48.0F);
    this.topTotalLabel.a(16);
    this.b(this.topTotalLabel);
    
    this.bottomTotalLabel = new Label("100K", Assets.getInstance().tahoma16Label);
    this.bottomTotalLabel.a(b.g);
    this.bottomTotalLabel.b(this.az);
    this.bottomTotalLabel.b(-15.0F, 4.0F);
    this.bottomTotalLabel.a(16);
    this.b(this.bottomTotalLabel);
    
    // Replaces the placeholder "100K" text of both labels with "0" before the touch listener is
    // attached.
    resetTotals();
    a(new OddCrabTouchListener(this));
  }
  
  public abstract void onBetTapped();
  
  public final void setResultVisible(boolean visible)
  {
    this.resultImage.visible = visible;
  }
  
  public final void resetTotals()
  {
    this.topTotal = 0L;
    this.topTotalLabel.a(this.topTotal + "");
    this.bottomTotal = 0L;
    this.bottomTotalLabel.a(this.bottomTotal + "");
  }
}
