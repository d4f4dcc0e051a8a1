/*
 * An Action that hides the StatusPanel's top label on its first act call and finishes immediately
 * by returning true.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;

/**
 * An thong tin phia tren
 */
public final class HideTopLabelAction extends Action {

	final StatusPanel panel;

	public HideTopLabelAction ( StatusPanel panel ) {
		this .panel = panel;
	}

	@Override
	public boolean act ( float delta ) {
		panel .topLabel .visible = false;
		return true;
	}
}
