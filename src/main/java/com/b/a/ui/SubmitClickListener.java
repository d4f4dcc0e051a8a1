/*
 * Press handler for the keyboard's submit key; it branches on the key label's current text,
 * compared case-insensitively. "send" turns on GameConstants.vibrationEnabled and resets the
 * input. "next" moves focus to the owner's next text field, relabels the key Done or Next and
 * moves the panel. Any other text turns vibration off, plays the key sound, resets the input and
 * moves the panel to hiddenY. Every branch ends by refreshing keyPanel.
 */
package com.b.a.ui;

import com.lantafen.config.GameConstants;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.badlogic.gdx.f.a.TextField;
import com.b.a.table.GameState;

final class SubmitClickListener extends InputListener {

	final Keyboard owner;

	SubmitClickListener ( Keyboard owner ) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown ( final InputEvent event, final float x,
			final float y, final int pointer, final int button ) {

		if ( owner.input .label .c .toString ()
				.toLowerCase ()
				.equals ( "send" ) ) {
			GameConstants .vibrationEnabled = true;
			owner .resetInput ();
		} else if ( owner .input .label .c .toString ()
				.toLowerCase ()
				.equals ( "next" ) ) {
			// The current field is unfocused before the next one is focused with its own
			// keyboardType and keyboardMode.
			owner .textField .setFocused ( false );
			TextField nextInput = owner .nextInput ();
			if ( nextInput != null )
				owner .focusField ( nextInput, nextInput .keyboardType,
						nextInput .keyboardMode );
			// The cursor goes to the end of the text; "abc" gives position 3.
			owner .textField .setCursorPosition (
					owner .textField .getText () .length () );

			// nextInput() is queried again after the move; null means no field follows, so the key
			// reads Done.
			if ( owner .nextInput () == null )
				owner .input .setText ( "Done" );
			else
				owner .input .setText ( "Next" );
			// The target is the panel's current ay plus 50, passed with shownY.
			Keyboard .moveKeyboard ( owner .panel,
					owner .panelLabel, owner .panel .ay + 50f,
					owner .shownY );
		} else {
			GameConstants .vibrationEnabled = false;
			owner .textField .setCursorPosition (
					owner .textField .getText () .length () );
			GameState .getInstance () .playKeySound ();
			owner .resetInput ();
			Keyboard .moveKeyboard ( owner .panel,
					owner .panelLabel, owner .hiddenY,
					owner .shownY );
		}

		owner .keyPanel .refresh ();
		return super .touchDown ( event, x, y, pointer, button );
	}
}
