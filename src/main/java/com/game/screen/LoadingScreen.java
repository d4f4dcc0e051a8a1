/*
 * Shows a progress bar and percentage while the game's assets load, then connects and switches to
 * GameScreen. Each frame updateLogic eases progress toward the value from game.assets.c(). Once
 * game.assets.a() is true, it starts the network connection and listeners once and loads Assets
 * once. It then builds GameScreen as soon as NetworkManager reports connected.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.math.Interpolation;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Connection;
import com.b.a.net.NetworkManager;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Image.GameImage;
import com.badlogic.gdx.f.a.Label.GameLabel;
import com.badlogic.gdx.f.a.Label.GameLabelStyle;
import com.badlogic.gdx.f.a.Stage.GameStage;

public final class LoadingScreen extends AbstractScreen {
	private GameStage stage;
	GameLabel percentLabel;
	GameImage loadingBar, background;
	float progress = 0;
	/**
	 * One-shot flags, so connect, listener registration and Assets.loadAssets each run only on the
	 * first frame after loading finishes.
	 */
	boolean loadingDone = false, transitioned = false;

	public LoadingScreen(CardGame game) {
		super(game);
		stage = new GameStage(viewport);
		GameState.getInstance().game = game;
		Texture texture1 = new Texture(Gdx.files.internal("data/loading.png"));
		texture1.setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		background = new GameImage(texture1);
		background.setSize(800, 480);

		Texture texture2 = new Texture(Gdx.files.internal("data/load.png"));
		texture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		GameImage bar = new GameImage(texture2);
		bar.setPosition(400f - bar.az / 2f, 50);

		Texture texture3 = new Texture(Gdx.files.internal("data/load2.png"));
		texture3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		k region = new k(texture3);
		loadingBar = new GameImage(region);
		loadingBar.setPosition(bar.ax + 4, bar.getY(1) - loadingBar.aA / 2f + .1f);
		// A width of 30 matches the 30 + 265 * progress formula at progress 0.
		loadingBar.setWidth(30);

		com.badlogic.gdx.graphics.g2d.e font = new com.badlogic.gdx.graphics.g2d.e(Gdx.files.internal("font/fonttahoma/tahoma20.fnt"));
		font.a().l.b(TextureFilter.Linear, TextureFilter.Linear);
		GameLabelStyle lStyle = new GameLabelStyle(font, com.badlogic.gdx.graphics.b.c);
		percentLabel = new GameLabel("1%", lStyle);
		percentLabel.setWidth(800);
		percentLabel.setPosition(15, 23);
		percentLabel.setAlignment(1);

		stage.addActor(background);
		stage.addActor(bar);
		stage.addActor(loadingBar);
		stage.addActor(percentLabel);
	}

	@Override
	protected final void updateScene() {
		stage.draw();
	}

	@Override
	protected final void updateLogic(float deltaTime) {
		super.updateLogic(deltaTime);
		stage.act();
		// Covers 10% of the remaining gap each frame: from 0.5 toward a target of 1 it gives 0.55,
		// then 0.595.
		progress = Interpolation.linear.apply(progress, game.assets.c(), 0.1f);
		loadingBar.setWidth(30 + 265f * progress);
		// Past 0.93 the value jumps to 0.99 so the bar nears full; for example, 0.94 becomes 0.99
		// and the label reads 99%.
		if (progress > 0.93) {
			progress = 0.99f;
		}
		percentLabel.setText((int)(progress * 100) + "%");
		if (game.assets.a()) {

			if (!loadingDone) {
				NetworkManager.getInstance().connect(null);
				game.controller.registerListeners();
				loadingDone = true;
			}
			if (!transitioned) {
				Assets.getInstance().loadAssets(game.assets);
				transitioned = true;
			}

			// Checked every frame after loading; once connected, GameScreen is built and set, and
			// this render call still draws the loading stage once more afterwards.
			if (NetworkManager.getInstance().connected) {
				Connection connection = game.callback;
				game.callback.reset();
				game.screen = new GameScreen(game);
				game.setScreen(game.screen);
			}
		}
	}
}
