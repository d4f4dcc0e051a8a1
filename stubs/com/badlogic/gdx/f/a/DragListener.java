package com.badlogic.gdx.f.a;

/**
 * Stand-in for libGDX's scene2d DragListener, with the code's names: drag when a drag starts (the
 * touch has left the tap square), dragMove as it moves, drop when it comes up.
 */
public class DragListener extends InputListener {

	private float startX, startY;
	private int pressedPointer = -1;
	private boolean dragging;

	@Override
	public boolean touchDownEvent(InputEvent event, float x, float y, int pointer, int button) {
		if (pressedPointer != -1) return false;
		if (pointer == 0 && button != 0) return false;
		pressedPointer = pointer;
		startX = x;
		startY = y;
		return true;
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if (pointer != pressedPointer) return;
		if (!dragging && (Math.abs(startX - x) > TAP_SQUARE || Math.abs(startY - y) > TAP_SQUARE)) {
			dragging = true;
			drag(event, x, y, pointer);
		}
		if (dragging) dragMove(event, x, y, pointer);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y) {
		if (event.pointer != pressedPointer) return;
		if (dragging) drop(event, x, y, event.pointer);
		dragging = false;
		pressedPointer = -1;
	}

	/** dragStart */
	public void drag(InputEvent event, float x, float y, int pointer) {
	}

	/** drag */
	public void dragMove(InputEvent event, float x, float y, int pointer) {
	}

	/** dragStop */
	public void drop(InputEvent event, float x, float y, int pointer) {
	}
}
