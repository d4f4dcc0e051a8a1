/*
 * Every factory here makes a new action with new; libGDX's Actions takes each from a pool and
 * frees it back there once its actor drops it.
 */
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.math.Interpolation;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for libGDX's scene2d Actions and the actions it builds, each factory under every
 * spelling the code calls. A null interpolation is linear. The code names MoveToAction MoveAction,
 * ScaleToAction also ScaleAction, and RunnableAction MoveCallback.
 */
public class Actions {

	/** An action that runs over a duration: apply gets the eased fraction done (0 to 1). */
	public abstract static class TemporalAction extends Action {
		public float duration;
		public Interpolation interpolation;
		private float time;
		private boolean began, complete;

		@Override
		public boolean act(float delta) {
			if (complete) return true;
			if (!began) {
				begin();
				began = true;
			}
			time += delta;
			complete = time >= duration;
			float percent = complete ? 1 : time / duration;
			if (interpolation != null) percent = interpolation.apply(percent);
			// Unlike libGDX's TemporalAction, there is no reverse flag to run the fraction
			// backwards and no end() call once the action completes.
			apply(percent);
			return complete;
		}

		void begin() {
		}

		abstract void apply(float percent);

		@Override
		public void restart() {
			time = 0;
			began = false;
			complete = false;
		}
	}

	public static class MoveToAction extends TemporalAction {
		float startX, startY, endX, endY;

		@Override
		void begin() {
			startX = actor.ax;
			startY = actor.ay;
		}

		@Override
		void apply(float p) {
			actor.setPosition(startX + (endX - startX) * p, startY + (endY - startY) * p);
		}
	}

	/** The code's name MoveAction for a MoveToAction. */
	public static class MoveAction extends MoveToAction {
	}

	public static class MoveByAction extends TemporalAction {
		float amountX, amountY, lastPercent;

		@Override
		void begin() {
			lastPercent = 0;
		}

		@Override
		void apply(float p) {
			actor.setPosition(actor.ax + amountX * (p - lastPercent), actor.ay + amountY * (p - lastPercent));
			lastPercent = p;
		}
	}

	public static class ScaleToAction extends TemporalAction {
		float startX, startY, endX, endY;

		@Override
		void begin() {
			startX = actor.scaleX;
			startY = actor.scaleY;
		}

		@Override
		void apply(float p) {
			actor.setScale(startX + (endX - startX) * p, startY + (endY - startY) * p);
		}
	}

	/** The code's name ScaleAction for a ScaleToAction. */
	public static class ScaleAction extends ScaleToAction {
	}

	public static class RotateByAction extends TemporalAction {
		float amount, start;

		@Override
		void begin() {
			start = actor.aF;
		}

		@Override
		void apply(float p) {
			// Rotation is set from where it began, so a rotation set elsewhere while this runs is
			// overwritten; libGDX's RotateByAction adds each frame's share to the current rotation
			// instead.
			actor.setRotation(start + amount * p);
		}
	}

	public static class AlphaAction extends TemporalAction {
		float start, end;

		@Override
		void begin() {
			start = actor.aG.L;
		}

		@Override
		void apply(float p) {
			actor.aG.L = start + (end - start) * p;
		}
	}

	public static class DelayAction extends TemporalAction {
		@Override
		void apply(float p) {
		}
	}

	public static class RunnableAction extends Action {
		Runnable runnable;
		private boolean ran;

		@Override
		public boolean act(float delta) {
			if (!ran) {
				ran = true;
				runnable.run();
			}
			return true;
		}

		@Override
		public void restart() {
			ran = false;
		}
	}

	/** The code's name MoveCallback for a RunnableAction. */
	public static class MoveCallback extends RunnableAction {
	}

	/** Runs its actions together; done when all are. */
	public static class ParallelAction extends Action {
		final ArrayList<Action> actions = new ArrayList<Action>();
		private boolean[] done = new boolean[0];

		public void addAction(Action action) {
			actions.add(action);
			if (actor != null) action.setActor(actor);
			done = Arrays.copyOf(done, actions.size());
		}

		@Override
		public boolean act(float delta) {
			boolean all = true;
			for (int i = 0; i < actions.size() && actor != null; i++) {
				if (!done[i]) done[i] = actions.get(i).act(delta);
				all &= done[i];
			}
			return all;
		}

