package com.badlogic.gdx.f.a;

/**
 * Stand-in for libGDX's scene2d ChangeListener: told when its actor (or one inside it), such as a
 * slider, changes. The code overrides the callback as onSlide, a or onHandReady; all three are
 * called. The code also calls it EventListener.
 */
public class ChangeListener extends InputListener {

	/** The code's name EventListener for a ChangeListener. */
	public static class EventListener extends ChangeListener {
	}

	/** changed(event, actor) */
	public void changed(Actor actor) {
		onSlide(actor);
		a(actor);
		onHandReady(actor);
	}

	/** changed */
	public void onSlide(Actor actor) {
	}

	/** changed */
	public void a(Actor actor) {
	}

	/** changed */
	public void onHandReady(Actor actor) {
	}

	@Override
	public boolean touchDownEvent(InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}
}
