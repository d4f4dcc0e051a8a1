package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Stand-in for libGDX's scene2d Dialog: a group drawn over its style's background, taken off the
 * stage by hide(). Its style is WindowStyle, which the code names Skin, Stage and DialogStyle.
 * Like libGDX's, it is a modal Window: while it is up it takes every touch that reaches it, also
 * one on a part of it with no listener of its own, so none falls through to what lies beneath.
 */
public class Dialog extends Actor {

	WindowStyle style;
	String title;
	/** Window.isModal; Dialog sets it. */
	boolean isModal = true;

	/** Stand-in for Window.WindowStyle; the code's names for it are nested here. */
	public static class WindowStyle {
		public BitmapFont titleFont;
		public Color titleFontColor;
		public Drawable background;

		/** The code's name Skin for the dialog style. */
		public static class Skin extends WindowStyle {
		}

		/** The code's name Stage for the dialog style (a Skin, as the code passes it on as one). */
		public static class Stage extends Skin {
		}

		/** The code's name DialogStyle for the dialog style: made from a font and its colour. */
		public static class DialogStyle extends Stage {
			public DialogStyle(BitmapFont titleFont, Color titleFontColor) {
				this.titleFont = titleFont;
				this.titleFontColor = titleFontColor;
			}
		}
	}

	public Dialog(String title, WindowStyle style) {
		this.title = title;
		this.style = style;
		// Window's listener: a touch that reaches a modal window is handled.
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return isModal;
			}
		});
	}

	/** Window.hit: a modal window is hit wherever no child of it is. */
	@Override
	public Actor hit(float x, float y) {
		if (!visible) return null;
		Actor hit = super.hit(x, y);
		return hit == null && isModal && au == Touchable.enabled ? this : hit;
	}

	/** Takes the dialog off the stage. */
	public void hide() {
		// Removes the dialog at once; libGDX's Dialog.hide first fades it out over 0.4 seconds.
		remove();
	}

	/** Brings the dialog in front of its siblings. */
	public void g() {
		if (ar != null) setZIndex(ar.kids.size());
	}

	@Override
	public void a(d batch, float parentAlpha) {
		// The title is kept but never drawn; libGDX's Window shows it in a label along its top.
		if (style != null && style.background != null) {
			applyColor(batch, parentAlpha);
			style.background.draw(batch, ax, ay, az, aA);
		}
		super.a(batch, parentAlpha);
	}
}
