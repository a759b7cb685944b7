/*
 * A sprite that is moved from a start point to a target point over a given time. It registers
 * itself as the current boundary sprite in the shared GameConfig and stops the game on its first
 * contact with the helicopter. The constructor stores the displacement from start to target and
 * installs the first move, chosen by the configured motion value. modifyShapeModifier can later
 * restart a move over the same horizontal displacement from wherever the sprite now is, with an
 * optional 70-unit vertical drift.
 */
package com.zenlenix.rescuechopper.gameobjects;

import com.zenlenix.rescuechopper.prefrences.GameConfig;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BoundrySprites extends Sprite {

	// simple class for decorative or boundry sprites; it moves towards its
	// target position and ends the game once it touches the helicopter

	private float displacementX = 0;
	private float displacementY = 0;
	private float timetoCoverDistance = 0;
	public float toX = 0;
	public float toY = 0;

	boolean once = true;
	GameConfig gameConfig = GameConfig.getGameConfigInstance();
	int factorY;

	public BoundrySprites(float timer, float fromX, float fromY, float toX,
			float toY, TextureRegion pTextureRegion) {
		super(fromX, fromY, pTextureRegion);

		this.toX = toX;
		this.toY = toY;
		// Displacement is measured from the position super just set, so it equals toX - fromX;
		// e.g. moving from 480 to -100 gives -580.
		displacementX = this.toX - this.getX();
		displacementY = this.toY - this.getY();

		timetoCoverDistance = timer;

		addShapeModifier(updateModifiers(timetoCoverDistance, fromX, toX, fromY,
				toY, gameConfig.motion_config));

		// Each new instance replaces the shared reference, which HurdleSprites reads on level 7 to
		// run hurdles along this sprite's path.
		gameConfig.currentBoundrySprite = this;
	}

	public float getTimetoCoverDistance() {
		return timetoCoverDistance;
	}

	public void setTimetoCoverDistance(float timetoCoverDistance) {
		this.timetoCoverDistance = timetoCoverDistance;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		super.onManagedUpdate(pSecondsElapsed);

		// once limits stopGame to the first overlapping frame; later overlaps do nothing.
		if (once && this.collidesWith(gameConfig.helicopter)) {
			gameConfig.rescueChopper.stopGame();
			once = false;
		}

	}

	public float getDisplacementX() {
		return displacementX;
	}

	public void setDisplacementX(float distanceX) {
		this.displacementX = distanceX;
	}

	public float getDisplacementY() {
		return displacementY;
	}

	public void setDisplacementY(float distanceY) {
		this.displacementY = distanceY;
	}

	/**
	 * Replaces the current ShapeModifiers with a move over the stored
	 * displacement, going straight, upwards or downwards.
	 * 
	 * @param randomAnimation
	 *            0 for straight, 1 for upwards, 2 for downwards
	 */

	public void modifyShapeModifier(int randomAnimation) {

		// Clearing first keeps an older move from running alongside the new one.
		clearShapeModifiers();

		switch (randomAnimation) {

		case 0:

			// The end x is the current x plus the stored displacement, so a sprite at 200 with
			// displacement -580 ends at -380 while y stays put.
			addShapeModifier(new MoveModifier(timetoCoverDistance, getX(),
					displacementX + getX(), getY(), getY()));
			break;

		case 1:

			// Case 1 drifts 70 up (smaller y) and case 2 drifts 70 down; any other value leaves
			// the sprite with no move after the clear.
			addShapeModifier(new MoveModifier(timetoCoverDistance, getX(),
					displacementX + getX(), getY(), getY() - 70));
			break;

		case 2:

			addShapeModifier(new MoveModifier(timetoCoverDistance, getX(),
					displacementX + getX(), getY(), getY() + 70));
			break;

		}

	}

	/**
	 * All three cases build the same straight move from (fromX, fromY) to (toX, toY) over
	 * pDuration.
	 */
	private IShapeModifier updateModifiers(final float pDuration,
			float fromX, float toX, float fromY, float toY,
			int randomAnimation) {
		IShapeModifier randomModifier = null;

		switch (randomAnimation) {

		case 0:

			randomModifier = new MoveModifier(pDuration, fromX, toX, fromY,
					toY);
			break;
		case 1:

			randomModifier = new MoveModifier(pDuration, fromX, toX, fromY,
					toY);
			break;

		case 2:

			randomModifier = new MoveModifier(pDuration, fromX, toX, fromY,
					toY);
			break;

		}

		return randomModifier;
	}
}
