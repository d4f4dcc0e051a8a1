/*
 * Unlike libGDX's TextButton, a press and release here only switch the drawn background and font
 * colour; no change event fires, and there is no checked, over or disabled look.
 */
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Stand-in for libGDX's scene2d TextButton, under the code's name RowButton: the style's up (or,
 * while pressed, down) drawable behind a centred label. Its style is KeyStyle.
 */
public class RowButton extends Actor {

	KeyStyle style;
	Label label;
	boolean pressed;

	/** Stand-in for TextButton.TextButtonStyle, under the code's name KeyStyle. */
	public static class KeyStyle {
		public Drawable up, down;
		public BitmapFont font;
		public Color fontColor, downFontColor;
	}

	public RowButton(String text, KeyStyle style) {
		this.style = style;
		if (style.font != null) {
			label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
			label.setAlignment(Align.center);
			label.au = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
			addActor(label);
		}
		Drawable background = style.up != null ? style.up : style.down;
		if (background != null) setSize(background.getMinWidth(), background.getMinHeight());
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				pressed = true;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				pressed = false;
			}
		});
	}

	@Override
	void sizeChanged() {
		if (label != null) label.setSize(az, aA);
	}

	@Override
	public void a(d batch, float parentAlpha) {
		Drawable background = pressed && style.down != null ? style.down : style.up;
		if (background != null) {
			applyColor(batch, parentAlpha);
			background.draw(batch, ax, ay, az, aA);
		}
		if (label != null && label.style.fontColor != null) {
			Color fontColor = pressed && style.downFontColor != null ? style.downFontColor : style.fontColor;
			if (fontColor != null) label.style.fontColor = fontColor;
		}
		super.a(batch, parentAlpha);
	}
}
