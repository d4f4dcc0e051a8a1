/*
 * Gives every screen an 800x480 world, seen through a centred orthographic camera and a
 * FitViewport, and fixes the per-frame order: clear the buffers, then updateLogic, then the
 * subclass's updateScene.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.lantafen.game.CardGame;

public abstract class AbstractScreen implements Screen {
	public CardGame game;
	public OrthographicCamera camera;
	public Viewport viewport;

	public AbstractScreen(CardGame game) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.up.set(0, 1, 0);
		camera.direction.set(0, 0, -1);
		// With the default zoom of 1, this places the camera at 400,240, the centre of the 800x480
		// world, so world 0,0 is the bottom-left corner.
		camera.position.set(camera.zoom * 800f / 2f, camera.zoom * 480f / 2f, 0);
		camera.viewportWidth = 800f;
		camera.viewportHeight = 480f;
		camera.update();
		camera.position.set(400, 240, 0);
		camera.update();
		viewport = new FitViewport(800f, 480f, camera);
	}

	protected abstract void updateScene();

	@Override
	public final void render(float delta) {
		try {
			// clear colour and depth buffers
			Gdx.graphics.getGL20().glClearColor(0, 0, 0, 0);
			Gdx.graphics.getGL20().glClear(16640);		
		} catch (Exception e) {
			try {
				// fallback: clear the colour buffer only
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(16384);	
			} catch (Exception e2) {
			}
		}
		updateLogic(delta);
		updateScene();
	}

	protected void updateLogic(float delta) {

	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void resize(int width, int height) {
		camera.update();
		viewport.setWorldSize(800f, 480f);
		// FitViewport keeps the 800:480 ratio: a 1600x1200 window scales by min(2, 2.5) = 2 and
		// shows 1600x960, with 120-pixel bars above and below.
		viewport.update(width, height);
	}
}
