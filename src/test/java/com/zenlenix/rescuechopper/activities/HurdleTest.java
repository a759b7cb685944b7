package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlenix.rescuechopper.gameobjects.HurdleSprites;

import org.junit.Test;

public class HurdleTest extends GameTest {

	/** Flies until the hurdle has left the screen and is back at the right edge. */
	void flyUntilItReturns(HurdleSprites hurdle) {
		for (float x = Float.MAX_VALUE; hurdle.getX() < x && config.isGameStarted;) {
			x = hurdle.getX();
			fly(0.05, () -> dodge(140));
		}
	}

	@Test
	public void oneHurdleEntersAfterSevenSecondsAndReturnsInTheLevelsForm() {
		launch();
		press();
		fly(6.9, () -> dodge(140));
		assertTrue(config.hurdleSprites.isEmpty());
		fly(0.2, () -> dodge(140));
		assertEquals(1, config.hurdleSprites.size());
		HurdleSprites hurdle = config.hurdleSprites.get(0);
		assertTrue(hurdle.getX() > 400);
		assertEquals(0.7f * hurdle.getHeight(), hurdle.getHeightScaled(), 0.01);
		// Level 1 restores the height; level 3 brings a stone along the top; level 5 hides it on leaving.
		config.difficultyLevel = 1;
		flyUntilItReturns(hurdle);
		assertEquals(hurdle.getHeight(), hurdle.getHeightScaled(), 0);
		assertTrue(hurdle.isVisible());
		config.difficultyLevel = 3;
		flyUntilItReturns(hurdle);
		assertTrue(hurdle.getX() > 440);
		assertEquals(20, hurdle.getY(), 0);
		config.difficultyLevel = 5;
		while (hurdle.isVisible() && config.isGameStarted) {
			fly(0.05, () -> dodge(140));
		}
		assertTrue(hurdle.getX() < 0);
		assertTrue(config.isGameStarted);
	}
}
