/*
 * TableScreen that adds a start button: initExtras builds a StartGameAction from the sodoAtlas
 * region btngame2 and adds it hidden, and resetBoard hides it again after the base reset.
 */
package com.game.base;

import com.badlogic.gdx.graphics.b;
import com.cymetec.client.common.Assets;
import com.game.screen.GameScreen;
import com.b.a.ui.GameButton;

public class StartGameButtonPanel extends
		TableScreen {
	public GameButton startButton;
	/** Set when a trick is over and the played cards are cleared; nothing reads it. */
	public boolean locked;

	public StartGameButtonPanel(final GameScreen screen) {
		super(screen);
	}

	@Override
	protected void initExtras() {
		// The base setup runs first, so the start button is added after any actors the base adds.
		super.initExtras();
		this.startButton = new StartGameAction(
				this, "B\u1eaft \u0111\u1ea7u",
				Assets.getInstance().sodoAtlas.findRegion("btngame2"),
				Assets.getInstance().damBtFont, b.c);
		this.startButton.visible = false;
		this.addActor(this.startButton);
	}

	@Override
	public void resetBoard() {
		super.resetBoard();
		this.startButton.visible = false;
	}
}
