package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.b;

/**
 * Stand-in for libGDX's PolygonSprite as ProgressArc uses it: the sprite's state as public fields
 * (a region, b/c position, d/e size, f/g scale, h rotation, i/j origin, k vertices, l changed,
 * m colour), which the code turns into vertices itself and hands to the batch stand-in z.
 */
public class y {

	public v a;
	public float b, c, d, e;
	public float f = 1, g = 1;
	public float h, i, j;
	public float[] k;
	public boolean l;
	public final b m = new b(1, 1, 1, 1);

	public y(v region) {
		a = region;
		float[] textureCoords = region.getTextureCoords();
		k = new float[region.b.length / 2 * 5];
		float color = Color.WHITE_FLOAT_BITS;
		for (int t = 0, n = 2; n < k.length; t += 2, n += 5) {
			k[n] = color;
			k[n + 1] = textureCoords[t];
			k[n + 2] = textureCoords[t + 1];
		}
		// Unlike libGDX's PolygonSprite, the origin stays at 0,0 instead of being centred.
		d = region.d.q;
		e = region.d.r;
		l = true;
	}

	/** setOrigin(x, y) */
	public void b(float originX, float originY) {
		i = originX;
		j = originY;
		l = true;
	}

	/** setSize(width, height) */
	public void a(float width, float height) {
		d = width;
		e = height;
		l = true;
	}
}
