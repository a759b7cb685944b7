/*
 * Checks how walls are added and culled, and how the tunnel drifts and narrows with the level.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenlenix.rescuechopper.gameobjects.BoundrySprites;

import org.junit.Test;

public class TunnelTest extends GameTest {

	@Test
	public void wallsComeInPairsAndAreCulledOnceOffScreen() {
		launch();
		press();
		fly(2.9, () -> 140f);
		// Each distance tick adds an upper and a lower wall to the first 32: at distance 28 that
		// makes 88.
		int made = 32 + 2 * config.distance;
		assertEquals(made, config.boundrySetList.size());
		fly(0.2, () -> 140f);
		// The cull at 3 s drops the walls that left the screen from the list and from layer 0.
		assertTrue(config.boundrySetList.size() < made);
		// Layer 0 holds the listed walls plus two other entities.
		assertEquals(config.boundrySetList.size() + 2, config.gameScene.getLayer(0).getEntityCount());
		for (BoundrySprites wall : config.boundrySetList) {
			// Every wall kept still has its right edge past x -70.
			assertTrue(wall.getX() + wall.getWidth() > -70);
		}
	}

	@Test
	public void theTunnelDriftsAndNarrowsFromLevelFive() {
		launch();
		press();
		// motion_config 1 at level 5 must drift the tunnel until globalY reaches 50, and narrow it
		// by one for each distance tick.
		config.motion_config = 1;
		config.difficultyLevel = 5;
		fly(2.5, () -> 140f);
		assertEquals(50, config.globalY, 0);
		assertEquals(config.distance, config.narrowY);
		// Level 3 holds the drift straight at the next pick and recentres; below 5 the tunnel reopens.
		config.difficultyLevel = 3;
		int narrowY = config.narrowY;
		fly(1, () -> 140f);
		assertEquals(0, config.motion_config);
		assertTrue(config.globalY < 50);
		assertTrue(config.narrowY < narrowY);
	}
}
