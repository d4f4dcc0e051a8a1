package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for libGDX's scene2d Actor and Group in one class: every actor can hold children (the
 * code uses all of its Actor names as groups). Position, size and the rest are public fields under
 * the spelling most lines of the code use; the setters are offered under each spelling called.
 * act, draw, setSize, setWidth and setHeight may be overridden under either spelling.
 */
public class Actor {

	/** x */
	public float ax;
	/** y */
	public float ay;
	/** width */
	public float az;
	/** height */
	public float aA;
	public float originX, originY;
	public float scaleX = 1, scaleY = 1;
	/** rotation in degrees */
	public float aF;
	public boolean visible = true;
	/** touchable */
	public Touchable au = Touchable.enabled;
	/** parent */
	public Actor ar;
	/** color */
	public final Rgba aG = new Rgba();
	/** name */
	public String at;
	/** Group.transform: children are drawn through this actor's matrix. */
	public boolean transform = true;

	// The game's packet handlers run on the network thread and add and remove actors while the
	// render thread walks them, so children and actions are copy-on-write lists.
	final List<Actor> kids = new CopyOnWriteArrayList<Actor>();
	final List<Action> actions = new CopyOnWriteArrayList<Action>();
	final ArrayList<InputListener> listeners = new ArrayList<InputListener>();
	/** Set on a stage's root only. */
	Stage stage;
	private final Affine2 worldTransform = new Affine2();
	private final Matrix4 computedTransform = new Matrix4(), oldTransform = new Matrix4();

	/** libGDX's Color as an actor's colour, with the channels r, g, b, a spelled I, J, K, L. */
	public static final class Rgba {
		public float I = 1, J = 1, K = 1, L = 1;

		public void set(float r, float g, float b, float a) {
			I = r;
			J = g;
			K = b;
			L = a;
		}
	}

	// ---- act and draw: either spelling may be overridden; act/draw hand on to a ----

	public void act(float delta) {
		a(delta);
	}

	/** act(delta): runs the actions, then the children. */
	public void a(float delta) {
		if (!actions.isEmpty())
			for (Action action : new ArrayList<Action>(actions)) {
				if (!actions.contains(action)) continue;
				if (action.act(delta) && actions.remove(action)) action.setActor(null);
			}
		// Children are acted from a copy, but one taken off this actor during the pass is skipped;
		// libGDX's Group acts every child in its snapshot, even one removed mid-pass.
		if (!kids.isEmpty())
			for (Actor child : new ArrayList<Actor>(kids))
				if (child.ar == this) child.act(delta);
	}

	public void draw(d batch, float parentAlpha) {
		a(batch, parentAlpha);
	}

	/** draw(batch, parentAlpha): draws the children, through this actor's transform if set. */
	public void a(d batch, float parentAlpha) {
		if (kids.isEmpty()) return;
		if (transform) applyTransform(batch, computeTransform());
		drawChildren(batch, parentAlpha);
		if (transform) resetTransform(batch);
	}

	public void drawChildren(d batch, float parentAlpha) {
		parentAlpha *= aG.L;
		Actor[] children = kids.toArray(new Actor[0]);
		if (transform) {
			for (Actor child : children)
				if (child.visible) child.draw(batch, parentAlpha);
		} else {
			float offsetX = ax, offsetY = ay;
			ax = 0;
			ay = 0;
			for (Actor child : children) {
				if (!child.visible) continue;
				float cx = child.ax, cy = child.ay;
				child.ax = cx + offsetX;
				child.ay = cy + offsetY;
				child.draw(batch, parentAlpha);
				child.ax = cx;
				child.ay = cy;
			}
			ax = offsetX;
			ay = offsetY;
		}
	}

	public Matrix4 computeTransform() {
		worldTransform.setToTrnRotScl(ax + originX, ay + originY, aF, scaleX, scaleY);
		if (originX != 0 || originY != 0) worldTransform.translate(-originX, -originY);
		Actor parent = ar;
		while (parent != null && !parent.transform)
			parent = parent.ar;
		if (parent != null) worldTransform.preMul(parent.worldTransform);
		computedTransform.set(worldTransform);
		return computedTransform;
	}

	public void applyTransform(d batch, Matrix4 transform) {
		oldTransform.set(batch.getTransformMatrix());
		batch.setTransformMatrix(transform);
	}

	public void resetTransform(d batch) {
		batch.setTransformMatrix(oldTransform);
	}

	/** The batch colour for this actor: its colour times the parent alpha. */
	void applyColor(d batch, float parentAlpha) {
		batch.setColor(aG.I, aG.J, aG.K, aG.L * parentAlpha);
	}

	// ---- children (Group) ----

