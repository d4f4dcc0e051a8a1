package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;

/**
 * Stand-in for libGDX's scene2d Image: draws one Drawable stretched over its bounds, rotated and
 * scaled about its origin. The code also calls it ImageWidget and GameImage.
 */
public class Image extends Widget {

	Drawable drawable;

	public Image() {
	}

	public Image(Drawable drawable) {
		setDrawable(drawable);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public Image(TextureRegion region) {
		this(region == null ? null : new TextureRegionDrawable(region));
	}

	public Image(NinePatch patch) {
		this(patch == null ? null : new NinePatchDrawable(patch));
	}

	public Image(Texture texture) {
		this(new TextureRegion(texture));
	}

	/**
	 * This stub only stores the drawable, unlike libGDX's Image.setDrawable, which also calls
	 * invalidateHierarchy when the new drawable's preferred width or height differs from the old
	 * one's.
	 */
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	/** setDrawable */
	public void a(Drawable drawable) {
		setDrawable(drawable);
	}

	/** setSize */
	public void e(float width, float height) {
		setSize(width, height);
	}

	@Override
	public float getPrefWidth() {
		return drawable == null ? 0 : drawable.getMinWidth();
	}

	@Override
	public float getPrefHeight() {
		return drawable == null ? 0 : drawable.getMinHeight();
	}

	@Override
	void drawWidget(d batch, float parentAlpha) {
		if (drawable == null) return;
		applyColor(batch, parentAlpha);
		if (drawable instanceof TransformDrawable && (scaleX != 1 || scaleY != 1 || aF != 0))
			((TransformDrawable) drawable).draw(batch, ax, ay, originX, originY, az, aA, scaleX, scaleY, aF);
		else
			drawable.draw(batch, ax, ay, az * scaleX, aA * scaleY);
	}

	/** The code's name ImageWidget for an Image. */
	public static class ImageWidget extends Image {
		public ImageWidget(TextureRegion region) {
			super(region);
		}

		public ImageWidget(Drawable drawable) {
			super(drawable);
		}

		public ImageWidget(NinePatch patch) {
			super(patch);
		}
	}

	/** The code's name GameImage for an Image. */
	public static class GameImage extends Image {
		public GameImage(Texture texture) {
			super(texture);
		}

		public GameImage(TextureRegion region) {
			super(region);
		}

		public GameImage(NinePatch patch) {
			super(patch);
		}
	}
}
