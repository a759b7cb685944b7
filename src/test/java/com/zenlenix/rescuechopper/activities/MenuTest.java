/*
 * Checks each item of the game-over menu after a crashed run. JUnit runs GameTest's @Before before
 * crashARun, so every test starts from fresh holders, a launch and a crash, with the menu showing.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenlenix.rescuechopper.openfient.SubmitScore;
import com.zenlenix.rescuechopper.prefrences.GameConfig;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTest {

	@Before
	public void crashARun() {
		launch();
		press();
		crash();
	}

	@Test
	public void retryStartsANewRunOnANewScene() {
		Scene crashed = config.gameScene;
		tapMenu(RescueChopper.MENU_RETRY);
		// Retry builds a new scene and sets it on the engine instead of reusing the crashed one.
		assertNotSame(crashed, config.gameScene);
		assertSame(config.gameScene, config.gameEngine.getScene());
		assertNull(config.gameScene.getChildScene());
		assertEquals(0, config.distance);
		assertTrue(config.startSprite.isVisible());
		press();
		fly(1, () -> 140f);
		assertTrue(config.isGameStarted);
		assertTrue(config.distance > 0);
	}

	@Test
	public void retryLoadsTheSoundsThatFailedToLoad() throws Exception {
		// Both sounds are nulled, as a failed load would leave them, to show that retry loads them
		// again.
		game.mExplosionSound = null;
		unloadMusic();
		tapMenu(RescueChopper.MENU_RETRY);
		assertNotNull(field(game, RescueChopper.class, "mRunningSound"));
		press();
		// The crash plays the explosion.
		crash();
		// A child scene after the crash shows the run ended without failing on the reloaded
		// explosion.
		assertNotNull(config.gameScene.getChildScene());
	}

	@Test
	public void submitScoreSubmitsTheHighScoreAndSaysSo() {
		tapMenu(RescueChopper.MENU_SUBMIT);
		Intent submit = shadowOf(game).getNextStartedActivity();
		assertEquals(SubmitScore.class.getName(), submit.getComponent().getClassName());
		// Building the started intent runs SubmitScore; the test expects the success toast and the
		// activity finishing.
		SubmitScore activity = Robolectric.buildActivity(SubmitScore.class, submit).setup().get();
		assertEquals("Score " + config.highScore + "M submitted: a new best!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mainMenuReleasesTheHoldersAndCloses() {
		tapMenu(RescueChopper.MENU_QUIT);
		assertTrue(game.isFinishing());
		// A new instance here shows that quitting cleared the holder.
		assertNotSame(config, GameConfig.getGameConfigInstance());
	}

	@Test
	public void theAdOpensTheStoreSearchOfTheAdShown() {
		String[] queries = { "Brain Twister", "vampire", "gang wars", "Color Cocktail", "street", "miss",
				"Psycho Cyclist", "soccer" };
		tapMenu(RescueChopper.MENU_ADS);
		Intent ad = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, ad.getAction());
		// The store link must carry the query for the ad that was shown, adIndex. That ad's image
		// file name begins with its 1-based number padded with a zero, so index 2 goes with "03".
		assertEquals("market://search?q=\"" + queries[game.adIndex] + "\"pub:\"Acme Studio\"", ad.getDataString());
		assertTrue(config.adPath[game.adIndex].startsWith("0" + (game.adIndex + 1)));
		// The tap must also log a hit under the analytics tag.
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").get(0).msg.endsWith(" Hits"));
	}
}
