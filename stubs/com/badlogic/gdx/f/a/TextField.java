/*
 * Edits one line of text typed at the cursor; unlike libGDX's TextField, there is no selection,
 * clipboard, filter or maximum length, and a touch does not move the cursor.
 */
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Stand-in for libGDX's scene2d TextField: one line of text typed through the stage's keyboard
 * focus, which a touch on the field takes. Its hint text is the field k, the field that enter
 * moves on to is B. The code also calls it InputField.
 */
public class TextField extends Widget {

	private String text = "";
	/** messageText: the hint shown while the field is empty. */
	public String k;
	/** The field that enter or tab moves the keyboard focus to. */
	public TextField B;
	/** The on-screen keyboard's settings for this field, as the project's keyboard reads them. */
	public boolean keyboardType;
	public String keyboardMode;
	TextFieldStyle style;
	private int cursor;
	private boolean passwordMode, disabled;
	private char passwordCharacter = '*';
	private final GlyphLayout glyphs = new GlyphLayout();

	/** Stand-in for TextField.TextFieldStyle. */
	public static class TextFieldStyle {
		public BitmapFont font;
		public Color fontColor;
		public Drawable cursor, selection;
		public h background;

		public TextFieldStyle() {
		}

		public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, h background) {
			this.font = font;
			this.fontColor = fontColor;
			this.cursor = cursor;
			this.selection = selection;
			this.background = background;
		}
	}

	/** The code's name InputField for a TextField. */
	public static class InputField extends TextField {
		public InputField(String text, TextFieldStyle style) {
			super(text, style);
		}
	}

	public TextField(String text, TextFieldStyle style) {
		this.style = style;
		setText(text);
		setSize(getPrefWidth(), getPrefHeight());
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Stage stage = getStage();
				if (stage != null && !disabled) stage.setKeyboardFocus(TextField.this);
				return true;
			}
		});
	}

	public String getText() {
		return text;
	}

	/** getText */
	public String s() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		cursor = this.text.length();
	}

	public void setCursorPosition(int position) {
		cursor = Math.max(0, Math.min(position, text.length()));
	}

	/** Takes or gives up the stage's keyboard focus. */
	public void setFocused(boolean focused) {
		Stage stage = getStage();
		if (stage == null) return;
		if (focused) stage.setKeyboardFocus(this);
		else if (stage.getKeyboardFocus() == this) stage.setKeyboardFocus(null);
	}

	/** setText */
	public void a(String text) {
		setText(text);
	}

	public void setPasswordMode(boolean passwordMode) {
		this.passwordMode = passwordMode;
	}

	/** setPasswordMode */
	public void c(boolean passwordMode) {
		setPasswordMode(passwordMode);
	}

	/** setPasswordMode */
	public void setPassword(boolean passwordMode) {
		setPasswordMode(passwordMode);
	}

	/** setPasswordCharacter('*'), as the code calls it after setPasswordMode. */
	public void w() {
		passwordCharacter = '*';
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/** setDisabled */
	public void b(boolean disabled) {
		setDisabled(disabled);
	}

	/** Takes up a changed style (the style object is shared and read at each draw). */
	public void updateStyle() {
		invalidate();
	}

	public boolean hasKeyboardFocus() {
		Stage stage = getStage();
		return stage != null && stage.getKeyboardFocus() == this;
	}

	/** A typed character: backspace deletes, enter and tab move on to B, others go in at the cursor. */
	public boolean keyTyped(char character) {
		if (disabled) return false;
		if (character == '\b') {
			if (cursor > 0) {
				text = text.substring(0, cursor - 1) + text.substring(cursor);
				cursor--;
			}
		} else if (character == '\r' || character == '\n' || character == '\t') {
			Stage stage = getStage();
			if (stage != null) stage.setKeyboardFocus(B);
			return true;
		} else if (character >= ' ' && character != 127) {
			text = text.substring(0, cursor) + character + text.substring(cursor);
			cursor++;
		} else return false;
		fireChanged();
		return true;
	}

	private String shown() {
		if (!passwordMode) return text;
		StringBuilder masked = new StringBuilder();
		for (int i = 0; i < text.length(); i++)
			masked.append(passwordCharacter);
		return masked.toString();
	}

	@Override
	public float getPrefWidth() {
		return 150;
	}

	@Override
	public float getPrefHeight() {
		float height = style.font.getLineHeight();
		if (style.background != null)
			height = Math.max(height + style.background.getTopHeight() + style.background.getBottomHeight(),
				style.background.getMinHeight());
		return height;
	}

	/**
	 * The whole text is drawn from the left edge, and none of it is clipped; libGDX shows only the
	 * part that fits, scrolled to the cursor.
	 */
	@Override
	void drawWidget(d batch, float parentAlpha) {
		applyColor(batch, parentAlpha);
		float left = 0;
		if (style.background != null) {
			style.background.draw(batch, ax, ay, az, aA);
			left = style.background.getLeftWidth();
		}
		BitmapFont font = style.font;
		boolean focused = hasKeyboardFocus();
		boolean hint = text.length() == 0 && !focused && k != null;
		Color color = new Color(style.fontColor == null ? Color.WHITE : style.fontColor);
		color.a *= aG.L * parentAlpha;
		if (hint) color.a *= 0.6f;
		glyphs.setText(font, hint ? k : shown(), color, 0, com.badlogic.gdx.utils.Align.left, false);
		float textY = ay + aA / 2 + font.getData().capHeight / 2;
		font.draw(batch, glyphs, ax + left, textY);
		if (focused && style.cursor != null) {
			float cursorX = ax + left + (hint ? 0 : glyphs.width);
			style.cursor.draw(batch, cursorX, textY - font.getLineHeight(), style.cursor.getMinWidth(), font.getLineHeight());
		}
	}
}
