/*
 * A recyclable obstacle sprite whose per-frame update first handles, in priority order, the
 * diversion power-up throwing it aside, the drill power-up smashing it, or the helicopter leaving
 * the 0 to 320 vertical band. A hit with the helicopter, or that out-of-band flag, hides the
 * hurdle, launches the two shared broken-piece sprites and stops the game. Otherwise, once the
 * hurdle has scrolled fully off the left edge, it is reset for the current difficulty level with a
 * new texture and motion. On several levels x is then driven by hand each frame from the value
 * field.
 */
package com.zenlenix.rescuechopper.gameobjects;

import com.zenlenix.rescuechopper.prefrences.GameConfig;
import com.zenlenix.rescuechopper.prefrences.GameTextureManager;

import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.LoopModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelModifier;
import org.anddev.andengine.entity.shape.modifier.RotationModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceModifier;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBounceInOut;
import org.anddev.andengine.entity.shape.modifier.ease.EaseExponentialIn;
import org.anddev.andengine.entity.shape.modifier.ease.EaseExponentialOut;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.MathUtils;

public class HurdleSprites extends Sprite {

	boolean isCollisionEnabled = true;
	/**
	 * Set on the first crash and never cleared here; it blocks a second crash and the out-of-band
	 * check for this hurdle.
	 */
	boolean isCollided = false;
	/**
	 * Raised when the helicopter is out of band and consumed by the crash block in the same frame.
	 */
	boolean isCulled = false;
	/**
	 * This is the x position that levels 3, 4, 5 and 8 write into mX each frame. It restarts at
	 * 480 on recycle for levels 3, 4 and 8.
	 */
	float value = 480;
	/**
	 * Arms the one-time custom animation for levels 3, 4 and 8.
	 */
	boolean once = false;
	float tempY;
	boolean diversionOnce = false;
	boolean drillOnce = false;
	/**
	 * Subtracted once per frame, not scaled by pSecondsElapsed: starting at 480, value drops below
	 * 280 after about 50 frames.
	 */
	float moveX = 4;
	GameConfig gameConfig = GameConfig.getGameConfigInstance();

	GameTextureManager textureManager = GameTextureManager.getTextureManagerInstance();
	/**
	 * Each instance takes the shared counter's current value and then increments it, so ids differ
	 * between hurdles.
	 */
	int id = gameConfig.counter++;

