/*
 * Checks what a launch loads, and that the start screen stays still until a press.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenlenix.rescuechopper.background.ParallaxBackground2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends GameTest {

	@Test
	public void launchLoadsTheAssetsAndShowsTheStartScreen() {
		// A stored score must come through as config.highScore.
		RuntimeEnvironment.getApplication().getSharedPreferences("CHOPERCONTROL", Context.MODE_PRIVATE).edit()
				.putString("SCORE", "321").commit();
		launch();

		assertEquals(480, config.gameCamera.getWidth(), 0);
		// Regions take the images' real sizes; the helicopter is one of its 2x2 tiles.
		assertEquals(480, game.textureManager.mParallaxTextureRegion.getWidth());
		// 96 is one tile of the 2 x 2 sheet, so the sheet is 192 wide.
		assertEquals(96, game.textureManager.mHelicopterTextureRegion.getWidth());
		assertEquals(8, game.textureManager.addTextureRegion.size());
		assertEquals("321", config.highScore);
		assertTrue(config.startSprite.isVisible());
		assertEquals(140, config.helicopter.getY(), 0);
		play(1);
		// Nothing moves until the first press.
		assertEquals(140, config.helicopter.getY(), 0);
		// The parallax offset is private and read by reflection; 0 means the background has not
		// scrolled.
		assertEquals(0, (Float) field(config.autoParallaxBackground, ParallaxBackground2.class, "mParallaxValue"), 0);
		assertFalse(config.isGameStarted);
	}
}
