/*
 * Hides the StatusPanel's bottom label on its first act call and reports itself done at once; no
 * time is waited inside act.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;

public final class HideBottomLabelDelayedAction extends Action {

	final StatusPanel panel;

	public HideBottomLabelDelayedAction ( StatusPanel panel ) {
		this .panel = panel;
	}

	@Override
	public boolean act ( float delta ) {
		panel .bottomLabel .visible = false;
		return true;
	}
}
