/*
 * Switches each effect on directly, as collecting a power would, then flies the helicopter into
 * the hurdle to check that the effect clears it instead of ending the run.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlenix.rescuechopper.gameobjects.HurdleSprites;

import org.junit.Test;

/** Fire, drill and diversion, switched on as a collected power does, against the hurdle. */
public class PowerUpsTest extends GameTest {
	HurdleSprites hurdle;

	/** Starts a run and flies until the hurdle is in; the drill and diversion meet it from its first return. */
	void flyToTheHurdle(boolean firstReturn) {
		launch();
		press();
		fly(7.1, () -> dodge(140));
		hurdle = config.hurdleSprites.get(0);
		// With firstReturn set, it flies on until the hurdle's x grows, that is until the hurdle
		// has come back in from the right.
		for (float x = Float.MAX_VALUE; firstReturn && hurdle.getX() < x;) {
			x = hurdle.getX();
			fly(0.05, () -> dodge(140));
		}
	}

	/** The helicopter's top edge that puts the given part of it level with the hurdle. */
	float lineUp(float offset) {
		// Keeps the target between 50 and 225; for a hurdle at y 100 and offset 12, the target is
		// 112.
		return Math.max(50, Math.min(225, hurdle.getY() + offset));
	}

	@Test
	public void fireBreaksTheFirstHurdleItHits() {
		flyToTheHurdle(false);
		config.isFireOn = true;
		while (hurdle.isVisible() && config.isGameStarted) {
			fly(0.05, () -> lineUp(12));
		}
		assertTrue(config.isGameStarted);
		// Breaking the hurdle shows the upper broken piece and uses up the fire sprite.
		assertTrue(config.breakedSpriteUpper.isVisible());
		assertFalse(config.fireSetList.get(0).isVisible());
		fly(1, () -> 140f);
		assertTrue(config.isGameStarted);
	}

	@Test
	public void theDrillBreaksHurdlesAndGoesOffAfterTheFifth() {
		flyToTheHurdle(true);
		config.isDrillOn = true;
		config.drill.setVisible(true);
		int breaks = 0;
		while (config.isDrillOn && config.isGameStarted) {
			int counter = config.drillCounter;
			fly(0.05, () -> hurdle.isVisible() ? lineUp(1) : 140);
			// Each change of drillCounter marks one break; five must happen before the drill
			// switches itself off.
			breaks += config.drillCounter != counter ? 1 : 0;
		}
		assertTrue(config.isGameStarted);
		assertEquals(5, breaks);
		assertFalse(config.drill.isVisible());
	}

	@Test
	public void diversionTurnsAsideAHurdlePastX200() {
		flyToTheHurdle(true);
		config.isDiversionOn = true;
		config.circle.setVisible(true);
		while (hurdle.getX() > 190 && config.isGameStarted) {
			fly(0.05, () -> lineUp(2));
		}
		// Another 0.3 s after passing x 190 lets the turn begin; a positive rotation shows the
		// hurdle was turned aside.
		fly(0.3, () -> lineUp(2));
		assertTrue(hurdle.getRotation() > 0);
		fly(1, () -> 140f);
		assertTrue(config.isGameStarted);
	}
}
