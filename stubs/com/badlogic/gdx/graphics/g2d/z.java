package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's PolygonSpriteBatch as ProgressArc uses it: the code writes vertices (a) and
 * triangles (b_3) straight into the batch and moves its counters (c vertices, d triangles) itself;
 * e is the current texture, f whether drawing. flush (f()) hands what is queued to the real
 * PolygonSpriteBatch. begin/end are spelled a()/b(), setProjectionMatrix a(matrix), switchTexture a(texture).
 */
public class z extends PolygonSpriteBatch {

	public float[] a = new float[2000 * 5];
	public short[] b_3 = new short[4000 * 3];
	public int c, d;
	public Texture e;
	public boolean f;

	/** begin() */
	public void a() {
		begin();
		f = true;
	}

	/** end() */
	public void b() {
		f();
		end();
		f = false;
	}

	/** setProjectionMatrix(matrix) */
	public void a(Matrix4 projection) {
		setProjectionMatrix(projection);
	}

	/** switchTexture(texture) */
	public void a(Texture texture) {
		f();
		e = texture;
	}

	/** flush() */
	public void f() {
		// c and d go to draw as counts of floats in a and of indices in b_3, not as counts of
		// vertices or triangles.
		if (c > 0) draw(e, a, 0, c, b_3, 0, d);
		c = 0;
		d = 0;
	}
}
