/*
 * Last step of startSlideAnimation's sequence: hides the PokerScreen, clears ready and returns
 * true.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.Action;

final class ResetListener extends Action {
	final PokerScreen owner;
	
	ResetListener(PokerScreen owner_) {
		super();
		this.owner = owner_;
	}
	
	@Override
	public final boolean a( float delta) {
		owner.visible = false;
		owner.ready = false;
		return true;
	}
}
