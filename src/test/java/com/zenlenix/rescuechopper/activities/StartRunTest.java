/*
 * Checks what the first press starts: the music, the full tunnel, the helicopter animation, the
 * scrolling and the distance count.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenlenix.rescuechopper.background.ParallaxBackground2;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;

public class StartRunTest extends GameTest {

	@Test
	public void theFirstPressStartsTheRun() {
		launch();
		press();
		assertFalse(config.startSprite.isVisible());
		assertTrue(((Music) field(game, RescueChopper.class, "mRunningSound")).isPlaying());
		// The tunnel is full from the start: sixteen pairs of walls.
		assertEquals(32, config.boundrySetList.size());
		int tile = config.helicopter.getCurrentTileIndex();
		play(0.5);
		assertNotEquals(tile, config.helicopter.getCurrentTileIndex());
		// About 2.5 after 0.5 s, so the background scrolls about 5 units a second.
		assertEquals(2.5f, (Float) field(config.autoParallaxBackground, ParallaxBackground2.class, "mParallaxValue"), 0.1f);
		assertTrue(config.distance > 0);
	}

	@Test
	public void theFirstPressLoadsTheEngineMusicThatFailedToLoad() throws Exception {
		launch();
		// The music is nulled after launch, so only the press can have loaded it again.
		unloadMusic();
		press();
		assertTrue(((Music) field(game, RescueChopper.class, "mRunningSound")).isPlaying());
	}
}
