/*
 * Lays out and draws text in one font; this LabelStyle has no background drawable, unlike
 * libGDX's, so a background never adds to the preferred size or gets drawn.
 */
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.utils.Align;

/**
 * Stand-in for libGDX's scene2d Label: text in one BitmapFont, aligned in its bounds, wrapped on
 * request. Its text is the field c; layout is the glyph layout last drawn. The code also calls it
 * TextLabel and GameLabel, and its style ColoredLabel and GameLabelStyle.
 */
public class Label extends Widget {

	/** The text (getText()). */
	public final StringBuilder c = new StringBuilder();
	/** The glyph layout of the text as drawn (getGlyphLayout()). */
	public final GlyphLayout layout = new GlyphLayout();
	LabelStyle style;
	private BitmapFontCache cache;
	private final GlyphLayout prefLayout = new GlyphLayout();
	private int labelAlign = Align.left, lineAlign = Align.left;
	private boolean wrap;
	private float fontScaleX = 1, fontScaleY = 1;

	/** Stand-in for Label.LabelStyle. */
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle() {
		}

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	/** The code's name ColoredLabel for a LabelStyle. */
	public static class ColoredLabel extends LabelStyle {
		public ColoredLabel(BitmapFont font, Color fontColor) {
			super(font, fontColor);
		}
	}

	/** The code's name GameLabelStyle for a LabelStyle. */
	public static class GameLabelStyle extends LabelStyle {
		public GameLabelStyle(BitmapFont font, Color fontColor) {
			super(font, fontColor);
		}
	}

	/** The code's name TextLabel for a Label. */
	public static class TextLabel extends Label {
		public TextLabel(CharSequence text, LabelStyle style) {
			super(text, style);
		}
	}

	/** The code's name GameLabel for a Label. */
	public static class GameLabel extends Label {
		public GameLabel(CharSequence text, LabelStyle style) {
			super(text, style);
		}
	}

	public Label(CharSequence text, LabelStyle style) {
		setStyle(style);
		setText(text);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setStyle(LabelStyle style) {
		this.style = style;
		cache = style.font.newFontCache();
		invalidate();
	}

	public void setText(CharSequence text) {
		c.setLength(0);
		if (text != null) c.append(text);
		invalidate();
	}

	/** setText */
	public void a(CharSequence text) {
		setText(text);
	}

	/** setText */
	public void setLabelText(CharSequence text) {
		setText(text);
	}

	public StringBuilder getText() {
		return c;
	}

	public void setAlignment(int alignment) {
		setAlignment(alignment, alignment);
	}

	/** setAlignment */
	public void a(int alignment) {
		setAlignment(alignment);
	}

	public void setAlignment(int labelAlign, int lineAlign) {
		this.labelAlign = labelAlign;
		if ((lineAlign & Align.left) != 0) this.lineAlign = Align.left;
		else if ((lineAlign & Align.right) != 0) this.lineAlign = Align.right;
		else this.lineAlign = Align.center;
		invalidate();
	}

	/** setAlignment(labelAlign, lineAlign) */
	public void a(int labelAlign, int lineAlign) {
		setAlignment(labelAlign, lineAlign);
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
		invalidate();
	}

	/** setWrap */
	public void a(boolean wrap) {
		setWrap(wrap);
	}

	public void setFontScale(float scale) {
		fontScaleX = scale;
		fontScaleY = scale;
		invalidate();
	}

	/**
	 * layout: the text laid out at the label's own size (NotificationScreen's twin of the message
	 * popup calls layout() where NotificationDialog's calls g()).
	 */
	public void g() {
		layout();
	}

	/** getPrefHeight */
	public float f() {
		return getPrefHeight();
	}

	private void prefSize() {
		BitmapFont font = style.font;
		float oldX = font.getScaleX(), oldY = font.getScaleY();
		font.getData().setScale(fontScaleX, fontScaleY);
		if (wrap) prefLayout.setText(font, c, Color.WHITE, az, Align.left, true);
		else prefLayout.setText(font, c);
		font.getData().setScale(oldX, oldY);
	}

	@Override
	public float getPrefWidth() {
		if (wrap) return 0;
		prefSize();
		return prefLayout.width;
	}

	@Override
	public float getPrefHeight() {
		prefSize();
		return prefLayout.height - style.font.getDescent() * (fontScaleY / style.font.getScaleY()) * 2;
	}

	@Override
	public void layout() {
		BitmapFont font = style.font;
		float oldX = font.getScaleX(), oldY = font.getScaleY();
		font.getData().setScale(fontScaleX, fontScaleY);
		float width = az, height = aA, x = 0, y = 0, textWidth, textHeight;
		if (wrap || c.indexOf("\n") != -1) {
			layout.setText(font, c, 0, c.length(), Color.WHITE, width, lineAlign, wrap, null);
			textWidth = layout.width;
			textHeight = layout.height;
			if ((labelAlign & Align.left) == 0) {
				if ((labelAlign & Align.right) != 0) x += width - textWidth;
				else x += (width - textWidth) / 2;
			}
		} else {
			textWidth = width;
			textHeight = font.getData().capHeight;
		}
		if ((labelAlign & Align.top) != 0) y += height - textHeight + font.getDescent();
		else if ((labelAlign & Align.bottom) != 0) y -= font.getDescent();
		else y += (height - textHeight) / 2;
		y += textHeight;
		layout.setText(font, c, 0, c.length(), Color.WHITE, textWidth, lineAlign, wrap, null);
		cache.setText(layout, x, y);
		font.getData().setScale(oldX, oldY);
	}

	@Override
	void drawWidget(d batch, float parentAlpha) {
		Color color = new Color(aG.I, aG.J, aG.K, aG.L * parentAlpha);
		if (style.fontColor != null) color.mul(style.fontColor);
		cache.tint(color);
		cache.setPosition(ax, ay);
		cache.draw(batch);
	}
}
