/*
 * Builds and draws a textured polygon that covers a rectangle from its top center, around through
 * its corners, up to a point set by a progress value. setProgress turns a 0-100 value into an
 * angle and casts a segment from center. It picks the first rectangle side that segment crosses
 * and stores the outline in arcVertices. The draw override a(batch, parentAlpha) triangulates that
 * outline on each call, builds a sprite from textureRegion, fills its vertices and appends them
 * straight into polygonBatch's arrays.
 */
package com.b.a.model;

import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.math.ab;
import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.utils.bf;

/**
* Polygon sprite of a unfilled progress arc.
*/
public final class ProgressArc extends Image {

	/**
	 * Flat coordinate pairs that start with center and topCenter and end at the hit point; null
	 * when no side was hit, and the draw method then does nothing.
	 */
	float[] arcVertices;

	/**
	 * Set by setProgress to the ArcSide of the first side test that succeeded, or NONE.
	 */
	int edge;

	com.badlogic.gdx.graphics.g2d.aj textureRegion;

	com.badlogic.gdx.graphics.g2d.z polygonBatch;

	com.badlogic.gdx.math.aj center;

	com.badlogic.gdx.math.aj topCenter;

	com.badlogic.gdx.math.aj topLeft;

	com.badlogic.gdx.math.aj bottomLeft;

	com.badlogic.gdx.math.aj bottomRight;

	com.badlogic.gdx.math.aj topRight;

	com.badlogic.gdx.math.aj midpoint;

	/**
	 * The border points are fixed from az and aA as they are here; setProgress(0) must come last
	 * because it reads all of them.
	 */
	public ProgressArc(final com.badlogic.gdx.graphics.g2d.aj texture, final com.badlogic.gdx.graphics.g2d.z batch) {
		super(texture);
		d(az / 2, aA / 2);//调整正方形的中心
		this.textureRegion = texture;
		this.polygonBatch = batch;
		this.center = new com.badlogic.gdx.math.aj(az / 2, aA / 2);//center of the square
		this.topCenter = new com.badlogic.gdx.math.aj(az / 2, aA);//top center
		this.topLeft = new com.badlogic.gdx.math.aj(0, aA);//top left
		this.bottomLeft = new com.badlogic.gdx.math.aj(0, 0);//bottom left
		this.bottomRight = new com.badlogic.gdx.math.aj(az, 0);//bottom right
		this.topRight = new com.badlogic.gdx.math.aj(az, aA);//top right
		this.midpoint = new com.badlogic.gdx.math.aj(az / 2, aA / 2);
		setProgress(0);
	}

