package com.game.base;

import com.game.core.scene.Actions;
import com.game.core.scene.UiStage;
import com.game.screen.GameScreen;

public class TableSeatLayout extends UiStage {
	public GameScreen screen;

	public TableSeatLayout(final GameScreen screen) {
		super(screen.viewport);
		this.screen = screen;
	}

	public void initLayout() {
		// Two position actions are queued; the second one ends at (1.0, 0.5).
		this.addAction(Actions.position(0.0F, 0.0F));
		this.addAction(Actions.position(1.0F, 0.5F));
	}
}
