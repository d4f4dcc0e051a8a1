package com.badlogic.gdx.f.a;

/**
 * Stand-in for libGDX's scene2d Widget: an actor with a preferred size that lays itself out
 * before it is drawn. Image, Label, TextField and Slider are widgets.
 */
public class Widget extends Actor {

	boolean needsLayout = true;

	public void invalidate() {
		needsLayout = true;
	}

	@Override
	public void validate() {
		// Unlike libGDX's Widget, there is no fill-parent sizing, and no second layout when
		// layout() invalidates again.
		if (!needsLayout) return;
		needsLayout = false;
		layout();
	}

	@Override
	void sizeChanged() {
		invalidate();
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha) {
		validate();
		drawWidget(batch, parentAlpha);
		super.a(batch, parentAlpha);
	}

	/** Draws the widget itself, before its children. */
	void drawWidget(com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha) {
	}
}
