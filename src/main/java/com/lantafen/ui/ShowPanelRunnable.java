/*
 * Runnable that restarts an action chain on a BaseScreen's content, marks the screen busy and
 * passes panelLayer to the screen's b(...). The chain's Actions.b steps take first arguments 0, 1,
 * 1.1 and 1 with third arguments 0, 0.1, 0.2 and 0.2, then wait the fixed 2.0 delay before
 * content.closeListener.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.Actions;

final class ShowPanelRunnable implements Runnable {
	final BaseScreen screen;
	final float delay;
	
	ShowPanelRunnable(BaseScreen screen_) {
		this.screen = screen_;
		this.delay = 2.0f;
	}
	
	@Override
	public final void run() {
		this.screen.content.m();
		this.screen.content.a(Actions.a(Actions.b(0, 0, 0, null), Actions.b(1, 1, .1f, com.badlogic.gdx.math.d.a), 
				Actions.b(1.1f,1.1f,0.2f, com.badlogic.gdx.math.d.a), Actions.b(1f,1f,.2f, com.badlogic.gdx.math.d.a), Actions.a(this.delay), this.screen.content.closeListener));
		this.screen.busy = true;
		this.screen.b(this.screen.game.screen.panelLayer);
	}
}
