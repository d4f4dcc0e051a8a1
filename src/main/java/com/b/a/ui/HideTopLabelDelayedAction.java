/*
 * Hides the StatusPanel's top label on the first act call and returns true, so no waiting happens
 * in act itself.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;

public final class HideTopLabelDelayedAction extends Action {

	final StatusPanel panel;

	public HideTopLabelDelayedAction ( StatusPanel panel ) {
		this .panel = panel;
	}

	@Override
	public boolean act ( float delta ) {
		panel .topLabel .visible = false;
		return true;
	}
}
