/*
 * Keeps a stepped value set by touch or drag and fires a change event; unlike libGDX's Slider,
 * nothing animates, and no listener can cancel a change.
 */
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Stand-in for libGDX's scene2d Slider (horizontal): a value between a minimum and a maximum in
 * steps, set by touching or dragging along it; each change reaches the change listeners. value is
 * the current value and a the minimum. The code also calls it ValueSlider, and its style RatioStyle.
 */
public class Slider extends Widget {

	/** getValue() */
	public float value;
	/** getMinValue() */
	public float a;
	private float max, step;
	RatioStyle style;

	/** Stand-in for Slider.SliderStyle, under the code's name RatioStyle; fill is knobBefore. */
	public static class RatioStyle {
		public Drawable background, knob, fill;

		public RatioStyle() {
		}

		public RatioStyle(Drawable background, Drawable knob) {
			this.background = background;
			this.knob = knob;
		}
	}

	/** The code's name ValueSlider for a Slider. */
	public static class ValueSlider extends Slider {
		public ValueSlider(float min, float max, float stepSize, RatioStyle style) {
			super(min, max, stepSize, style);
		}
	}

	public Slider(float min, float max, float stepSize, RatioStyle style) {
		this.a = min;
		this.max = max;
		this.step = stepSize;
		this.value = min;
		this.style = style;
		setSize(getPrefWidth(), getPrefHeight());
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				slideTo(x);
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				slideTo(x);
			}
		});
	}

	private void slideTo(float x) {
		float knobWidth = style.knob == null ? 0 : style.knob.getMinWidth();
		float span = Math.max(1, az - knobWidth);
		float percent = Math.max(0, Math.min(1, (x - knobWidth / 2) / span));
		setValue(a + (max - a) * percent);
	}

	public boolean setValue(float value) {
		// Steps are counted from the minimum here (min 1, step 2: 4 rounds to 5); libGDX rounds
		// value / stepSize, so there the same value gives 4.
		if (step > 0) value = a + Math.round((value - a) / step) * step;
		value = Math.max(a, Math.min(max, value));
		if (value == this.value) return false;
		this.value = value;
		fireChanged();
		return true;
	}

	/** setValue */
	public boolean h(float value) {
		return setValue(value);
	}

	/**
	 * libGDX throws IllegalArgumentException when min is greater than max; here any pair is
	 * stored.
	 */
	public void setRange(float min, float max) {
		this.a = min;
		this.max = max;
		setValue(Math.max(min, Math.min(max, value)));
	}

	/** setRange */
	public void f(float min, float max) {
		setRange(min, max);
	}

	public void setStyle(RatioStyle style) {
		this.style = style;
	}

	@Override
	public float getPrefWidth() {
		return 140;
	}

	@Override
	public float getPrefHeight() {
		float knob = style.knob == null ? 0 : style.knob.getMinHeight();
		float background = style.background == null ? 0 : style.background.getMinHeight();
		return Math.max(knob, background);
	}

	@Override
	void drawWidget(d batch, float parentAlpha) {
		applyColor(batch, parentAlpha);
		float percent = max == a ? 0 : (value - a) / (max - a);
		float knobWidth = style.knob == null ? 0 : style.knob.getMinWidth();
		float knobX = ax + (az - knobWidth) * percent;
		if (style.background != null) {
			float h = style.background.getMinHeight();
			style.background.draw(batch, ax, ay + (aA - h) / 2, az, h);
		}
		if (style.fill != null) {
			float h = style.fill.getMinHeight();
			style.fill.draw(batch, ax, ay + (aA - h) / 2, knobX - ax + knobWidth / 2, h);
		}
		if (style.knob != null) {
			float h = style.knob.getMinHeight();
			style.knob.draw(batch, knobX, ay + (aA - h) / 2, knobWidth, h);
		}
	}
}
