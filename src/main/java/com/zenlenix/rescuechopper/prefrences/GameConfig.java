/*
 * Keeps one lazily created instance whose public fields every part of the game reads and writes
 * directly, so the engine, scene, sprites, timers and run flags are shared without being passed
 * around. getGameConfigInstance creates the instance on its first call. ReleaseMemory clears the
 * static reference, so the next call starts over with the field defaults, such as difficultyLevel
 * -1 and empty lists. Code still holding the old instance keeps using it.
 */
package com.zenlenix.rescuechopper.prefrences;

import android.content.Context;

import com.zenlenix.rescuechopper.activities.RescueChopper;
import com.zenlenix.rescuechopper.background.AutoParallaxBackground2;
import com.zenlenix.rescuechopper.gameobjects.BoundrySprites;
import com.zenlenix.rescuechopper.gameobjects.Fire;
import com.zenlenix.rescuechopper.gameobjects.HurdleSprites;
import com.zenlenix.rescuechopper.gameobjects.Powers;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.MathUtils;

/**
 * Holds the game's shared state: the engine, the scene and its sprites, the timers and the
 * state of the run.
 */
public class GameConfig {
	private static GameConfig gameConfigInstance;

	public Camera gameCamera;
	public Engine gameEngine;
	public boolean isSoundEnabled;
	public RescueChopper rescueChopper;
	public String[] hurdlePath, adPath, powerPath;
	public String highScore;
	public Scene gameScene;
	public Sprite startSprite, breakedSpriteLower, breakedSpriteUpper;
	public Context context;
	public AnimatedSprite helicopter, circle, drill;
	public AutoParallaxBackground2 autoParallaxBackground;
	public Powers powerSprite;
	/**
	 * isPowerLaunched is a one-shot request: something sets it, and Powers clears it on its next
	 * frame as it starts the flight.
	 */
	public boolean isGameStarted, isFireOn, isDrillOn, isDiversionOn,
			isPowerLaunched;
	public TimerHandler addSpriteHandler, removeSpriteHandler,
			powerSpriteHandler;
	public int distance, motion_config, drillCounter, previousScore, counter,
			narrowY;
	/**
	 * Starts at -1, the level that stopGame resets to.
	 */
	public int difficultyLevel = -1;
	public float globalY;
	public ArrayList<HurdleSprites> hurdleSprites = new ArrayList<HurdleSprites>();
	public ArrayList<Fire> fireSetList = new ArrayList<Fire>();
	public ArrayList<BoundrySprites> boundrySetList = new ArrayList<BoundrySprites>();
	public BoundrySprites currentBoundrySprite;

	public static GameConfig getGameConfigInstance() {
		if (gameConfigInstance == null) {
			gameConfigInstance = new GameConfig();
		}
		return gameConfigInstance;
	}

	/**
	 * The walls that createHurdleSet adds, culled by removeHurdlesFromList.
	 */
	public ArrayList<BoundrySprites> getHurdleSetList() {
		// Returns the live list itself, so anything a caller adds or removes changes this holder's
		// state.
		return boundrySetList;
	}

	/**
	 * A hurdle's crossing: from the right edge to past the left edge, where it is recycled, in the
	 * time a wall takes, at a random height in the tunnel.
	 */
	public IShapeModifier getRandomMotion() {
		// Both y values are equal, so the hurdle crosses level; the x run is 580 px in 2 s, which
		// is 290 px a second.
		float positionY = MathUtils.random(30.0f, 290.0f);
		return new MoveModifier(2.0f, 480, -100, positionY, positionY);
	}

	/**
	 * Lets go of everything held, so that a later launch starts afresh.
	 */
	public void ReleaseMemory() {
		// Only the static reference is cleared; the old instance's fields are left as they are.
		gameConfigInstance = null;
	}
}
