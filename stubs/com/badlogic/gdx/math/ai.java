package com.badlogic.gdx.math;

/** Stand-in for libGDX's Rectangle: the real Rectangle, with set(x, y, width, height) spelled a. */
public class ai extends Rectangle {

	/** set(x, y, width, height) */
	public ai a(float x, float y, float width, float height) {
		set(x, y, width, height);
		return this;
	}
}
