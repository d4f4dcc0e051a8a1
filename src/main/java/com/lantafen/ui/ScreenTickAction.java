/*
 * Action whose a(delta) closes the popup's type and returns true on its first run.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.Action;

final class ScreenTickAction extends Action
{
	final PopupBase screen;

	ScreenTickAction(PopupBase screen)
	{
		this.screen = screen;
	}
	
	@Override
	public boolean a(float delta)
	{
		screen.type.close();
		
		return true;
	}
}
