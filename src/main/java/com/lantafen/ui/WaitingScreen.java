/*
 * Side panel that lists four fixed CoinRow examples in a vertical scroll pane over a dimmed
 * overlay. A click on the panel or the overlay calls fadeOut, which moves the panel by -az over
 * .5f. HideWaitingAction then clears visible and waiting, while ShowWaitingAction only sets
 * waiting back. The constructor already queues this slide-out.
 */
package com.lantafen.ui;

import static com.badlogic.gdx.f.a.Actions.moveBy;
import static com.badlogic.gdx.f.a.Actions.sequence;

import java.util.ArrayList;

import com.b.a.ui.FaceSprite;

public final class WaitingScreen extends com.badlogic.gdx.f.a.Actor {

	private com.badlogic.gdx.f.a.ScrollPane rowsScroll;
	public boolean waiting;
	private ArrayList<com.badlogic.gdx.f.a.Actor> rows;
	private com.badlogic.gdx.f.a.Image background;

	public WaitingScreen() {
		// Set before any CoinRow builds its FaceSprites.
		FaceSprite.setMode(1);

		waiting = false;
		rows = new ArrayList<com.badlogic.gdx.f.a.Actor>();

		com.badlogic.gdx.f.a.Image overlay = new com.badlogic.gdx.f.a.Image(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("bkgwaiting2"));
		overlay.setSize(800f, 480f);
		// Only the last argument changes, to 0.7f; the first three are read back from overlay.aG.
		overlay.setColor(
			overlay.aG.I,
			overlay.aG.J,
			overlay.aG.K,
			0.7f);
		overlay.addListener(new BackgroundFadeListener(this));

		background = new com.badlogic.gdx.f.a.Image(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("bkgwaiting"));
		background.setSize(430f, 480f);

		// Taken from the 430 by 480 background, and read later by fadeOut and buildRows.
		setSize(background.az, background.aA);

		addListener(new WaitingFadeListener(this));

		addActor(background);
		addActor(overlay);

		fadeOut();

		buildRows();
	}

	private void buildRows() {
		com.badlogic.gdx.f.a.ItemGrid grid = new com.badlogic.gdx.f.a.ItemGrid();

		grid.getDefaults().spacing.copy().setScale(2f);

		CoinRow row1 = new CoinRow(this);
		// Each row has fixed faces and no highlighted cell; the four rows use coin pictures 0, 2,
		// 1 and 3.
		row1.setCells(new int[] { 24, 37, 50 }, new boolean[] {
			false,
			false,
			false });
		row1.setCoinImage(0);
		rows.add(row1);

		CoinRow row2 = new CoinRow(this);
		row2.setCells(new int[] { 20, 21, 35 }, new boolean[] {
			false,
			false,
			false });
		row2.setCoinImage(2);
		rows.add(row2);

		CoinRow row3 = new CoinRow(this);
		row3.setCells(new int[] { 47, 49, 34 }, new boolean[] {
			false,
			false,
			false });
		row3.setCoinImage(1);
		rows.add(row3);

		CoinRow row4 = new CoinRow(this);
		row4.setCells(new int[] { 39, 43, 45 }, new boolean[] {
			false,
			false,
			false });
		row4.setCoinImage(3);
		rows.add(row4);

		for (int i = 0; i < rows.size(); i++) {
			grid.newRow();
			grid.addItem(rows.get(i));
		}

		rowsScroll = new com.badlogic.gdx.f.a.ScrollPane(grid);
		rowsScroll.setScrollingDisabled(true, false);
		rowsScroll.setPosition(0f, 0f);
		// 50 wider than the panel itself.
		rowsScroll.setSize(az + 50f, aA);
		addActor(rowsScroll);
	}

	public final void fadeOut() {
		addAction(sequence(com.badlogic.gdx.f.a.Actions.moveBy(-az, 0f, .5f, null),
				new HideWaitingAction(this)));
	}
}
