package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Stand-in for libGDX's TextureRegionDrawable: the real one, whose region the code reads as the
 * field h (a region stand-in, kept up to date by setRegion).
 */
public class h extends TextureRegionDrawable {

	/** getRegion() */
	public aj h;

	public h(TextureRegion region) {
		super(region);
	}

	/** setLeftWidth */
	public void a(float leftWidth) {
		setLeftWidth(leftWidth);
	}

	/** setRightWidth */
	public void b(float rightWidth) {
		setRightWidth(rightWidth);
	}

	/** getLeftWidth */
	public float d() {
		return getLeftWidth();
	}

	/** getRightWidth */
	public float f() {
		return getRightWidth();
	}

	@Override
	public void setRegion(TextureRegion region) {
		super.setRegion(region);
		// For a region that is not an aj, h is a copy and not the object getRegion() returns.
		h = region == null || region instanceof aj ? (aj) region : new aj(region);
	}
}
