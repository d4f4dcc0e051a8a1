/*
 * On press, replaces the owner's message with a single space. When hints are enabled and a
 * hintAction is set, it also plays that sound; the base touchDown decides the return value.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;

final class ResetClickListener extends InputListener {

	final Keyboard owner;

	ResetClickListener ( Keyboard owner ) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown ( final InputEvent event, final float x,
			final float y, final int pointer, final int button ) {
		owner.showMessage ( " " );
		GameState gameState = GameState .getInstance ();
		if ( gameState .hintEnabled ) if ( gameState .hintAction != null )
			gameState .hintAction .play ();

		return super .touchDown ( event, x, y, pointer, button );
	}
}
