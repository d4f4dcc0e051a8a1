/*
 * Acts, draws and routes input through a root actor; unlike libGDX's Stage, touches outside the
 * viewport are not refused, and only text fields receive typed keys.
 */
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;

/**
 * Stand-in for libGDX's scene2d Stage: a root actor seen through a viewport. It acts and draws the
 * actors with its batch, and as an InputProcessor hands touches to the listeners of the actor hit
 * (and its parents), drags and releases to the listeners that took the touch, and typed keys to
 * the text field holding the keyboard focus. The code also calls it GameStage and UiStage.
 */
public class Stage implements InputProcessor {

	/** getBatch() */
	public d batch;
	private final Viewport viewport;
	private final Actor root = new Actor();
	private Actor keyboardFocus;
	private final ArrayList<TouchFocus> touchFocuses = new ArrayList<TouchFocus>();

	private static final class TouchFocus {
		InputListener listener;
		Actor listenerActor, target;
		int pointer, button;
	}

	/** The code's name GameStage for a Stage. */
	public static class GameStage extends Stage {
		public GameStage(Viewport viewport) {
			super(viewport);
		}
	}

	/** The code's name UiStage for a Stage. */
	public static class UiStage extends Stage {
		public UiStage(Viewport viewport) {
			super(viewport);
		}
	}

	public Stage(Viewport viewport) {
		this(viewport, new d());
	}

	public Stage(Viewport viewport, d batch) {
		this.viewport = viewport;
		this.batch = batch;
		root.stage = this;
		root.au = Touchable.childrenOnly;
	}

	public Actor getRoot() {
		return root;
	}

	public Viewport getViewport() {
		return viewport;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	/** addActor */
	public void a(Actor actor) {
		addActor(actor);
	}

	public void addAction(Action action) {
		root.addAction(action);
	}

	/** addAction */
	public void a(Action action) {
		addAction(action);
	}

	public void act() {
		act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		Camera camera = viewport.getCamera();
		camera.update();
		if (!root.visible) return;
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	public void calculateScissors(Rectangle localRect, Rectangle scissorRect) {
		viewport.calculateScissors(batch.getTransformMatrix(), localRect, scissorRect);
	}

	public void setKeyboardFocus(Actor actor) {
		keyboardFocus = actor;
	}

	public Actor getKeyboardFocus() {
		return keyboardFocus;
	}

	/** Drops the focus held by an actor leaving the stage. */
	void forget(Actor actor) {
		if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) keyboardFocus = null;
		touchFocuses.removeIf(focus -> focus.listenerActor.isDescendantOf(actor));
	}

	private Vector2 toStage(int screenX, int screenY) {
		return viewport.unproject(new Vector2(screenX, screenY));
	}

	private InputEvent event(Vector2 stagePoint, int pointer, int button, Actor target) {
		InputEvent event = new InputEvent();
		event.stage = this;
		event.stageX = stagePoint.x;
		event.stageY = stagePoint.y;
		event.pointer = pointer;
		event.button = button;
		event.target = target;
		return event;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector2 stagePoint = toStage(screenX, screenY);
		Actor target = root.hit(stagePoint.x, stagePoint.y);
		if (target == null) return false;
		InputEvent event = event(stagePoint, pointer, button, target);
		for (Actor actor = target; actor != null; actor = actor.ar) {
			for (InputListener listener : new ArrayList<InputListener>(actor.listeners)) {
				Vector2 local = actor.stageToLocalCoordinates(new Vector2(stagePoint));
				event.listenerActor = actor;
				if (listener.touchDown(event, local.x, local.y, pointer, button)) {
					event.handled = true;
					TouchFocus focus = new TouchFocus();
					focus.listener = listener;
					focus.listenerActor = actor;
					focus.target = target;
					focus.pointer = pointer;
					focus.button = button;
					touchFocuses.add(focus);
				}
			}
		}
		return event.handled;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Vector2 stagePoint = toStage(screenX, screenY);
		boolean handled = false;
		for (TouchFocus focus : new ArrayList<TouchFocus>(touchFocuses)) {
			if (focus.pointer != pointer) continue;
			InputEvent event = event(stagePoint, pointer, focus.button, focus.target);
			event.listenerActor = focus.listenerActor;
			Vector2 local = focus.listenerActor.stageToLocalCoordinates(new Vector2(stagePoint));
			focus.listener.touchDragged(event, local.x, local.y, pointer);
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector2 stagePoint = toStage(screenX, screenY);
		boolean handled = false;
		for (TouchFocus focus : new ArrayList<TouchFocus>(touchFocuses)) {
			if (focus.pointer != pointer || focus.button != button) continue;
			touchFocuses.remove(focus);
			InputEvent event = event(stagePoint, pointer, button, focus.target);
			event.listenerActor = focus.listenerActor;
			Vector2 local = focus.listenerActor.stageToLocalCoordinates(new Vector2(stagePoint));
			focus.listener.touchUp(event, local.x, local.y, pointer, button);
			handled = true;
		}
		return handled;
	}

	/**
	 * Ends every touch held but the given listener's, as libGDX does when a scroll pane starts a
	 * drag: the others get their touch up far off, so a button under the drag is not clicked.
	 */
	public void cancelTouchFocusExcept(InputListener exceptListener, Actor exceptActor) {
		for (TouchFocus focus : new ArrayList<TouchFocus>(touchFocuses)) {
			if (focus.listener == exceptListener && focus.listenerActor == exceptActor) continue;
			touchFocuses.remove(focus);
			InputEvent event = event(new Vector2(Integer.MIN_VALUE, Integer.MIN_VALUE), focus.pointer, focus.button, focus.target);
			event.listenerActor = focus.listenerActor;
			focus.listener.touchUp(event, Integer.MIN_VALUE, Integer.MIN_VALUE, focus.pointer, focus.button);
		}
	}

	/**
	 * libGDX passes key presses to the keyboard focus actor's listeners; here they are never
	 * handled, so arrow keys never reach a field.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return keyboardFocus instanceof TextField && ((TextField) keyboardFocus).keyTyped(character);
	}

	/**
	 * libGDX fires enter and exit events on mouse moves and sends scrolls to the scroll focus;
	 * here both are ignored.
	 */
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * libGDX disposes the batch only when the stage made it; this disposes one passed in as well.
	 */
	public void dispose() {
		batch.dispose();
	}
}
