/*
 * An Actor holding two labels, top and bottom, both built from the shared moneyGoldLabel style.
 * Each label is 300 wide, aligned with setAlignment(8, 8) and placed at the panel origin, so the
 * two overlap unless moved elsewhere. The Set*Runnable tasks and Hide*Action classes in this
 * package change their text and visibility. The TableScreen constructor builds the same two labels
 * and also scales the whole panel to 0.4 when the screen is a XocDiaTable.
 */
package com.b.a.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import com.game.base.TableScreen;
import com.b.a.ui.game.XocDiaTable;

public final class StatusPanel extends Actor {

	public Label topLabel;

	public Label bottomLabel;

	/**
	 * Tao mot StatusPanel
	 */
	public StatusPanel () {
		topLabel = new Label ( "",
				Assets .getInstance () .moneyGoldLabel );
		topLabel .setWidth ( 300 );
		topLabel .setAlignment ( 8, 8 );
		topLabel .setPosition ( 0, 0 );

		bottomLabel = new Label ( "",
				Assets .getInstance () .moneyGoldLabel );
		bottomLabel .setWidth ( 300 );
		bottomLabel .setAlignment ( 8, 8 );
		bottomLabel .setPosition ( 0, 0 );
		addActor ( topLabel );
		addActor ( bottomLabel );
		setWidth ( 300 );
	}

	public StatusPanel ( TableScreen tableScreen ) {
		// Only a XocDiaTable gets the 0.4 scale; every other screen, including null, takes the
		// unscaled branch.
		if ( tableScreen instanceof XocDiaTable ) {

			topLabel = new Label ( "",
					Assets .getInstance () .moneyGoldLabel );
			topLabel .setWidth ( 300 );
			topLabel .setAlignment ( 8, 8 );
			topLabel .setPosition ( 0, 0 );

			bottomLabel = new Label ( "",
					Assets .getInstance () .moneyGoldLabel );
			bottomLabel .setWidth ( 300 );
			bottomLabel .setAlignment ( 8, 8 );
			bottomLabel .setPosition ( 0, 0 );
			addActor ( topLabel );
			addActor ( bottomLabel );
			setWidth ( 300 );
			setScale ( 0.4f );
		} else {

			topLabel = new Label ( "",
					Assets .getInstance () .moneyGoldLabel );
			topLabel .setWidth ( 300 );
			topLabel .setAlignment ( 8, 8 );
			topLabel .setPosition ( 0, 0 );

			bottomLabel = new Label ( "",
					Assets .getInstance () .moneyGoldLabel );
			bottomLabel .setWidth ( 300 );
			bottomLabel .setAlignment ( 8, 8 );
			bottomLabel .setPosition ( 0, 0 );
			addActor ( topLabel );
			addActor ( bottomLabel );
			setWidth ( 300 );
		}
	}

	/** Stops the labels' running animation. */
	public final void reset () {
		// clearActions runs on the panel itself, so actions added directly to topLabel or
		// bottomLabel are not removed by this call.
		clearActions ();
	}
}
