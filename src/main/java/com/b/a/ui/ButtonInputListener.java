/*
 * Gives a GameButton its touch feedback and click dispatch. While the button is not selected and
 * CardGame.keyboardClosed is false, a press dims the button to alpha 0.5 at once and a release
 * restores full alpha. A click optionally plays the shared click sound, calls onClick, and then
 * pulses the button to 1.1 scale and back.
 */
package com.b.a.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.badlogic.gdx.f.a.Actions.ScaleToAction;
import com.b.a.table.GameState;

final class ButtonInputListener extends InputListener {

	final GameButton button;

	ButtonInputListener ( GameButton button ) {
		this .button = button;
	}

	@Override
	public void clicked ( final InputEvent event, final float x,
			final float y ) {
		super .clicked ( event, x, y );
		// Nothing happens when the button is selected or when CardGame.keyboardClosed is true.
		if ( !button .selected ) if ( !CardGame .keyboardClosed ) {

			GameState gameState = GameState .getInstance ();
			// The sound plays only when hints are enabled and a clickAction has been set.
			if ( gameState .hintEnabled )
				if ( gameState .clickAction != null )
					gameState .clickAction .play ();

			button .onClick ();
			// The grow step takes 0.2 and the eased scale-back another 0.2, so the pulse lasts 0.4
			// in total.
			ScaleToAction scaleBack = Actions .scaleTo ( 1f, 1f, 0.2f,
					null );
			scaleBack .interpolation = com.badlogic.gdx.math.d .h;
			button .addAction ( Actions .sequence (
					Actions .scaleTo ( 1.1f, 1.1f, 0.2f,
							null ),
					scaleBack ) );
		}
	}

	@Override
	public void touchUp ( final InputEvent event, final float x,
			final float y, final int pointer, final int button ) {
		if ( !this .button .selected ) if ( !CardGame .keyboardClosed ) this .button .addAction (
				Actions
						.alpha ( 1f, 0f ) );
		super .touchUp ( event, x, y, pointer, button );
	}

	@Override
	public boolean touchDown ( final InputEvent event, final float x,
			final float y, final int pointer, final int button ) {
		if ( !this .button .selected ) if ( !CardGame .keyboardClosed ) this .button .addAction (
				Actions
						.alpha ( 0.5f, 0f ) );
		return super .touchDown ( event, x, y, pointer, button );
	}
}
