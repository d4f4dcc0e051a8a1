package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's PolygonRegion: the real PolygonRegion, whose region, vertices and
 * triangles the code reads as the fields d, b and c.
 */
public class v extends PolygonRegion {

	/** getRegion() */
	public final aj d;
	/** getVertices() */
	public final float[] b;
	/** getTriangles() */
	public final short[] c;

	public v(aj region, float[] vertices, short[] triangles) {
		super(region, vertices, triangles);
		this.d = region;
		this.b = vertices;
		this.c = triangles;
	}
}
