/*
 * Abstract clickable actor built from a background image, an optional label and an optional
 * overlay image, with subclasses supplying onClick. Every constructor sizes the actor from the
 * background's az and aA and creates a ButtonInputListener. The first three constructors register
 * that listener on the background image; the last registers it on the button itself. The selected
 * flag, which the listener reads to ignore input, swaps the background for the overlay and
 * recolors the label. Label text changes made through setLabelText are posted as a
 * SetButtonTextRunnable instead of being applied at once.
 */
package com.b.a.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label.ColoredLabel;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public abstract class GameButton extends Actor {

	public Label label;

	private Image background;

	private Image overlay;

	/**
	 * In mode 0, setSize stretches the children to the new size; any other value keeps their size
	 * and centers the background and overlay instead.
	 */
	public byte mode;

	/**
	 * Read by ButtonInputListener; while this is true, clicks and press or release feedback are
	 * ignored.
	 */
	boolean selected = false;

	ButtonInputListener inputListener;

	public String text;

	/**
	 * The label color restored on deselect. Only the font-color constructor sets it, so other
	 * buttons fall back to com.badlogic.gdx.graphics.b.c.
	 */
	private com.badlogic.gdx.graphics.Color tint;

	/**
	 * Tao mot GameButton
	 */
	public GameButton ( com.badlogic.gdx.graphics.g2d.TextureRegion region ) {
		// mode must be 0 and background must exist before setSize runs, because the overridden
		// setSize dereferences background unconditionally in mode 0.
		mode = 0;
		text = "";
		inputListener = new ButtonInputListener ( this );
		background = new Image ( region );
		background .setOrigin ( background .az / 2f,
				background .az / 2f );

		setSize ( background .az, background .aA );
		setOrigin ( az / 2f, aA / 2f );
		addActor ( background );
		background .addListener ( inputListener );
	}

	/**
	 * Tao mot GameButton
	 */
	public GameButton ( com.badlogic.gdx.graphics.g2d.aj region, String text ) {
		mode = 0;
		this .text = text;
		inputListener = new ButtonInputListener ( this );
		background = new Image ( region );
		background .setOrigin ( background .az / 2f,
				background .az / 2f );

		setSize ( background .az, background .aA );
		setOrigin ( az / 2f, aA / 2f );
		addActor ( background );
		background .addListener ( inputListener );
	}

	public GameButton ( String text, com.badlogic.gdx.graphics.g2d.TextureRegion region,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.Color fontColor ) {
		mode = 0;
		this .text = "";
		inputListener = new ButtonInputListener ( this );
		background = new Image ( region );
		background .setOrigin ( background .az / 2f,
				background .az / 2f );

		setSize ( background .az, background .aA );
		setOrigin ( az / 2f, aA / 2f );
		// The label is built from the given font and color, and that color is kept in tint for
		// later deselection.
		ColoredLabel dest = new ColoredLabel ( font, fontColor );
		tint = fontColor;
		label = new Label ( text, dest );

		// The label covers the whole button, is centered by setAlignment(1, 1) and wraps long
		// text; it is then moved to its ay + 1.
		label .setSize ( az, aA );
		label .setAlignment ( 1, 1 );
		label .setWrap ( true );
		label .au = com.badlogic.gdx.f.a.a_2 .b;
		label .setY ( label .ay + 1 );
		addActor ( background );
		if ( label != null )
			addActor ( label );
		background .addListener ( inputListener );
	}

	public GameButton ( String text, com.badlogic.gdx.graphics.g2d.TextureRegion region ) {
		mode = 0;
		inputListener = new ButtonInputListener ( this );
		background = new Image ( region );
		background .setOrigin ( background .az / 2f,
				background .az / 2f );
		setSize ( background .az, background .aA );
		setOrigin ( az / 2f, aA / 2f );

		// This constructor uses the shared tahoma22Label style and leaves tint unset.
		label = new Label ( text,
				Assets .getInstance () .tahoma22Label );

		label .setSize ( az, aA );
		label .setAlignment ( 1, 1 );
		label .au = com.badlogic.gdx.f.a.a_2 .b;
		label .setY ( label .ay + 1 );
		addActor ( background );
		if ( label != null )
			addActor ( label );
		addListener ( inputListener );
	}

	@Override
	public final void setSize ( float x, float y ) {
		if ( mode == 0 ) {
			super .setSize ( x, y );
			background .setWidth ( x );
			background .setHeight ( y );
			if ( overlay != null ) {
				overlay .setWidth ( x );
				overlay .setHeight ( y );
			}
			if ( label != null ) {
				label .setWidth ( x );
				label .setHeight ( y );
			}
		} else {
			super .setSize ( x, y );
			// Centering puts each child at az/2 minus its own az/2, and the same with aA; for 100
			// and 40 that is 50 - 20 = 30.
			if ( background != null )
				background .setPosition (
						az / 2 - background .az / 2,
						aA / 2 - background .aA / 2 );
			if ( overlay != null )
				overlay .setPosition ( az / 2 - overlay .az / 2,
						aA / 2 - overlay .aA / 2 );
			if ( label != null ) {
				label .setWidth ( x );
				label .setHeight ( y );
			}
		}
	}

	public abstract void onClick ();

	/**
	 * The overlay is created once and reused afterwards, and setZIndex(0) places it first among
	 * the children. It stays hidden until setSelected(true) swaps it in for the background.
	 */
	public final void setOverlayImage ( com.badlogic.gdx.f.a.b.h image ) {
		if ( overlay != null )
			overlay .setDrawable ( image );
		else {
			overlay = new Image ( image );
			addActor ( overlay );
			overlay .setZIndex ( 0 );
		}
		overlay .visible = false;
	}

	/**
	 * Selecting shows the overlay instead of the background when one exists and sets the label to
	 * the color in the code. Deselecting restores tint, or b.c when tint is null. Without an
	 * overlay, the background stays visible in both states.
	 */
	public final void setSelected ( boolean s ) {
		selected = s;
		if ( s ) {
			if ( label != null )
				label .setColor ( com.badlogic.gdx.graphics.b .a ( "2c0404" ) );
			if ( overlay != null ) {
				background .visible = false;
				overlay .visible = true;
			} else
				background .visible = true;

		} else {
			if ( label != null )
				if ( tint != null )
					label .setColor ( tint );
				else
					label .setColor ( com.badlogic.gdx.graphics.b .c );
			if ( overlay != null ) {
				background .visible = true;
				overlay .visible = false;
			} else
				background .visible = true;
		}
	}

	/**
	 * Behaves like setSelected(boolean), except that on selection the label is recolored only when
	 * selectedSoHilight is true; the second setColor call overrides the first.
	 */
	public final void setSelected ( boolean selected,
			boolean selectedSoHilight ) {
		this .selected = selected;
		if ( selected ) {
			if ( label != null )
				if ( selectedSoHilight ) {
					label .setColor ( com.badlogic.gdx.graphics.b .c );
					label .setColor ( com.badlogic.gdx.graphics.b .a ( "961919" ) );
				}
			if ( overlay != null ) {
				background .visible = false;
				overlay .visible = true;
			} else
				background .visible = true;

		} else {
			if ( label != null )
				if ( tint != null )
					label .setColor ( tint );
				else
					label .setColor ( com.badlogic.gdx.graphics.b .c );
			if ( overlay != null ) {
				background .visible = true;
				overlay .visible = false;
			} else
				background .visible = true;
		}
	}

	/** Whether the control is shown and takes touches. */
	public boolean enabled = true;

	@Override
	public void draw ( com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha ) {
		if ( enabled )
			super .draw ( batch, parentAlpha );
	}

	@Override
	public com.badlogic.gdx.f.a.Actor hit ( float x, float y ) {
		// Returning null means a disabled button is never the hit target.
		return enabled ? super .hit ( x, y ) : null;
	}

	/** setSelected(selected, highlight) under the name most callers use. */
	public final void a ( boolean selected, boolean highlight ) {
		setSelected ( selected, highlight );
	}

	@Override
	public final void setWidth ( float x ) {
		// Unlike setSize, setWidth and setHeight ignore mode and the overlay; only the background
		// and label follow the new size.
		super .setWidth ( x );
		background .setWidth ( x );
		if ( label != null )
			label .setWidth ( x );
	}

	@Override
	public final void setHeight ( float y ) {
		super .setHeight ( y );
		background .setHeight ( y );
		if ( label != null )
			label .setHeight ( y );
	}

	public final void setLabelText ( String text ) {
		// The posted runnable dereferences label, which the first two constructors leave unset;
		// until it runs, the label keeps its old text.
		com.badlogic.gdx.h .a .a ( new SetButtonTextRunnable ( this, text ) );
	}
}
