/*
 * Input listener passed to bkgTap.a in PokerScreen; after the base handler runs, it calls
 * startSlideAnimation to send the panel away.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class DealTapListener extends InputListener {
	final PokerScreen owner;
	
	DealTapListener(PokerScreen owner_) {
		super();
		this.owner = owner_;
	}
	
	@Override
	public final void a(InputEvent event, float x, float y) {
		super.a(event, x, y);
		
		owner.startSlideAnimation();
	}
}