	public void addActor(Actor actor) {
		// An actor already in this group is moved to the end and so drawn on top; libGDX's
		// Group.addActor returns early and leaves it where it is.
		if (actor.ar != null) actor.ar.removeActor(actor);
		kids.add(actor);
		actor.ar = this;
	}

	/** addActor */
	public void b(Actor actor) {
		addActor(actor);
	}

	public boolean removeActor(Actor actor) {
		if (!kids.remove(actor)) return false;
		actor.ar = null;
		Stage s = getStage();
		if (s != null) s.forget(actor);
		return true;
	}

	/** removeActor */
	public boolean c(Actor actor) {
		return removeActor(actor);
	}

	/** Container.setActor: this one child. */
	public void setActor(Actor actor) {
		clearChildren();
		if (actor != null) addActor(actor);
	}

	public void clearChildren() {
		for (Actor child : new ArrayList<Actor>(kids))
			removeActor(child);
	}

	/** Group.clear(): actions, listeners and children. */
	public void clear() {
		clearActions();
		listeners.clear();
		clearChildren();
	}

	public boolean remove() {
		return ar != null && ar.removeActor(this);
	}

	/** remove */
	public boolean l() {
		return remove();
	}

	public void setZIndex(int index) {
		if (ar == null) return;
		List<Actor> siblings = ar.kids;
		if (!siblings.remove(this)) return;
		// A negative index puts the actor first; libGDX's setZIndex throws
		// IllegalArgumentException for it.
		siblings.add(Math.max(0, Math.min(index, siblings.size())), this);
	}

	/** setZIndex */
	public void k(int index) {
		setZIndex(index);
	}

	public Stage getStage() {
		Actor top = this;
		while (top.ar != null)
			top = top.ar;
		return top.stage;
	}

	// ---- actions and listeners ----