	/**
	* <p> 绘制顶点与纹理映射. </p>
	* 
	* <p> Draw the vertices with the texture mapping. </p>
	* 
	*    @param batch Spritebatch
	*    
	*/
	@Override
	public final void a(final com.badlogic.gdx.graphics.g2d.d batch, final float parentAlpha) {

		if (arcVertices != null) {

			batch.b();

			// texture mapping to the vertices
			com.badlogic.gdx.math.b triangulator = new com.badlogic.gdx.math.b();
			// The region and sprite are rebuilt on every call, so a new progress value shows on
			// the next draw.
			bf indices = triangulator.a(arcVertices);

			com.badlogic.gdx.graphics.g2d.v polygonRegion = new com.badlogic.gdx.graphics.g2d.v(textureRegion, arcVertices, indices.a());
			com.badlogic.gdx.graphics.g2d.y polygonSprite = new com.badlogic.gdx.graphics.g2d.y(polygonRegion);
			polygonSprite.b(originX, originY);

			// The difference from the sprite's current b and c is added to its stored position
			// and, while l is false, to every vertex.
			float x = ar.ax + ax;
			float y = ar.ay + ay;

			float xchange = x - polygonSprite.b;
			float ychange = y - polygonSprite.c;
			polygonSprite.b += xchange;
			polygonSprite.c += ychange;
			if (!polygonSprite.l) {
				float[] vertices = polygonSprite.k;
				// Each vertex holds 5 floats with the two position values at offsets 0 and 1, so i
				// steps by 5.
				for (int i = 0; i < vertices.length; i += 5) {
					vertices[i] += xchange;
					vertices[i + 1] += ychange;
				}
			}
			polygonSprite.h = aF;
			// Setting l to true forces the rebuild branch further down to recompute every position
			// from the region.
			polygonSprite.l = true;
			// The color from aG's I, J, K and L is packed into one float that overwrites offset 2
			// of every vertex.
			com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(aG.I, aG.J, aG.K, aG.L);
			polygonSprite.m.a(color);
			float floatColor = color.a();
			float[] vertices = polygonSprite.k;
			for (int i = 2; i < vertices.length; i += 5) {
				vertices[i] = floatColor;
			}
			polygonSprite.a(az, aA);

			polygonBatch.a();
			polygonBatch.a(batch.g());

			//PolygonSpriteBatch::draw(PolygonSprite polygon)
			com.badlogic.gdx.graphics.g2d.z spriteBatch = polygonBatch;
			com.badlogic.gdx.graphics.g2d.v region = polygonSprite.a;
			com.badlogic.gdx.graphics.s texture = region.d.l;

			float[] vertices1;
			if (!polygonSprite.l) {
				vertices1 = polygonSprite.k;
			} else {
				polygonSprite.l = false;

				float[] regionVertices = region.b;
				vertices1 = polygonSprite.k;

				float width = polygonSprite.f;
				float height = polygonSprite.g;

				// compute texture size
				float textureWidth = region.d.q;
				float textureHeight = region.d.r;

				float x1 = polygonSprite.b + polygonSprite.i;
				float y1 = polygonSprite.c + polygonSprite.j;
				// Each region vertex is scaled, shifted by i and j, multiplied by f and g, rotated
				// by h and moved to x1, y1; with h 0, cos is 1 and sin 0, so a local point (3, 4)
				// lands at (x1 + 3, y1 + 4).
				float scaleX = polygonSprite.d / textureWidth;//缩放
				float scaleY = polygonSprite.e / textureHeight;//缩放
				float cos = ac.d(polygonSprite.h);
				float sin = ac.c(polygonSprite.h);

				float localX;
				float localY;
				// i walks the region's pairs while t walks the 5-float vertices, so only the
				// position slots are rewritten and the color stays.
				for (int i = 0, t = 0, n = regionVertices.length; i < n; i += 2, t += 5) {
					localX = (regionVertices[i] * scaleX - polygonSprite.i) * width;
					localY = (regionVertices[i + 1] * scaleY - polygonSprite.j) * height;
					vertices1[t] = (cos * localX - sin * localY) + x1;
					vertices1[t + 1] = (sin * localX + cos * localY) + y1;
				}
			}

			int regionVerticesLength = polygonSprite.k.length;
			short[] regionTriangles = region.c;
			int regionTrianglesLength = region.c.length;

			if (!spriteBatch.f) throw new IllegalStateException("PolygonSpriteBatch.begin must be called before draw.");

			short[] triangles = spriteBatch.b_3;
			float[] vertices2 = spriteBatch.a;

			// A new texture goes through spriteBatch.a(texture); with the same texture,
			// spriteBatch.f() runs only when the counts d and c plus the new data would overflow
			// the arrays.
			if (texture != spriteBatch.e) {
				spriteBatch.a(texture);
			} else if (spriteBatch.d + regionTrianglesLength > triangles.length
					|| spriteBatch.c + regionVerticesLength > vertices2.length) {
				spriteBatch.f();
			}
			int triangleIndex = spriteBatch.d;
			int vertexIndex = spriteBatch.c;
			// Triangle indices count vertices while c counts floats: with c at 50, region index 0
			// becomes batch index 10.
			int vertexIndexA = vertexIndex / 5;

			for (int i = 0, n = regionTrianglesLength; i < n; i++) {
				triangles[triangleIndex++] = (short)(regionTriangles[i] + vertexIndexA);
			}
			spriteBatch.d = triangleIndex;

			// Appending after the existing c floats and advancing both counters keeps earlier data
			// in the batch intact.
			System.arraycopy(vertices1, 0, vertices2, vertexIndex, regionVerticesLength);
			spriteBatch.c += regionVerticesLength;

			polygonBatch.b();

			batch.a();
		}
	}

