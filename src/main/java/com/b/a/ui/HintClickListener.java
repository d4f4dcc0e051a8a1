/*
 * Press listener for one keyboard key. On press, it sends the key label's text to
 * owner.showMessage, plays the key sound and shows the shared bubble with this key's hint text. On
 * release, it hides the bubble again. posX and posY are fixed at construction, so the bubble is
 * placed relative to those values, not the key's current position.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;

final class HintClickListener extends InputListener {

	final Keyboard owner;
	final int index;
	final float posX;
	final float posY;
	final String text;

	HintClickListener ( Keyboard owner, int keyIndex,
			float posX, float posY, String text ) {
		this.owner = owner;
		this.index = keyIndex;
		this.posX = posX;
		this.posY = posY;
		this.text = text;
	}

	@Override
	public void touchUp ( final InputEvent event, final float x,
			final float y, final int pointer, final int button ) {
		super .touchUp ( event, x, y, pointer, button );
		owner .bubble .visible = false;
	}

	@Override
	public boolean touchDown ( final InputEvent event, final float x,
			final float y, final int pointer, final int button ) {
		owner .showMessage (
				owner .keys[index] .label .c .toString () );
		GameState .getInstance () .playKeySound ();
		// The bubble is offset from the stored point; a key at (100, 40) puts it at (95, 110).
		owner .bubble .setPosition ( posX - 5, posY + 70 );
		owner .bubble .setMessage ( text );
		owner .bubble .visible = true;

		return super .touchDown ( event, x, y, pointer, button );
	}
}
