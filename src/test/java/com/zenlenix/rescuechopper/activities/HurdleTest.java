/*
 * Follows the single hurdle through a run and checks how the difficulty level shapes each of its
 * returns. The tests set difficultyLevel directly, then fly until the hurdle comes back in from
 * the right, where the new form shows.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlenix.rescuechopper.gameobjects.HurdleSprites;

import org.junit.Test;

public class HurdleTest extends GameTest {

	/** Flies until the hurdle has left the screen and is back at the right edge, 5 s at most. */
	void flyUntilItReturns(HurdleSprites hurdle) {
		// x starts at Float.MAX_VALUE, so the first step always runs. The loop stops once x grows,
		// which only a return to the right edge does, or when the run ends or 5 s pass.
		for (float x = Float.MAX_VALUE, t = 0; hurdle.getX() < x && config.isGameStarted && t < 5; t += 0.05f) {
			x = hurdle.getX();
			fly(0.05, () -> dodge(140));
		}
	}

	@Test
	public void oneHurdleEntersAfterSevenSecondsAndReturnsInTheLevelsForm() {
		launch();
		press();
		fly(6.9, () -> dodge(140));
		// No hurdle exists at 6.9 s; by 7.1 s one has entered near the right edge.
		assertTrue(config.hurdleSprites.isEmpty());
		fly(0.2, () -> dodge(140));
		assertEquals(1, config.hurdleSprites.size());
		HurdleSprites hurdle = config.hurdleSprites.get(0);
		assertTrue(hurdle.getX() > 400);
		// The first hurdle is drawn at 70% of its height.
		assertEquals(0.7f * hurdle.getHeight(), hurdle.getHeightScaled(), 0.01);
		// Level 1 restores the height; level 3 brings a stone along the top; level 5 hides it on leaving.
		config.difficultyLevel = 1;
		flyUntilItReturns(hurdle);
		assertEquals(hurdle.getHeight(), hurdle.getHeightScaled(), 0);
		assertTrue(hurdle.isVisible());
		config.difficultyLevel = 3;
		flyUntilItReturns(hurdle);
		// Level 3 brings it back at y 20, along the top.
		assertTrue(hurdle.getX() > 440);
		assertEquals(20, hurdle.getY(), 0);
		config.difficultyLevel = 5;
		while (hurdle.isVisible() && config.isGameStarted) {
			fly(0.05, () -> dodge(140));
		}
		// Level 5 hides it while it is still on its way out, left of x 0.
		assertTrue(hurdle.getX() < 0);
		assertTrue(config.isGameStarted);
	}

	@Test
	public void onLevelEightTheHurdleCrossesBouncingAndComesRoundAgain() {
		launch();
		press();
		fly(7.1, () -> dodge(140));
		HurdleSprites hurdle = config.hurdleSprites.get(0);
		config.difficultyLevel = 8;
		// Level 8 takes x from value at once: the hurdle jumps back to the right, crosses, is recycled.
		flyUntilItReturns(hurdle);
		flyUntilItReturns(hurdle);
		assertTrue(hurdle.getX() > 440);
		float minY = Float.MAX_VALUE, maxY = 0;
		// Records the lowest and highest y over one crossing; the level 8 bounce must run between
		// 120 and 180.
		for (float x = Float.MAX_VALUE; hurdle.getX() < x && config.isGameStarted;) {
			x = hurdle.getX();
			assertTrue(hurdle.isVisible());
			minY = Math.min(minY, hurdle.getY());
			maxY = Math.max(maxY, hurdle.getY());
			// Passes above the hurdle, under the narrowing roof.
			fly(0.05, () -> 45f + config.narrowY);
		}
		assertTrue(config.isGameStarted);
		assertTrue(hurdle.getX() > 440);
		assertEquals(120, minY, 1);
		assertEquals(180, maxY, 1);
	}
}
