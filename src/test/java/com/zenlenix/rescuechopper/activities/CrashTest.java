/*
 * Crashes runs by holding the climb into the roof, then checks what the crash saves and shows: the
 * high score in shared preferences, the crash tile, the cleared walls and the game-over menu that
 * follows. scores() opens the same preferences file that the game and SubmitScore use.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CrashTest extends GameTest {

	SharedPreferences scores() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("CHOPERCONTROL", Context.MODE_PRIVATE);
	}

	@Test
	public void hittingTheRoofSavesTheHighScoreAndShowsTheMenu() {
		launch();
		press();
		play(1.5);
		assertFalse(config.isGameStarted);
		int distance = config.distance;
		// The stored score is one less than the counter, as the distance label also shows: a
		// counter of 12 saves "11".
		assertEquals(String.valueOf(distance - 1), scores().getString("SCORE", null));
		assertEquals(3, config.helicopter.getCurrentTileIndex());
		assertTrue(config.boundrySetList.isEmpty());
		// The menu scene is not there at the moment of the crash; it appears during the next 1.5
		// s.
		assertNull(game.gameOverScene);
		play(1.5);
		assertSame(game.gameOverScene, config.gameScene.getChildScene());
		assertEquals("HIGH SCORE " + (distance - 1) + "M",
				((ChangeableText) field(game, RescueChopper.class, "highScoreText")).getText());
		// The timers stopped with the crash.
		assertEquals(distance, config.distance);
	}

	@Test
	public void anEmptyStoredScoreCountsAsNoneAndABetterOneStays() {
		// An empty stored value must count as no score, so the first crash writes its own.
		scores().edit().putString("SCORE", "").commit();
		launch();
		press();
		crash();
		assertEquals(String.valueOf(config.distance - 1), scores().getString("SCORE", null));
		// A larger stored score must survive the next, shorter run.
		scores().edit().putString("SCORE", "9999").commit();
		tapMenu(RescueChopper.MENU_RETRY);
		press();
		crash();
		assertEquals("9999", scores().getString("SCORE", null));
	}
}
