/*
 * Clips one actor and scrolls it by dragging; unlike libGDX's ScrollPane, the scroll moves at once
 * with no fling, smoothing or overscroll, and no scroll bars are drawn.
 */
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Stand-in for libGDX's scene2d ScrollPane: shows one actor clipped to its bounds and scrolls it
 * when dragged; a drag ends the touches of what it started on (a tab dragged is not clicked). The
 * code also calls it ScrollBox. i(n) on a pane sets the scroll in pixels and j(n) in percent (0 the
 * start, 100 the end), not the aligned position that i/j read on other actors.
 */
public class ScrollPane extends Actor {

	Actor widget;
	private float scrollX, scrollY;
	private boolean disableX, disableY;
	private final Rectangle area = new Rectangle(), scissor = new Rectangle();

	/** The code's name ScrollBox for a ScrollPane. */
	public static class ScrollBox extends ScrollPane {
		public ScrollBox(Actor widget) {
			super(widget);
		}
	}

	public ScrollPane(Actor widget) {
		setWidget(widget);
		addListener(new DragListener() {
			private float lastX, lastY;

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				lastX = x;
				lastY = y;
				Stage stage = getStage();
				if (stage != null) stage.cancelTouchFocusExcept(this, ScrollPane.this);
			}

			@Override
			public void dragMove(InputEvent event, float x, float y, int pointer) {
				if (!disableX) setScrollX(scrollX - (x - lastX));
				if (!disableY) setScrollY(scrollY + (y - lastY));
				lastX = x;
				lastY = y;
			}
		});
	}

	public void setWidget(Actor widget) {
		if (this.widget != null) removeActor(this.widget);
		this.widget = widget;
		if (widget != null) addActor(widget);
	}

	public void setScrollingDisabled(boolean x, boolean y) {
		disableX = x;
		disableY = y;
	}

	/** setScrollingDisabled */
	public void a(boolean x, boolean y) {
		setScrollingDisabled(x, y);
	}

	private float maxX() {
		return widget == null ? 0 : Math.max(0, widget.az - az);
	}

	private float maxY() {
		return widget == null ? 0 : Math.max(0, widget.aA - aA);
	}

	/** Pixels scrolled from the left. */
	public void setScrollX(float x) {
		scrollX = Math.max(0, Math.min(x, maxX()));
	}

	/** Pixels scrolled down from the top. */
	public void setScrollY(float y) {
		scrollY = Math.max(0, Math.min(y, maxY()));
	}

	/** setScrollY */
	public void h(float y) {
		setScrollY(y);
	}

	/** setScrollY: on a pane, i sets the scroll (the code never reads an aligned x of one). */
	@Override
	public float i(int y) {
		setScrollY(y);
		return ax;
	}

	/** setScrollPercentX (0 to 100): on a pane, j sets the scroll (the code never reads an aligned y of one). */
	@Override
	public float j(int percent) {
		j((float) percent);
		return ay;
	}

	/** setScrollPercentX, 0 the start and 100 the end */
	public void j(float percent) {
		layout();
		setScrollX(maxX() * percent / 100);
	}

	@Override
	public void layout() {
		if (widget == null) return;
		widget.validate();
		float w = Math.max(az, widget.getPrefWidth()), h = Math.max(aA, widget.getPrefHeight());
		if (widget.az != w || widget.aA != h) widget.setSize(w, h);
		widget.validate();
		setScrollX(scrollX);
		setScrollY(scrollY);
		widget.setPosition(-scrollX, aA - widget.aA + scrollY);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		layout();
	}

	@Override
	public Actor hit(float x, float y) {
		if (x < 0 || x >= az || y < 0 || y >= aA) return null;
		return super.hit(x, y);
	}

	@Override
	public void a(d batch, float parentAlpha) {
		layout();
		Stage stage = getStage();
		applyTransform(batch, computeTransform());
		area.set(0, 0, az, aA);
		boolean clip = stage != null;
		if (clip) {
			batch.flush();
			stage.calculateScissors(area, scissor);
			clip = ScissorStack.pushScissors(scissor);
		}
		if (clip || stage == null) {
			drawChildren(batch, parentAlpha);
			if (clip) {
				batch.flush();
				ScissorStack.popScissors();
			}
		}
		resetTransform(batch);
	}
}
