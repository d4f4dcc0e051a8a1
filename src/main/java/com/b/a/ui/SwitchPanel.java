/*
 * Abstract on/off switch drawn as a Slider from 0 to 10 whose style alternates between an open and
 * a closed RatioStyle that share one frame region. A SwitchPanelListener on the slider flips the
 * state on each release and then calls the subclass's onToggle. showOpen and showClosed keep the
 * open flag, the slider style, the slider value and the visible label in step. The constructor
 * sets open to true while the slider uses the closed style and both labels are hidden; one of
 * those two methods brings them into line.
 */
package com.b.a.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Slider.RatioStyle;
import com.badlogic.gdx.f.a.Slider;

public abstract class SwitchPanel extends Actor {

	private Label leftLabel;
	private Label rightLabel;

	private Slider slider;
	private RatioStyle closedFrame;
	private RatioStyle openFrame;
	private SwitchPanelListener listener;

	public boolean open;

	/**
	 * Tao mot SwitchPanel
	 */
	public SwitchPanel ( com.badlogic.gdx.graphics.g2d.aj openRegion,
			com.badlogic.gdx.graphics.g2d.aj closedRegion, com.badlogic.gdx.graphics.g2d.aj frameRegion,
			String leftLabel, String rightLabel ) {

		listener = new SwitchPanelListener ( this );

		Image thumb = new Image ( Assets .getInstance ()
				.sodoAtlas .a ( "gachgiua" ) );

		// The panel takes openRegion's q and r, and the slider and both labels are then sized to
		// match.
		setSize ( openRegion .q, openRegion .r );
		openFrame = new RatioStyle (
				new com.badlogic.gdx.f.a.b.h ( openRegion ),
				new com.badlogic.gdx.f.a.b.h ( frameRegion ) );
		closedFrame = new RatioStyle (
				new com.badlogic.gdx.f.a.b.h ( closedRegion ),
				new com.badlogic.gdx.f.a.b.h ( frameRegion ) );

		// The range is 0 to 10 in steps of 0.1; showClosed pins the value at 0 and showOpen at 10.
		slider = new Slider ( 0f, 10f, 0.1f, closedFrame );
		slider .setSize ( az, aA );
		open = true;

		this .leftLabel = new Label ( leftLabel,
				Assets .getInstance () .tahoma22Label );
		this .rightLabel = new Label ( rightLabel,
				Assets .getInstance () .tahoma22Label );
		this .leftLabel .setSize ( az, aA );
		this .rightLabel .setSize ( az, aA );

		this .leftLabel .setPosition ( 10, aA / 2f - this .leftLabel .aA / 2f );
		// Both labels share the panel's az and aA, so the right label sits at az/2 + 5 (65 for az
		// 120) at the same y as the left label.
		this .rightLabel .setPosition ( az - this .rightLabel .az / 2f + 5,
				aA / 2f - this .leftLabel .aA / 2f );

		this .leftLabel .au = com.badlogic.gdx.f.a.a_2 .b;
		this .rightLabel .au = com.badlogic.gdx.f.a.a_2 .b;

		this.rightLabel .visible = false;
		this.leftLabel .visible = false;

		thumb .setPosition ( slider .getAnchorX ( 1 ) - thumb .az / 2,
				slider .getAnchorY ( 1 ) - thumb .aA / 2 );

		addActor ( slider );
		addActor ( this .leftLabel );
		addActor ( this .rightLabel );

		slider .addListener ( listener );
	}

	public abstract void onToggle ();

	/**
	 * The closed state shows the right label and the open state shows the left label.
	 */
	public final void showClosed () {
		open = false;
		slider .setStyle ( closedFrame );
		slider .setValue ( 0f );
		rightLabel .visible = true;
		leftLabel .visible = false;
	}

	public final void showOpen () {
		open = true;
		slider .setStyle ( openFrame );
		slider .setValue ( 10f );
		rightLabel .visible = false;
		leftLabel .visible = true;
	}
}
