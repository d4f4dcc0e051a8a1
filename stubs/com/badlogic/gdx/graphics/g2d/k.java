package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's NinePatch: the real NinePatch, with draw spelled a. */
public class k extends NinePatch {

	public k(TextureRegion region, int left, int right, int top, int bottom) {
		super(region, left, right, top, bottom);
	}

	public k(Texture texture) {
		super(texture);
	}

	public k(NinePatch patch) {
		super(patch);
	}

	/** draw(batch, x, y, width, height) */
	public void a(Batch batch, float x, float y, float width, float height) {
		draw(batch, x, y, width, height);
	}
}
