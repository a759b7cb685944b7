/*
 * Base for the game tests: each test gets fresh holders, starts the launcher activity with
 * Robolectric, and plays by sending touches and advancing the main looper's clock. press and
 * release track the held state that fly uses to steer toward a target height, and dodge picks a
 * target around hurdles. crash and tapMenu drive the end of a run, while field and unloadMusic
 * reach private fields by reflection.
 */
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

import com.zenlenix.rescuechopper.gameobjects.HurdleSprites;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.shape.Shape;

import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as Android does, from the manifest's launcher entry, and plays it by touch. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	RescueChopper game;
	GameConfig config;
	boolean pressed;

	@Before
	public void freshProcess() {
		// Clearing both holders makes launch build new ones instead of reusing state that an
		// earlier test left; the sound switch is reset for the same reason.
		GameConfig.getGameConfigInstance().ReleaseMemory();
		GameTextureManager.getTextureManagerInstance().ReleaseMemory();
		Constants.Sound = true;
		// A fixed seed plays every run the same way.
		MathUtils.RANDOM.setSeed(4);
	}

	void launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenlenix.rescuechopper");
		try {
			// asSubclass fails if the manifest's launcher is not a RescueChopper; setup takes the
			// activity through its start-up lifecycle.
			game = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
					.asSubclass(RescueChopper.class), launcher).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		// The tests read and change the same holder that the activity uses.
		config = game.gameConfig;
	}

	/** Touches the game's view at a point of the 480x320 camera. */
	void touch(int action, float x, float y) {
		View view = game.findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		// Camera points are scaled to view pixels: on a 960 x 640 view, the point 240,160 becomes
		// 480,320.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480,
				y * view.getHeight() / 320, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void press() {
		touch(MotionEvent.ACTION_DOWN, 240, 160);
		pressed = true;
	}

	void release() {
		touch(MotionEvent.ACTION_UP, 240, 160);
		pressed = false;
	}

	/** Flies as a player would, holding the helicopter's top edge about the target, until a crash. */
	void fly(double seconds, Supplier<Float> target) {
		// The loop ends early once the run is over, and it asks for the target again at each 50 ms
		// step.
		for (double t = 0; t < seconds && config.isGameStarted; t += 0.05) {
			float y = config.helicopter.getY();
			// Screen y grows downward, so a top edge more than 3 px below the target presses to
			// climb, and one more than 3 px above releases. The 6 px dead band stops the press
			// from toggling at every step: with target 140, y 145 presses and y 136 releases.
			if (!pressed && y > target.get() + 3) {
				press();
			} else if (pressed && y < target.get() - 3) {
				release();
			}
			play(0.05);
		}
	}

	/** The target, or a side of the tunnel clear of a hurdle in the way there. */
	float dodge(float target) {
		float y = config.helicopter.getY();
		for (HurdleSprites hurdle : config.hurdleSprites) {
			float middle = hurdle.getY() + hurdle.getHeight() / 2;
			// A hurdle counts when it is visible, still on screen and not past x 350. Its middle
			// must also lie in a band running from 50 above the higher of the current and target
			// heights to 90 below the lower.
			if (hurdle.isVisible() && hurdle.getX() > -hurdle.getWidth() && hurdle.getX() < 350
					&& middle > Math.min(y, target) - 50 && middle < Math.max(y, target) + 90) {
				// The first such hurdle decides: if the helicopter's top plus 20 is above the
				// hurdle's middle, it goes high, otherwise low. narrowY moves both sides inward as
				// the tunnel narrows.
				return y + 20 < middle ? 70 + config.narrowY : 210 - config.narrowY;
			}
		}
		return target;
	}

	/** Climbs into the roof and waits for the game-over menu. */
	void crash() {
		press();
		play(3);
	}

	void tapMenu(int id) {
		Layer menu = game.gameOverScene.getTopLayer();
		// Does nothing when no item has the id; it needs gameOverScene, so call it only after the
		// menu has appeared.
		for (int i = menu.getEntityCount() - 1; i >= 0; i--) {
			if (menu.getEntity(i) instanceof SpriteMenuItem && ((SpriteMenuItem) menu.getEntity(i)).getID() == id) {
				Shape item = menu.getEntity(i);
				touch(MotionEvent.ACTION_DOWN, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
				touch(MotionEvent.ACTION_UP, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
				return;
			}
		}
	}

	static Object field(Object owner, Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test instead of returning null.
			throw new AssertionError(e);
		}
	}

	/** Leaves the engine music unloaded, as when its asset failed to load. */
	void unloadMusic() throws ReflectiveOperationException {
		Field music = RescueChopper.class.getDeclaredField("mRunningSound");
		music.setAccessible(true);
		music.set(game, null);
	}

	void play(double seconds) {
		// Milliseconds are truncated, so 0.016 s advances 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}
}