	public void addAction(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	/** addAction */
	public void a(Action action) {
		addAction(action);
	}

	public void clearActions() {
		for (Action action : actions)
			action.setActor(null);
		actions.clear();
	}

	/** clearActions */
	public void m() {
		clearActions();
	}

	public boolean addListener(InputListener listener) {
		if (listeners.contains(listener)) return false;
		listeners.add(listener);
		return true;
	}

	/** addListener */
	public boolean a(InputListener listener) {
		return addListener(listener);
	}

	/** addListener */
	public boolean setListener(InputListener listener) {
		return addListener(listener);
	}

	/** Tells the change listeners of this actor and its parents that it changed. */
	void fireChanged() {
		for (Actor a = this; a != null; a = a.ar)
			for (InputListener listener : new ArrayList<InputListener>(a.listeners))
				if (listener instanceof ChangeListener) ((ChangeListener) listener).changed(this);
	}

	// ---- hit testing ----

	/** The deepest visible, touchable actor at (x, y) in this actor's coordinates, or null. */
	public Actor hit(float x, float y) {
		if (au == Touchable.disabled || !visible) return null;
		Vector2 point = new Vector2();
		for (int i = kids.size() - 1; i >= 0; i--) {
			Actor child = kids.get(i);
			child.parentToLocalCoordinates(point.set(x, y));
			Actor hit = child.hit(point.x, point.y);
			if (hit != null) return hit;
		}
		if (au != Touchable.enabled) return null;
		return x >= 0 && x < az && y >= 0 && y < aA ? this : null;
	}

	public Vector2 parentToLocalCoordinates(Vector2 p) {
		if (aF == 0) {
			if (scaleX == 1 && scaleY == 1) {
				p.x -= ax;
				p.y -= ay;
			} else {
				p.x = (p.x - ax - originX) / scaleX + originX;
				p.y = (p.y - ay - originY) / scaleY + originY;
			}
		} else {
			float cos = (float) Math.cos(aF * MathUtils.degreesToRadians);
			float sin = (float) Math.sin(aF * MathUtils.degreesToRadians);
			float tox = p.x - ax - originX, toy = p.y - ay - originY;
			p.x = (tox * cos + toy * sin) / scaleX + originX;
			p.y = (tox * -sin + toy * cos) / scaleY + originY;
		}
		return p;
	}

	public Vector2 stageToLocalCoordinates(Vector2 p) {
		if (ar != null) ar.stageToLocalCoordinates(p);
		return parentToLocalCoordinates(p);
	}

	boolean isDescendantOf(Actor actor) {
		for (Actor a = this; a != null; a = a.ar)
			if (a == actor) return true;
		return false;
	}

	// ---- position and size ----

	public void setPosition(float x, float y) {
		ax = x;
		ay = y;
	}

	/** setPosition */
	public void b(float x, float y) {
		setPosition(x, y);
	}

	/** setPosition(x, y, alignment) */
	public void setPosition(float x, float y, int alignment) {
		if ((alignment & Align.right) != 0) x -= az;
		else if ((alignment & Align.left) == 0) x -= az / 2;
		if ((alignment & Align.top) != 0) y -= aA;
		else if ((alignment & Align.bottom) == 0) y -= aA / 2;
		setPosition(x, y);
	}

	/** setPosition(x, y, alignment) */
	public void a(float x, float y, int alignment) {
		setPosition(x, y, alignment);
	}

	/** setPosition(x, y, alignment) */
	public void setPositionAligned(float x, float y, int alignment) {
		setPosition(x, y, alignment);
	}

	public void moveBy(float x, float y) {
		setPosition(ax + x, ay + y);
	}

	public void setX(float x) {
		ax = x;
	}

	/** setX */
	public void d(float x) {
		setX(x);
	}

	public void setY(float y) {
		ay = y;
	}

	/** setY */
	public void e(float y) {
		setY(y);
	}

	public void setSize(float width, float height) {
		az = width;
		aA = height;
		// sizeChanged runs on every call, here and in setWidth and setHeight, even when the size
		// is the same; libGDX's Actor calls it only when the size changes.
		sizeChanged();
	}

	/** setSize */
	public void a(float width, float height) {
		setSize(width, height);
	}

	public void setWidth(float width) {
		az = width;
		sizeChanged();
	}

	/** setWidth */
	public void b(float width) {
		setWidth(width);
	}

	public void setHeight(float height) {
		aA = height;
		sizeChanged();
	}

	/** setHeight */
	public void c(float height) {
		setHeight(height);
	}

	void sizeChanged() {
	}

	/** getX(alignment) */
	public float getX(int alignment) {
		float x = ax;
		if ((alignment & Align.right) != 0) x += az;
		else if ((alignment & Align.left) == 0) x += az / 2;
		return x;
	}

	/** getX(alignment) */
	public float i(int alignment) {
		return getX(alignment);
	}

	/** getX(alignment) */
	public float getAlignedX(int alignment) {
		return getX(alignment);
	}

	/** getX(alignment) */
	public float getAnchorX(int alignment) {
		return getX(alignment);
	}

	/** getX(alignment) */
	public float anchorX(int alignment) {
		return getX(alignment);
	}

	/** getY(alignment) */
	public float getY(int alignment) {
		float y = ay;
		if ((alignment & Align.top) != 0) y += aA;
		else if ((alignment & Align.bottom) == 0) y += aA / 2;
		return y;
	}

	/** getY(alignment) */
	public float j(int alignment) {
		return getY(alignment);
	}

	/** getY(alignment) */
	public float getAlignedY(int alignment) {
		return getY(alignment);
	}

	/** getY(alignment) */
	public float getAnchorY(int alignment) {
		return getY(alignment);
	}

	/** getY(alignment) */
	public float anchorY(int alignment) {
		return getY(alignment);
	}

	// ---- origin, scale, rotation ----

	public void setOrigin(float x, float y) {
		originX = x;
		originY = y;
	}

	/** setOrigin */
	public void d(float x, float y) {
		setOrigin(x, y);
	}

	/** setOrigin */
	public void setCenter(float x, float y) {
		setOrigin(x, y);
	}

	/** setOrigin(Align.center) */
	public void p() {
		setOrigin(az / 2, aA / 2);
	}

	/** setOrigin(Align.center) */
	public void centerOrigin() {
		p();
	}

	/** setOrigin(Align.center) */
	public void setOriginCenter() {
		p();
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	/** setScale */
	public void f(float scale) {
		setScale(scale);
	}

	public void setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	public void setRotation(float degrees) {
		aF = degrees;
	}

	/** setRotation */
	public void g(float degrees) {
		setRotation(degrees);
	}

	// ---- colour ----

	public void setColor(Color color) {
		aG.set(color.r, color.g, color.b, color.a);
	}

	/** setColor */
	public void a(Color color) {
		setColor(color);
	}

	public void setColor(float r, float g, float b, float a) {
		aG.set(r, g, b, a);
	}

	/** setColor(r, g, b, a) */
	public void b(float r, float g, float b, float a) {
		setColor(r, g, b, a);
	}

	/** The colour's alpha. */
	public void setAlpha(float a) {
		aG.L = a;
	}

	// ---- layout (Widget) ----

	public float getPrefWidth() {
		// Returns the current width, while libGDX's Widget.getPrefWidth returns 0, so pack keeps
		// the size of an actor that does not override this instead of zeroing it.
		return az;
	}

	public float getPrefHeight() {
		return aA;
	}

	/** Lays out the contents; widgets fill this in. */
	public void layout() {
	}

	public void validate() {
		// Lays out on every call; libGDX's Widget.validate lays out only when invalidated, and
		// first sizes a fill-parent widget to its parent.
		layout();
	}

	/** Sizes the actor to its preferred size. */
	public void pack() {
		setSize(getPrefWidth(), getPrefHeight());
		validate();
	}
}
