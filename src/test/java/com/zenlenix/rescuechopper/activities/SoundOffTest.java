/*
 * Turns sound off before launch and checks that no sound is loaded, yet the crash, the menu and
 * retry still work.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlenix.rescuechopper.prefrences.Constants;

import org.junit.Test;

public class SoundOffTest extends GameTest {

	@Test
	public void withSoundOffARunACrashAndTheMenuStillWork() {
		Constants.Sound = false;
		launch();
		press();
		crash();
		assertNull(field(game, RescueChopper.class, "mRunningSound"));
		assertNull(game.mExplosionSound);
		assertNotNull(game.gameOverScene);
		tapMenu(RescueChopper.MENU_RETRY);
		press();
		play(0.5);
		assertTrue(config.distance > 0);
	}
}
