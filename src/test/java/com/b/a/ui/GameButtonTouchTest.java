/*
 * Exercises GameButton on a windowless stage prepared by NoGl, which fakes the graphics for the
 * whole class. Because of that, buttons can be built from plain regions and the jar's font. Each
 * test builds its own stage and a CountingButton, which only counts onClick calls, and drives it
 * with stage touches or stage.act steps.
 */
package com.b.a.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Stage;
import com.badlogic.gdx.graphics.b;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A GameButton with a label on a stage: a touch going down and coming up on it runs its onClick,
 * as the stage hands the touch from the input to the button's listener. And an action sequence
 * on it runs its steps in turn, its last step the button's own text change.
 */
class GameButtonTouchTest {

	@BeforeAll
	static void start() {
		NoGl.start();
	}

	@AfterAll
	static void stop() {
		NoGl.stop();
	}

	static final class CountingButton extends GameButton {
		int clicks;

		CountingButton() {
			// A 120x50 region. Placed at (300, 200), the button covers 300..420 by 200..250, so
			// (360, 225) is its centre.
			super("Vào", NoGl.region(120, 50), NoGl.font(), b.c);
		}

		@Override
		public void onClick() {
			clicks++;
		}
	}

	@Test
	void aTapOnTheButtonRunsItsOnClick() {
		Stage stage = NoGl.stage();
		CountingButton button = new CountingButton();
		button.setPosition(300, 200);
		stage.addActor(button);

		// The label lies over the background but takes no touches; the background's listener gets it.
		NoGl.tap(stage, 360, 225);

		assertEquals(1, button.clicks);
		assertEquals("Vào", button.label.c.toString());
	}

	@Test
	void aTouchLeavingTheButtonBeforeItComesUpIsNoClick() {
		Stage stage = NoGl.stage();
		CountingButton button = new CountingButton();
		button.setPosition(300, 200);
		stage.addActor(button);

		// (310, 210) lies inside the button, so the stage reports the touch as handled.
		assertTrue(NoGl.press(stage, 310, 210));
		// Lifted at (700, 50), outside the button, so no click. The later tap at (100, 100) misses
		// the button altogether.
		NoGl.release(stage, 700, 50);
		NoGl.tap(stage, 100, 100);

		assertEquals(0, button.clicks);
	}

	@Test
	void aSequenceWithARunStepRunsToItsEnd() {
		Stage stage = NoGl.stage();
		CountingButton button = new CountingButton();
		stage.addActor(button);
		button.addAction(Actions.sequence(Actions.moveTo(200, 80, 0.5f, null), Actions.delay(0.25f),
			Actions.run(new SetButtonTextRunnable(button, "Xong"))));

		// Halfway through the 0.5 s move with no interpolation, x goes from 0 to 100 of its 200.
		stage.act(0.25f);
		assertEquals(100, button.ax, 0.01f);
		assertEquals("Vào", button.label.c.toString());
		// One more second in total: the move ends at 0.5 s, the delay at 0.75 s, and the run step
		// then sets "Xong".
		for (int frame = 0; frame < 10; frame++)
			stage.act(0.1f);

		assertEquals(200, button.ax, 0.01f);
		assertEquals(80, button.ay, 0.01f);
		assertEquals("Xong", button.label.c.toString());
	}
}
