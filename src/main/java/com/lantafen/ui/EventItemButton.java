/*
 * Button for one entry of the event list; it holds the shared items vector and its own index into
 * it, and a click passes an EventItemSelectTask to com.badlogic.gdx.h.a.a rather than changing the
 * screen directly.
 */
package com.lantafen.ui;

import java.util.Vector;

import com.b.a.ui.GameButton;

final class EventItemButton extends GameButton
{
	final EventScreen2 screen;
	/**
	 * The element at index must be a SlotInfo, because EventItemSelectTask casts it to SlotInfo to
	 * read its icon.
	 */
	final Vector items;
	final int index;
	
	EventItemButton(EventScreen2 screen, String text, com.badlogic.gdx.graphics.g2d.aj background,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color,
			Vector items, int index)
	{
		super(text, background, font, color);
		this.screen = screen;
		this.items = items;
		this.index = index;
	}
	
	@Override
	public void onClick()
	{
		// show the selected item's detail on the render thread
		com.badlogic.gdx.h.a.a(new EventItemSelectTask(this));
	}
}
