package com.badlogic.gdx.f.a;

/**
 * Stand-in for libGDX's scene2d InputEvent: one touch as the stage hands it to a listener. The
 * code also calls it TapEvent (the event a TapListener's onTap gets).
 */
public class InputEvent {

	public float stageX, stageY;
	public int pointer, button;
	Stage stage;
	Actor target, listenerActor;
	boolean handled;

	/** The code's name TapEvent for an InputEvent. */
	public static class TapEvent extends InputEvent {
		public TapEvent() {
		}

		TapEvent(InputEvent event) {
			stageX = event.stageX;
			stageY = event.stageY;
			pointer = event.pointer;
			button = event.button;
			stage = event.stage;
			target = event.target;
			listenerActor = event.listenerActor;
			handled = event.handled;
		}
	}
}