	public HurdleSprites(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// diversionOnce is armed only on recycle, so a hurdle is diverted at most once per pass,
		// and only after its x drops below 200.
		if (diversionOnce && gameConfig.isDiversionOn) {
			if (this.mX < 200) {

				// A hurdle below the helicopter (larger y) is thrown down to y 300, one above it
				// up to y 0, while it moves to x -100 and spins 720 degrees.
				float toY = (this.mY > gameConfig.helicopter.getY() ? 300 : 0);

				this.clearShapeModifiers();
				this.addShapeModifier(new ParallelModifier(new RotationModifier(1.0f, 0, 720), new MoveModifier(0.7f, this.mX, -100, this.mY, toY)));
				isCollisionEnabled = false;
				diversionOnce = false;

			}

		} else if (drillOnce && gameConfig.isDrillOn && collidesWith(gameConfig.drill)) {
			// The same two piece sprites serve every break, so their position, rotation and alpha
			// are reset before animating; here they fly 250 to the left.
			this.setVisible(false);
			gameConfig.breakedSpriteUpper.clearShapeModifiers();
			gameConfig.breakedSpriteUpper.setPosition(this.getX(),
					this.getY());
			gameConfig.breakedSpriteUpper.setRotation(0);
			gameConfig.breakedSpriteUpper.setAlpha(1);
			gameConfig.breakedSpriteUpper.setVisible(true);
			gameConfig.breakedSpriteUpper.addShapeModifier(new ParallelModifier(
					new MoveModifier(1f, this.getX(),
							this.getX() - 250, this
							.getY(), getY() - 100),
							new AlphaModifier(1, 1, 0), new RotationModifier(
									1.5f, 0, 360)));

			gameConfig.breakedSpriteLower.clearShapeModifiers();
			gameConfig.breakedSpriteLower.setPosition(this.getX(),
					this.getY() + 25);
			gameConfig.breakedSpriteLower.setRotation(0);
			gameConfig.breakedSpriteLower.setAlpha(1);
			gameConfig.breakedSpriteLower.setVisible(true);
			gameConfig.breakedSpriteLower.addShapeModifier(new ParallelModifier(
					new MoveModifier(1f, this.getX(),
							this.getX() - 250, this
							.getY() + 25, getY() + 100),
							new AlphaModifier(1, 1, 0), new RotationModifier(
									1.5f, 0, 360)));

			// Post-increment: the drill switches off on a hit that finds the counter already above
			// 3, e.g. the fifth hit after the counter was reset to 0.
			if (gameConfig.drillCounter++ > 3) {
				gameConfig.isDrillOn = false;
				gameConfig.drillCounter = 0;
				gameConfig.drill.setVisible(false);
			}
			isCollisionEnabled = false;
			drillOnce = false;
		} else if (!isCollided
				&& (gameConfig.helicopter.getY() <= 0 || gameConfig.helicopter
				.getY() >= 320)) {
			// Reached only when neither power-up branch ran; a helicopter at y <= 0 or y >= 320
			// counts as a crash for every hurdle not yet collided.
			isCulled = true;
		}

		// && binds tighter than ||, so isCulled alone triggers the crash even when collision is
		// disabled or the helicopter is elsewhere.
		if (isCollisionEnabled && !isCollided && collidesWith(gameConfig.helicopter) || isCulled) {
			isCollided = true;
			isCulled = false;
			this.setVisible(false);
			gameConfig.breakedSpriteUpper.setVisible(true);
			gameConfig.breakedSpriteUpper.clearShapeModifiers();
			// Pieces fly 100 to the right and 100 up or down over one second while fading, and
			// spin a full turn over 1.5 seconds.
			gameConfig.breakedSpriteUpper.addShapeModifier(new ParallelModifier(
					new MoveModifier(1f, this.getX(),
							this.getX() + 100, this
							.getY(), getY() - 100),
							new AlphaModifier(1, 1, 0), new RotationModifier(
									1.5f, 0, 360)));

			gameConfig.breakedSpriteLower.setVisible(true);
			gameConfig.breakedSpriteLower.clearShapeModifiers();
			gameConfig.breakedSpriteLower.addShapeModifier(new ParallelModifier(
					new MoveModifier(1f, this.getX(),
							this.getX() + 100, this
							.getY(), getY() + 100),
							new AlphaModifier(1, 1, 0), new RotationModifier(
									1.5f, 0, 360)));
			isCollisionEnabled = false;
			gameConfig.rescueChopper.stopGame();
		} else {

			// reusing the hurdle once it has left the viewable range

			if ((mX < -(this.getWidth()))) {
				// Recycling starts once the right edge has passed x 0, and it rearms the one-time
				// diversion and drill checks.
				this.diversionOnce = true;
				this.drillOnce = true;
				// Picked before the switch, so every level that loads from hurdlePath this pass
				// uses the same random index.
				int hurdleIndex = MathUtils.random(0,
						gameConfig.hurdlePath.length - 1);
				switch (gameConfig.difficultyLevel) {

				case -1:

					this.setRotation(0);
					// The texture is emptied and refilled with one image at 0,0; the region
					// returned by createFromAsset is not kept.
					textureManager.hurdleTexture
					.clearTextureSources();

					TextureRegionFactory
					.createFromAsset(
							textureManager.hurdleTexture,
							gameConfig.context,
							"gfx/hurdles/hurdle_02.png",
							0, 0);

					this.clearShapeModifiers();
					this.addShapeModifier(gameConfig.getRandomMotion());
					this.setVisible(true);

					isCollisionEnabled = true;
					break;

				case 0:

					this.setRotation(0);
					textureManager.hurdleTexture
					.clearTextureSources();

					TextureRegionFactory
					.createFromAsset(
							textureManager.hurdleTexture,
							gameConfig.context,
							"gfx/hurdles/"
							+ gameConfig.hurdlePath[hurdleIndex]
									,
									0, 0);

					this.clearShapeModifiers();
					this.addShapeModifier(gameConfig.getRandomMotion());
					this.setVisible(true);

					isCollisionEnabled = true;
					break;

				case 1:
					// restoring the vertical scale
					this.setScaleY(1f);
					this.setRotation(0);
					textureManager.hurdleTexture
					.clearTextureSources();

					TextureRegionFactory
					.createFromAsset(
							textureManager.hurdleTexture,
							gameConfig.context,
							"gfx/hurdles/"
							+ gameConfig.hurdlePath[hurdleIndex]
									,
									0, 0);

					this.clearShapeModifiers();
					this.addShapeModifier(gameConfig.getRandomMotion());
					this.setVisible(true);
					isCollisionEnabled = true;
					break;

				case 2:
					textureManager.hurdleTexture
					.clearTextureSources();

					TextureRegionFactory
					.createFromAsset(
							textureManager.hurdleTexture,
							gameConfig.context,
							"gfx/hurdles/"
							+ gameConfig.hurdlePath[hurdleIndex]
									,
									0, 0);

					this.clearShapeModifiers();

					// Level 2 spins the hurdle endlessly while it follows a random motion.
					this.addShapeModifier(new ParallelModifier(gameConfig
							.getRandomMotion(), new LoopModifier(
									new RotationModifier(1, 0, 360))));
					this.setVisible(true);
					isCollisionEnabled = true;
					break;

				case 3:

					this.clearShapeModifiers();
					once = true;
					value = 480;
					textureManager.hurdleTexture
					.clearTextureSources();

					TextureRegionFactory
					.createFromAsset(
							textureManager.hurdleTexture,
							gameConfig.context,
							"gfx/falling-stone.png", 0,
							0);

					this.setRotation(0);
					// Levels 3 and 4 restart at the top right (480, 20); x is then overwritten
					// from value each frame.
					this.setPosition(480, 20);

					this.setVisible(true);
					isCollisionEnabled = true;

					break;

				case 4:

					once = true;

					this.clearShapeModifiers();
					value = 480;
					textureManager.hurdleTexture
					.clearTextureSources();

					TextureRegionFactory
					.createFromAsset(
							textureManager.hurdleTexture,
							gameConfig.context,
							"gfx/mesher.png", 0, 0);

					this.setPosition(480, 20);

					tempY = MathUtils.random(190, 230);

					this.setVisible(true);
					isCollisionEnabled = true;

					break;
				case 5:

					// Levels 5 and 6 leave the recycled hurdle hidden and with collision off.
					once = true;

					this.setVisible(false);
					isCollisionEnabled = false;
					break;

				case 6:

					this.setVisible(false);
					isCollisionEnabled = false;
					break;

				case 7:

					textureManager.hurdleTexture
					.clearTextureSources();

					TextureRegionFactory
					.createFromAsset(
							textureManager.hurdleTexture,
							gameConfig.context,
							"gfx/hurdles/"
							+ gameConfig.hurdlePath[hurdleIndex]
									,
									0, 0);

					this.clearShapeModifiers();

					// Level 7 sends the hurdle over 2 seconds from the boundary sprite's current
					// position to its target, shifted down by that sprite's scaled height.
					this.addShapeModifier(new MoveModifier(2f,
							gameConfig.currentBoundrySprite.getX(),
							gameConfig.currentBoundrySprite.toX, gameConfig.currentBoundrySprite.getY()
							+ gameConfig.currentBoundrySprite.getHeightScaled(), gameConfig.currentBoundrySprite.toY+ gameConfig.currentBoundrySprite.getHeightScaled()));
					this.setVisible(true);
					isCollisionEnabled = true;
					break;

				case 8:

					this.once = true;
					this.clearShapeModifiers();
					value = 480;

					textureManager.hurdleTexture
					.clearTextureSources();

					TextureRegionFactory
					.createFromAsset(
							textureManager.hurdleTexture,
							gameConfig.context,
							"gfx/hurdles/"
							+ gameConfig.hurdlePath[hurdleIndex]
									,
									0, 0);

					// Level 8 restarts at (480, 120), the top of its bounce range.
					this.setPosition(480, 120);
					this.setVisible(true);
					isCollisionEnabled = true;
					break;

				}

			}

			// super runs before the manual moves below, so on levels 3, 4, 5 and 8 the x written
			// from value overrides whatever x the modifiers set this frame, while y still comes
			// from the modifiers.
			super.onManagedUpdate(pSecondsElapsed);

			// to handle the custom animations
			if (gameConfig.difficultyLevel == 3) {

				// Level 3: inside the 180 to 280 window the stone falls from y 20 to 250 over a
				// random 0.5 to 1.1 seconds; the modifier's x of 150 is overwritten by value, so
				// only y follows it.
				if (value > 180 && value < 280 && once) {

					float duration = MathUtils.random(0.5f, 1.1f);

					this.clearShapeModifiers();
					this.addShapeModifier(new SequenceModifier(
							new MoveModifier(duration, 150, 150, 20, 250,
									EaseExponentialIn.getInstance())));
					once = false;

				}

				value -= moveX;
				this.mX = value;
			}

			else if (gameConfig.difficultyLevel == 2) {
				// Level 2 copies the modifier-driven mX back into value so value keeps tracking
				// the real position.
				value = this.mX;
			}

			else if (gameConfig.difficultyLevel == 4) {

				// Level 4 dips from y 20 to 280 and back, each half taking the same random
				// duration, once value enters the 280 to 350 window.
				if (value > 280 && value < 350 && once) {

					float duration = MathUtils.random(0.5f, 1.0f);

					this.clearShapeModifiers();
					this.addShapeModifier(new SequenceModifier(
							new MoveModifier(duration, 350, 350, 20, 280,
									EaseExponentialIn.getInstance()),
									new MoveModifier(duration, 350, 350, 280, 20,
											EaseExponentialOut.getInstance())));
					once = false;

				}

				value -= moveX;
				this.mX = value;
			} else if (gameConfig.difficultyLevel == 8) {

				// Level 8 starts a looping bounce between y 120 and 180 on the first frame after
				// recycling.
				if (once) {

					float duration = MathUtils.random(0.5f, 1.0f);

					this.clearShapeModifiers();
					this.addShapeModifier(new LoopModifier(
							new SequenceModifier(new MoveModifier(duration, 350,
									350, 120, 180, EaseBounceInOut
									.getInstance()), new MoveModifier(
											duration, 350, 350, 180, 120,
											EaseBounceInOut.getInstance()))));
					once = false;

				}

				value -= moveX;
				this.mX = value;
			} else if (gameConfig.difficultyLevel == 5) {

				value -= moveX;
				this.mX = value;

			}

		}
	}

}
