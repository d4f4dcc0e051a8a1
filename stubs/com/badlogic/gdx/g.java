package com.badlogic.gdx;

/** Stand-in for libGDX's Game: a subclass writes create() as a(). */
public abstract class g extends Game {

	/** create() */
	public abstract void a();

	@Override
	public void create() {
		a();
	}
}