		@Override
		public void restart() {
			Arrays.fill(done, false);
			for (Action action : actions)
				action.restart();
		}

		@Override
		public void setActor(Actor actor) {
			for (Action action : actions)
				action.setActor(actor);
			super.setActor(actor);
		}
	}

	/** Runs its actions one after another. */
	public static class SequenceAction extends ParallelAction {
		private int index;

		@Override
		public boolean act(float delta) {
			if (index >= actions.size()) return true;
			Actor owner = actor;
			if (actions.get(index).act(delta)) {
				if (owner == null || actor == null) return true;
				index++;
			}
			return index >= actions.size();
		}

		@Override
		public void restart() {
			super.restart();
			index = 0;
		}
	}

	/** Runs its action again each time it ends, for ever. */
	public static class RepeatAction extends Action {
		Action action;

		@Override
		public boolean act(float delta) {
			if (action.act(delta)) action.restart();
			return false;
		}

		@Override
		public void restart() {
			action.restart();
		}

		@Override
		public void setActor(Actor actor) {
			action.setActor(actor);
			super.setActor(actor);
		}
	}

	private static <T extends TemporalAction> T timed(T action, float duration, Interpolation interpolation) {
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	public static <T extends Action> T action(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type.getName(), e);
		}
	}

	public static SequenceAction sequence(Action... actions) {
		SequenceAction sequence = new SequenceAction();
		for (Action action : actions)
			sequence.addAction(action);
		return sequence;
	}

	/** sequence */
	public static SequenceAction a(Action... actions) {
		return sequence(actions);
	}

	public static ParallelAction parallel(Action... actions) {
		ParallelAction parallel = new ParallelAction();
		for (Action action : actions)
			parallel.addAction(action);
		return parallel;
	}

	public static DelayAction delay(float duration) {
		return timed(new DelayAction(), duration, null);
	}

	/** delay */
	public static DelayAction a(float duration) {
		return delay(duration);
	}

	public static MoveCallback run(Runnable runnable) {
		MoveCallback action = new MoveCallback();
		action.runnable = runnable;
		return action;
	}

	/** run */
	public static MoveCallback a(Runnable runnable) {
		return run(runnable);
	}

	public static MoveAction moveTo(float x, float y, float duration, Interpolation interpolation) {
		MoveAction action = timed(new MoveAction(), duration, interpolation);
		action.endX = x;
		action.endY = y;
		return action;
	}

	public static MoveAction moveTo(float x, float y) {
		return moveTo(x, y, 0, null);
	}

	/** moveTo */
	public static MoveAction a(float x, float y, float duration, Interpolation interpolation) {
		return moveTo(x, y, duration, interpolation);
	}

	/** moveTo(x, y) at once. */
	public static MoveAction position(float x, float y) {
		return moveTo(x, y);
	}

	public static MoveByAction moveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
		MoveByAction action = timed(new MoveByAction(), duration, interpolation);
		action.amountX = amountX;
		action.amountY = amountY;
		return action;
	}

	public static ScaleAction scaleTo(float x, float y, float duration, Interpolation interpolation) {
		ScaleAction action = timed(new ScaleAction(), duration, interpolation);
		action.endX = x;
		action.endY = y;
		return action;
	}

	/** scaleTo */
	public static ScaleAction b(float x, float y, float duration, Interpolation interpolation) {
		return scaleTo(x, y, duration, interpolation);
	}

	/**
	 * The code's alphaTo(x, y, duration, interpolation): its one caller flips a card by setting its
	 * x scale to 0 and then growing it back, so this scales to (x, y).
	 */
	public static ScaleAction alphaTo(float x, float y, float duration, Interpolation interpolation) {
		return scaleTo(x, y, duration, interpolation);
	}

	public static RotateByAction rotateBy(float amount, float duration) {
		RotateByAction action = timed(new RotateByAction(), duration, null);
		action.amount = amount;
		return action;
	}

	/** rotateBy */
	public static RotateByAction a(float amount, float duration) {
		return rotateBy(amount, duration);
	}

	public static AlphaAction alpha(float a, float duration) {
		AlphaAction action = timed(new AlphaAction(), duration, null);
		action.end = a;
		return action;
	}

	public static RepeatAction forever(Action repeated) {
		RepeatAction action = new RepeatAction();
		action.action = repeated;
		return action;
	}

	/** forever */
	public static RepeatAction b(Action repeated) {
		return forever(repeated);
	}
}
