/*
 * Checks that the helicopter climbs while pressed and falls while released, and that the drill and
 * circle follow it.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlyTest extends GameTest {

	@Test
	public void aPressClimbsAndAReleaseFalls() {
		launch();
		// Start positions are recorded here; the helicopter starts at y 140, so in the checks
		// below its y minus 140 is its own movement, and the drill and circle must match it.
		float y = config.helicopter.getY(), drillY = config.drill.getY(), circleY = config.circle.getY();
		press();
		play(0.5);
		assertTrue(config.helicopter.getY() < y - 20);
		assertTrue(config.helicopter.getRotation() > 5);
		y = config.helicopter.getY();
		release();
		play(1.1);
		assertTrue(config.helicopter.getY() > y + 100);
		assertEquals(-15, config.helicopter.getRotation(), 0);
		assertEquals(-15, config.drill.getRotation(), 0);
		// Drill and circle keep with the helicopter.
		assertEquals(config.helicopter.getY() - 140, config.drill.getY() - drillY, 0.01);
		assertEquals(config.helicopter.getY() - 140, config.circle.getY() - circleY, 0.01);
	}
}
