/*
 * Checks the pace and label of the distance counter, and the difficulty steps that distance
 * drives.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

public class DistanceTest extends GameTest {

	@Test
	public void theDistanceGrowsAboutTenASecondAndShows() {
		launch();
		press();
		fly(5, () -> 140f);
		assertTrue(config.distance > 35 && config.distance < 55);
		assertEquals("DISTANCE " + (config.distance - 1) + "M",
				((ChangeableText) field(game, RescueChopper.class, "scoreText")).getText());
	}

	/**
	 * Sets the counter just below a step, then plays 16 ms frames until the next tick moves it, so
	 * the level check runs at the new value; for example, 249 becomes 250.
	 */
	void tickFrom(int distance) {
		config.distance = distance;
		while (config.distance == distance) {
			play(0.016);
		}
	}

	@Test
	public void theLevelStepsAt250ThenEvery500AndIsRerolledAbove8() {
		launch();
		press();
		tickFrom(249);
		assertEquals(0, config.difficultyLevel);
		tickFrom(499);
		assertEquals(1, config.difficultyLevel);
		tickFrom(749);
		assertEquals(1, config.difficultyLevel);
		tickFrom(999);
		assertEquals(2, config.difficultyLevel);
		// A level above 8 must be replaced by a fresh pick at a later tick.
		config.difficultyLevel = 9;
		tickFrom(1100);
		assertTrue(config.difficultyLevel >= -1 && config.difficultyLevel <= 8);
	}
}
