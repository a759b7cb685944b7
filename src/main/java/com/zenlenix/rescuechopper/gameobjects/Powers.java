/*
 * Moves one power-up sprite across the screen and passes its effect to the shared GameConfig
 * flags. Each frame, onManagedUpdate checks three things in order, and only the first that holds
 * acts: a pending launch request on GameConfig, a hit on the helicopter while the power is live,
 * and the power leaving by the left edge. Each launch swaps the image on the shared power texture.
 * The power index, kept between frames, decides which flag a later collection sets.
 */
package com.zenlenix.rescuechopper.gameobjects;

import com.zenlenix.rescuechopper.prefrences.GameConfig;
import com.zenlenix.rescuechopper.prefrences.GameTextureManager;

import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.MathUtils;

/**
 * Power-up which flies in when the power timer launches one, and switches its power on once the
 * helicopter collects it
 *
 */
public class Powers extends Sprite {

	/**
	 * True from launch until the power is collected or leaves the screen; it gates the other two
	 * checks, so a hidden power can never be collected.
	 */
	public boolean isPowerEnabled = false;
	/**
	 * Index into powerPath of the power on show: 0 fire, 1 drill, 2 diversion.
	 */
	int power;
	/**
	 * Both holders are fetched once, when the sprite is built, so this sprite keeps the instances
	 * that existed then.
	 */
	GameConfig gameConfig = GameConfig.getGameConfigInstance();

	GameTextureManager textureManager = GameTextureManager.getTextureManagerInstance();

	public Powers(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		if (gameConfig.isPowerLaunched) {
			// Takes the launch: one power image, swapped in on the shared power texture, crosses
			// the screen from the right edge at a random height in the tunnel.
			gameConfig.isPowerLaunched = false;
			// MathUtils.random(int, int) includes both ends, so any entry of powerPath can be
			// picked.
			power = MathUtils.random(0, gameConfig.powerPath.length - 1);
			// The new image goes to the texture origin in place of the last launch's image; the
			// returned region is dropped, so the sprite goes on drawing its own region over that
			// spot.
			textureManager.powerTexture.clearTextureSources();
			TextureRegionFactory.createFromAsset(textureManager.powerTexture,
					gameConfig.context, "gfx/powers/" + gameConfig.powerPath[power], 0, 0);
			// Subtracting the height keeps the bottom edge at or above 290: for a 32 px image the
			// top lands between 30 and 258.
			float positionY = MathUtils.random(30.0f, 290.0f - this.getHeight());
			// Drops a move still running from an earlier launch, so the two moves do not combine.
			this.clearShapeModifiers();
			this.addShapeModifier(new MoveModifier(4, 480, -this.getWidth(), positionY, positionY));
			this.setVisible(true);
			isPowerEnabled = true;
		} else if (isPowerEnabled && this.collidesWith(gameConfig.helicopter)) {
			this.setVisible(false);
			isPowerEnabled = false;
			switch (power) {
			case 0:
				gameConfig.isFireOn = true;
				break;
			case 1:
				gameConfig.isDrillOn = true;
				gameConfig.drill.setVisible(true);
				break;
			case 2:
				gameConfig.isDiversionOn = true;
				gameConfig.circle.setVisible(true);
				break;
			}
		} else if (isPowerEnabled && this.mX <= -this.getWidth()) {
			// Left the screen uncollected
			this.setVisible(false);
			isPowerEnabled = false;
		}
		// Runs after the checks, so a move added by a launch starts in this same frame.
		super.onManagedUpdate(pSecondsElapsed);
	}

}
