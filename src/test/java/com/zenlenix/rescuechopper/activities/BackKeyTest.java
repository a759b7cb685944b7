/*
 * Checks that the back key, sent as a down event then an up event during a run, stops the engine
 * music and finishes the activity.
 */
package com.zenlenix.rescuechopper.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;

public class BackKeyTest extends GameTest {

	@Test
	public void backStopsTheEngineMusicAndCloses() {
		launch();
		press();
		// The music is a private field, read by reflection after the press has started it.
		Music music = (Music) field(game, RescueChopper.class, "mRunningSound");
		assertTrue(music.isPlaying());
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(music.isPlaying());
		assertTrue(game.isFinishing());
	}
}
