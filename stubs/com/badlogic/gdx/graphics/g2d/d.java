package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's Batch. It is the batch class itself (a SpriteBatch): the Stage makes a
 * {@code new d()} and hands it to every draw, so actors can call these spellings on it and still
 * pass it wherever libGDX wants a Batch.
 */
public class d extends SpriteBatch {

	/** begin() */
	public void a() {
		begin();
	}

	/** end() */
	public void b() {
		end();
	}

	/** getProjectionMatrix() */
	public Matrix4 g() {
		return getProjectionMatrix();
	}

	/** setColor(Color) */
	public void a(Color tint) {
		setColor(tint);
	}

	/** draw(TextureRegion, x, y) */
	public void a(TextureRegion region, float x, float y) {
		draw(region, x, y);
	}

	/** draw(TextureRegion, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
	public void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
		float scaleX, float scaleY, float rotation) {
		draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}
}
