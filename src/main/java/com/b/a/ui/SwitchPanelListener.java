/*
 * Slider listener that, on every touch release, flips its SwitchPanel with showClosed or showOpen
 * according to open and only then calls onToggle, so onToggle sees the new state.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class SwitchPanelListener extends InputListener {

	final SwitchPanel panel;

	SwitchPanelListener (final SwitchPanel panel) {
		this.panel = panel;
	}
	

	@Override
	public void touchUp ( final InputEvent event, final float x,
			final float y, final int pointer, final int button ) {
		super.touchUp ( event, x, y, pointer, button );
		if ( panel.open )
			panel.showClosed ();
		else
			panel.showOpen ();

		panel.onToggle ();
	}
}
