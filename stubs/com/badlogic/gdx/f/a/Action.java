package com.badlogic.gdx.f.a;

/**
 * Stand-in for libGDX's scene2d Action: run each frame by its actor until act returns true. The
 * code overrides act as act, a or update; act hands on to a, a to update, so whichever one a
 * subclass overrides is run.
 */
public class Action {

	protected Actor actor;

	public boolean act(float delta) {
		return a(delta);
	}

	/** act */
	public boolean a(float delta) {
		return update(delta);
	}

	/** act */
	public boolean update(float delta) {
		// A plain Action ends on its first act here; libGDX leaves act abstract.
		return true;
	}

	/** Sets the action back to its start, for repeats. */
	public void restart() {
	}

	public void setActor(Actor actor) {
		this.actor = actor;
	}

	public Actor getActor() {
		return actor;
	}
}
