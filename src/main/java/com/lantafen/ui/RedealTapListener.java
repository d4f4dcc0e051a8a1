/*
 * Input listener passed to PokerScreen's own a(...); after the base handler runs, it calls
 * startSlideAnimation, the same as DealTapListener.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class RedealTapListener extends InputListener {
	final PokerScreen owner;
	
	RedealTapListener(PokerScreen owner_) {
		super();
		this.owner = owner_;
	}
	
	@Override
	public final void a(InputEvent event, float x, float y) {
		super.a(event, x, y);
		
		owner.startSlideAnimation();
	}
}
