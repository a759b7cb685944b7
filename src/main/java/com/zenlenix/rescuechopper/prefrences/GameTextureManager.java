/*
 * Keeps one lazily created holder for the textures and regions the game loads, shared through
 * public fields. getTextureManagerInstance builds the holder on first use, and ReleaseMemory
 * clears the static reference so that the next call builds an empty one. powerTexture is reused
 * across launches: Powers clears and refills it each time a power flies in.
 */
package com.zenlenix.rescuechopper.prefrences;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Holds the game's textures and the regions placed on them, filled by onLoadResources.
 */
public class GameTextureManager {
	private static GameTextureManager textureManagerInstance;

	public Texture mAutoParallaxBackgroundTexture, boundryTexture, heliTexture,
			hurdleTexture, adTexture, powerTexture, mFontTexture, menuTexture;
	public TextureRegion mParallaxTextureRegion, fireTextureRegion,
			mHurdleUTextureRegion, mHurdleLTextureRegion, startTextureRegion,
			scoreTextureRegion, mHurdleTextureRegion, powerTextureRegion,
			boundaryTextureRegion, menuRetryRegion, menuSubmitScoreRegion,
			menuQuitRegion, addBgTextureRegion;
	public TiledTextureRegion drillTextureRegion, mHelicopterTextureRegion,
			circleTextureRegion;
	/**
	 * One region per ad image; a launch in the tests fills eight.
	 */
	public ArrayList<TextureRegion> addTextureRegion = new ArrayList<TextureRegion>();

	public static GameTextureManager getTextureManagerInstance() {
		if (textureManagerInstance == null) {
			textureManagerInstance = new GameTextureManager();
		}
		return textureManagerInstance;
	}

	/**
	 * Lets go of every texture and region, so that a later launch loads them afresh.
	 */
	public void ReleaseMemory() {
		textureManagerInstance = null;
	}
}
