package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's Sprite: getX/getY/getWidth/getHeight spelled b()/c()/d()/e(),
 * setPosition b(x, y), draw a(batch). The code turns it through the fields d (rotation) and
 * e (changed); the rotation is applied at the next draw when e is set.
 */
public class aa extends Sprite {

	/** rotation */
	public float d;
	/** rotation changed */
	public boolean e;

	public aa(TextureRegion region) {
		super(region);
	}

	public float b() {
		return getX();
	}

	public float c() {
		return getY();
	}

	public float d() {
		return getWidth();
	}

	public float e() {
		return getHeight();
	}

	/** setPosition(x, y) */
	public void b(float x, float y) {
		setPosition(x, y);
	}

	/** draw(batch) */
	public void a(Batch batch) {
		// Unlike Sprite.setRotation, writing d takes effect only here, so getRotation() lags until
		// the next draw.
		if (e) {
			setRotation(d);
			e = false;
		}
		draw(batch);
	}
}
