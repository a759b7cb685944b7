package com.zenlenix.rescuechopper.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenlenix.rescuechopper.prefrences.Constants;
import com.zenlenix.rescuechopper.prefrences.GameConfig;
import com.zenlenix.rescuechopper.prefrences.GameTextureManager;

import java.time.Duration;

import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does, from the manifest's launcher entry, and plays it by touch. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<RescueChopper> controller;
	RescueChopper game;
	GameConfig config;

	@Before
	public void freshProcess() {
		GameConfig.getGameConfigInstance().ReleaseMemory();
		GameTextureManager.getTextureManagerInstance().ReleaseMemory();
		Constants.Sound = true;
		MathUtils.RANDOM.setSeed(7);
	}

	void launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenlenix.rescuechopper");
		controller = Robolectric.buildActivity(RescueChopper.class, launcher).setup();
		game = controller.get();
		config = game.gameConfig;
	}

	/** Touches the game's view at a point of the 480x320 camera. */
	void touch(int action, float x, float y) {
		View view = game.findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480,
				y * view.getHeight() / 320, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void press() {
		touch(MotionEvent.ACTION_DOWN, 240, 160);
	}

	void release() {
		touch(MotionEvent.ACTION_UP, 240, 160);
	}

	void play(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}
}
