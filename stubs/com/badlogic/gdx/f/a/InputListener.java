package com.badlogic.gdx.f.a;

/**
 * Stand-in for libGDX's scene2d InputListener and ClickListener in one (every listener the code
 * makes is a click listener): a touch that goes down and comes up over the listener's actor is a
 * click. Each callback is offered under every spelling the code overrides, each spelling handing
 * on to the next, so whichever one a subclass overrides is run:
 * touchDown -> b -> touchDownEvent; touchUp(5) -> a(5) -> touchUpEvent(4) -> touchUp(3);
 * clicked -> onClick -> a(3). The code also calls it TapListener (clicks as onTap).
 */
public class InputListener {

	/** How far a touch may move from where it went down and still click. */
	static final float TAP_SQUARE = 14;
	private boolean pressed;
	private int pressedPointer = -1;
	private float touchDownX, touchDownY;

	/** The code's name TapListener for a click listener: a click is onTap. */
	public static class TapListener extends InputListener {
		@Override
		public void a(InputEvent event, float x, float y) {
			onTap(event instanceof InputEvent.TapEvent ? (InputEvent.TapEvent) event : new InputEvent.TapEvent(event), x, y);
		}

		public void onTap(InputEvent.TapEvent event, float x, float y) {
		}
	}

	// ---- touch down ----

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return b(event, x, y, pointer, button);
	}

	/** touchDown */
	public boolean b(InputEvent event, float x, float y, int pointer, int button) {
		return touchDownEvent(event, x, y, pointer, button);
	}

	/** touchDown: takes the touch and remembers where it went down. */
	public boolean touchDownEvent(InputEvent event, float x, float y, int pointer, int button) {
		if (pressed) return false;
		if (pointer == 0 && button != 0) return false;
		pressed = true;
		pressedPointer = pointer;
		touchDownX = x;
		touchDownY = y;
		return true;
	}

	// ---- touch up ----

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		a(event, x, y, pointer, button);
	}

	/** touchUp */
	public void a(InputEvent event, float x, float y, int pointer, int button) {
		touchUpEvent(event, x, y, pointer);
	}

	/** touchUp */
	public void touchUpEvent(InputEvent event, float x, float y, int pointer) {
		touchUp(event, x, y);
	}

	/** touchUp: a click when the touch comes up over the actor it went down on. */
	public void touchUp(InputEvent event, float x, float y) {
		if (!pressed || event.pointer != pressedPointer) return;
		pressed = false;
		pressedPointer = -1;
		if (isOver(event.listenerActor, x, y)) clicked(event, x, y);
	}

	/**
	 * Does nothing here, so the tap square stays valid for the whole touch; libGDX's ClickListener
	 * forgets it once a drag leaves the actor, after which isOver no longer counts nearness to the
	 * touch-down point.
	 */
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
	}

	// ---- click ----

	public void clicked(InputEvent event, float x, float y) {
		a(event, x, y);
	}

	/** clicked */
	public void a(InputEvent event, float x, float y) {
	}

	/** Whether (x, y), in the actor's coordinates, is over the actor or near where the touch went down. */
	public boolean isOver(Actor actor, float x, float y) {
		if (actor == null) return false;
		Actor hit = actor.hit(x, y);
		if (hit != null && hit.isDescendantOf(actor)) return true;
		return Math.abs(x - touchDownX) < TAP_SQUARE && Math.abs(y - touchDownY) < TAP_SQUARE;
	}
}
