/*
 * A projectile sprite that checks itself each frame against every hurdle in the shared GameConfig
 * list. On its first hit with a hurdle whose collision is still enabled, it hides both and throws
 * the two shared broken-piece sprites from the hurdle's position, one up-right and one down-right,
 * while fading and spinning them.
 */
package com.zenlenix.rescuechopper.gameobjects;

import com.zenlenix.rescuechopper.prefrences.GameConfig;

import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelModifier;
import org.anddev.andengine.entity.shape.modifier.RotationModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Class which takes care of collison of fire sprite with hurdles
 *
 */
public class Fire extends Sprite{

	/**
	 * Cleared after the first hit, so one Fire destroys at most one hurdle; nothing in this class
	 * sets it back.
	 */
	boolean isFireEnabled = true;
	GameConfig gameConfig = GameConfig.getGameConfigInstance();
	
	public Fire(float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		for (HurdleSprites currSprite : gameConfig.hurdleSprites) {
			// The hurdle's isCollisionEnabled keeps an already destroyed, drilled or diverted
			// hurdle from being broken again.
			if (isFireEnabled && this.collidesWith(currSprite) && currSprite.isCollisionEnabled) {
				currSprite.setVisible(false);
				this.setVisible(false);
				gameConfig.breakedSpriteUpper.setVisible(true);
				gameConfig.breakedSpriteUpper.clearShapeModifiers();
				gameConfig.breakedSpriteUpper.addShapeModifier(new ParallelModifier(new MoveModifier(1f,
						currSprite.getX(), currSprite.getX() + 100, currSprite.getY(),
						currSprite.getY() - 100), new AlphaModifier(1, 1, 0),
						new RotationModifier(1.5f, 0, 360)));

				gameConfig.breakedSpriteLower.setVisible(true);
				gameConfig.breakedSpriteLower.clearShapeModifiers();
				gameConfig.breakedSpriteLower.addShapeModifier(new ParallelModifier(new MoveModifier(1f,
						currSprite.getX(), currSprite.getX() + 100, currSprite.getY(),
						currSprite.getY() + 100), new AlphaModifier(1, 1, 0),
						new RotationModifier(1.5f, 0, 360)));
				currSprite.isCollisionEnabled = false;
				isFireEnabled = false;
			}
		}
		// The hit test runs before super, so it uses the position from the previous update, before
		// this frame's modifiers move the sprite.
		super.onManagedUpdate(pSecondsElapsed);
	}

}
