/*
 * Action that sets the owning PokerScreen's ready flag to true and returns true from a(...).
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.Action;

public final class ReadyListener extends Action {
	final PokerScreen owner;
	
	/**
	 * Constructor.
	 */
	public ReadyListener(PokerScreen owner_) {
		super();
		this.owner = owner_;
	}
	
	@Override
	public final boolean a( float delta) {
		owner.ready = true;
		return true;
	}
}
