/*
 * An Action that hides the StatusPanel's bottom label on its first act call and returns true, so
 * it finishes in that single step.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;

/**
 * An thong tin phia duoi
 */
public final class HideBottomLabelAction extends Action {

	final StatusPanel panel;

	public HideBottomLabelAction ( StatusPanel panel ) {
		this .panel = panel;
	}

	@Override
	public boolean act ( float delta ) {
		panel .bottomLabel .visible = false;
		return true;
	}
}
