package com.badlogic.gdx.math;

/** Stand-in for libGDX's Intersector: intersectSegments on the Vector2 stand-in aj, spelled a. */
public final class ab {

	private ab() {
	}

	/** intersectSegments(p1, p2, p3, p4, intersection) */
	public static boolean a(aj p1, aj p2, aj p3, aj p4, aj intersection) {
		Vector2 out = new Vector2();
		boolean hit = Intersector.intersectSegments(new Vector2(p1.d, p1.e), new Vector2(p2.d, p2.e),
			new Vector2(p3.d, p3.e), new Vector2(p4.d, p4.e), out);
		if (hit && intersection != null) intersection.a(out.x, out.y);
		return hit;
	}
}
