/*
 * Forwards taps on an odd panel to its onBetTapped and swaps the panel's image between the normal
 * and pressed textures.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class OddCrabTouchListener
  extends InputListener
{
  final OddCrabPanelBase panel;
  
  OddCrabTouchListener(OddCrabPanelBase panel)
  {
    this.panel = panel;
  }
  
  @Override
  public final void a(InputEvent event, float x, float y)
  {
    // This three-argument callback is the only place this listener triggers a bet.
    super.a(event, x, y);
    this.panel.onBetTapped();
  }
  
  // released: back to the normal texture
  @Override
  public final void a(InputEvent event, float x, float y, int pointer, int button)
  {
    super.a(event, x, y, pointer, button);
    this.panel.oddCrabImage.a(new h(this.panel.oddCrabTexture));
  }
  
  // pressed: show the pressed texture
  @Override
  public final boolean b(InputEvent event, float x, float y, int pointer, int button)
  {
    // The texture is swapped before the superclass call, whose boolean result is returned
    // unchanged.
    this.panel.oddCrabImage.a(new h(this.panel.oddCrabTextureAlt));
    return super.b(event, x, y, pointer, button);
  }
}
