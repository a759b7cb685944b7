/*
 * Waits for the first power, chases it until it is collected, then checks that the next power
 * period switches the effect off.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PowerTest extends GameTest {

	/**
	 * Counts the effects that are on; collecting a power must turn on exactly one.
	 */
	int powersOn() {
		return (config.isFireOn ? 1 : 0) + (config.isDrillOn ? 1 : 0) + (config.isDiversionOn ? 1 : 0);
	}

	@Test
	public void aPowerFliesInEachPeriodAndSwitchesOnWhenCollected() {
		launch();
		press();
		fly(20.1, () -> dodge(140));
		assertTrue(config.powerSprite.isVisible());
		assertTrue(config.powerSprite.getX() > 400);
		// Meet the power head on; one missed for a hurdle comes again the next period.
		for (int i = 0; i < 600 && powersOn() == 0; i++) {
			// While the power is live, the target is just above its top edge. dodge still steers
			// round hurdles, which may make it miss the power until a later launch; 600 steps
			// allow 30 s.
			fly(0.05, () -> dodge(config.powerSprite.isPowerEnabled ? config.powerSprite.getY() - 4 : 140));
		}
		assertFalse(config.powerSprite.isVisible());
		assertEquals(1, powersOn());
		assertEquals(config.isDrillOn, config.drill.isVisible());
		assertEquals(config.isDiversionOn, config.circle.isVisible());
		// The next period, at most 20 s on in a first run, switches it off.
		for (int i = 0; i < 400 && powersOn() > 0; i++) {
			fly(0.05, () -> dodge(140));
		}
		// The loop above allowed 400 steps of 50 ms, that is 20 s, for the next period to arrive.
		assertEquals(0, powersOn());
		assertFalse(config.drill.isVisible() || config.circle.isVisible());
		assertTrue(config.isGameStarted);
	}
}
