/*
 * Checks that the stage's hit testing and event delivery route a tap to the right listener, with
 * NoGl providing the graphics. Clicks records how often clicked ran and the local point it
 * received. One test nests the image in a scaled ChipTablePanel; the other taps empty space.
 */
package com.b.a.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.badlogic.gdx.f.a.Stage;
import com.lantafen.ui.ChipTablePanel;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Touches routed by the stage: the listener of the image hit gets the click, in its own
 * coordinates, also inside a panel that is scaled; a touch beside it goes nowhere.
 */
class StageTouchTest {

	@BeforeAll
	static void start() {
		NoGl.start();
	}

	@AfterAll
	static void stop() {
		NoGl.stop();
	}

	static final class Clicks extends InputListener {
		int count;
		float x, y;

		@Override
		public void clicked(InputEvent event, float x, float y) {
			count++;
			this.x = x;
			this.y = y;
		}
	}

	@Test
	void aTapReachesTheListenerOfTheImageHitInsideAPanel() {
		Stage stage = NoGl.stage();
		Actor panel = new ChipTablePanel();
		panel.setPosition(100, 100);
		panel.setScale(2);
		Image chip = new Image(NoGl.region(40, 20));
		chip.setPosition(10, 10);
		panel.addActor(chip);
		stage.addActor(panel);
		Clicks clicks = new Clicks();
		chip.addListener(clicks);

		// panel scaled about its origin (0, 0): the chip covers 120..200 x 120..160 on the stage
		NoGl.tap(stage, 150, 130);

		assertEquals(1, clicks.count);
		// Stage (150, 130), with the panel's offset and scale undone, is ((150 - 100) / 2, (130 -
		// 100) / 2) = (25, 15). Subtracting the chip's (10, 10) gives (15, 5).
		assertEquals(15, clicks.x, 1);
		assertEquals(5, clicks.y, 1);
	}

	@Test
	void aTapBesideEveryActorIsNotHandled() {
		Stage stage = NoGl.stage();
		Image chip = new Image(NoGl.region(40, 20));
		chip.setPosition(10, 10);
		stage.addActor(chip);
		Clicks clicks = new Clicks();
		chip.addListener(clicks);

		// The chip covers only 10..50 by 10..30, so no actor takes the touch and touchDown returns
		// false.
		assertFalse(NoGl.press(stage, 400, 400));
		NoGl.release(stage, 400, 400);

		assertEquals(0, clicks.count);
	}
}
