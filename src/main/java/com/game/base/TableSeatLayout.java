package com.game.base;

import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Stage.UiStage;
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

	/** GameScreen shows this screen: it is laid out again. */
	public void show() {
		this.initLayout();
	}

	/** Per-frame hooks of the screens; act runs them after the actors. */
	public void update(final float delta) {
	}

	public void render(final float delta) {
	}

	public void updateScene() {
	}

	@Override
	public void act(final float delta) {
		super.act(delta);
		this.update(delta);
		this.render(delta);
		this.updateScene();
	}

	/** Key hooks of the screens (4 is the Android back key); keyDown hands the key to both. */
	public boolean onKeyDown(final int keyCode) {
		return false;
	}

	public boolean onBackPressed(final int keyCode) {
		return false;
	}

	@Override
	public boolean keyDown(final int keyCode) {
		final boolean handled = this.onKeyDown(keyCode);
		return this.onBackPressed(keyCode) || handled;
	}

	/** Hooks for a screen that is hidden or left. */
	public void onHide() {
	}

	public void onExit() {
	}
}