	/**
	*    @param progress 0-100
	*/
	public final void setProgress(final float progress) {
		// 1.5707964 is half of pi and 0.017453292 converts degrees to radians, so each percent
		// turns the angle back 3.6 degrees: progress 0 gives pi/2, 25 gives 0, 75 gives minus pi.
		final float angle = 1.5707964f - 360f * progress / 100f * 0.017453292f;

		// length must reach the border from the center
		float length = az > aA ? az : aA;
		// Half the diagonal is at most about 0.71 of the longer side, so a segment of that side's
		// length from the center always leaves the rectangle.
		float x = (float)(length * Math.cos(angle));
		float y = (float)(length * Math.sin(angle));
		com.badlogic.gdx.math.aj arcPoint = new com.badlogic.gdx.math.aj(center.d + x, center.e + y);//arc end point
		com.badlogic.gdx.math.aj result = new com.badlogic.gdx.math.aj();

		//check the intersections (result) order: top, bottom, left, right
		if (ab.a(topLeft, topRight, center, arcPoint, result)) {
			// The first ab.a call that returns true decides the side, so a segment through a
			// corner counts for the earlier test, and result is then read as the point on that
			// side.
			edge = ArcSide.TOP;
		} else if (ab.a(bottomLeft, bottomRight, center, arcPoint, result)) {
			edge = ArcSide.BOTTOM;
		} else if (ab.a(topLeft, bottomLeft, center, arcPoint, result)) {
			edge = ArcSide.LEFT;
		} else if (ab.a(topRight, bottomRight, center, arcPoint, result)) {
			edge = ArcSide.RIGHT;
		} else {
			edge = ArcSide.NONE;//no intersection found
			result = null;
		}

		//draw vertices - top side
		if (edge == ArcSide.TOP) {
			//right half
			if (result.d >= az / 2f) {
				// For a 100 by 100 rectangle at progress 10 the segment crosses the top at about
				// 86.3, right of the middle, so the outline walks all four corners back to result.
				arcVertices = new float[] { center.d, center.e, topCenter.d, topCenter.e, topLeft.d, topLeft.e, bottomLeft.d, bottomLeft.e, bottomRight.d, bottomRight.e, topRight.d, topRight.e, result.d, result.e };
			} else { //left half
				// At progress 90 on the same rectangle the crossing is near 13.7, leaving only the
				// thin triangle from topCenter to result.
				arcVertices = new float[] { center.d, center.e, topCenter.d, topCenter.e, result.d, result.e };
			}
		}
		//bottom side
		else if (edge == ArcSide.BOTTOM) {
			// At progress 50 the segment points straight down, so the outline is about the left
			// half.
			arcVertices = new float[] { center.d, center.e, topCenter.d, topCenter.e, topLeft.d, topLeft.e, bottomLeft.d, bottomLeft.e, result.d, result.e };
		}
		//left side
		else if (edge == ArcSide.LEFT) {
			// At progress 75 the segment points left at the center's height, giving the top-left
			// quarter.
			arcVertices = new float[] { center.d, center.e, topCenter.d, topCenter.e, topLeft.d, topLeft.e, result.d, result.e };
		}
		//right side
		else if (edge == ArcSide.RIGHT) {
			// At progress 25 the segment points right, so only the top-right quarter is left out.
			arcVertices = new float[] { center.d, center.e, topCenter.d, topCenter.e, topLeft.d, topLeft.e, bottomLeft.d, bottomLeft.e, bottomRight.d, bottomRight.e, result.d, result.e };
		}
		//no intersection found
		else {
			arcVertices = null;
		}
	}
}
