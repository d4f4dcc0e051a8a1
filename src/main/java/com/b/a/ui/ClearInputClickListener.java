/*
 * Pressing the attached actor empties both the owner's status panel text and its text field; the
 * return value still comes from the base touchDown.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class ClearInputClickListener extends InputListener {

	final Keyboard owner;

	ClearInputClickListener ( Keyboard owner ) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown ( final InputEvent event, final float x,
			final float y, final int pointer, final int button ) {
		owner .statusPanel .setText ( "" );
		owner .textField .setText ( "" );
		return super .touchDown ( event, x, y, pointer, button );
	}
}
