package com.zenlenix.rescuechopper.background;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;

public class ParallaxBackground2 extends ColorBackground {
	// ===========================================================
	// Fields
	// ===========================================================

	private final ArrayList<ParallaxEntity2> mParallaxEntities = new ArrayList<ParallaxEntity2>();
	protected float mParallaxValue;
	/**
	 * Must equal mParallaxEntities.size(), because onDraw loops up to it. It is decremented only
	 * when remove actually found the entity.
	 */
	private int mParallaxEntityCount;

	private boolean paused = false;

	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * Creates a <code>ParallaxBackground </code> with the supplied color.
	 * 
	 * @param pRed
	 *            from 0.0f to 1.0f.
	 * @param pGreen
	 *            from 0.0f to 1.0f.
	 * @param pBlue
	 *            from 0.0f to 1.0f.
	 */
	public ParallaxBackground2(final float pRed, final float pGreen,
			final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setParallaxValue(final float pParallaxValue) {
		this.mParallaxValue = pParallaxValue;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		super.onDraw(pGL, pCamera);

		final float parallaxValue = this.mParallaxValue;
		final ArrayList<ParallaxEntity2> parallaxEntities = this.mParallaxEntities;

		// The indexed loop over the cached count creates no iterator on each frame.
		for (int i = 0; i < this.mParallaxEntityCount; i++) {
			// Every layer gets the same snapshot of the value and scales it by its own factor.
			parallaxEntities.get(i).onDraw(pGL, parallaxValue, pCamera, paused);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void addParallaxEntity(final ParallaxEntity2 pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
		this.mParallaxEntityCount++;
	}

	public boolean removeParallaxEntity(final ParallaxEntity2 pParallaxEntity) {
		final boolean removed = this.mParallaxEntities.remove(pParallaxEntity);
		if (removed) {
			this.mParallaxEntityCount--;
		}
		return removed;
	}

	/**
	 * @param pSprite
	 *            the sprite to test.
	 * @return true if the sprite collides with any parallax layer.
	 */
	public boolean checkCollisionWithParallax(Sprite pSprite) {
		// Returns at the first layer that hits. With no layers it returns false.
		for (ParallaxEntity2 currPE : this.mParallaxEntities) {
			if (currPE.detectCollision(pSprite)) {
				return true;
			}
		}
		return false;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	/**
	 * A {@link ParallaxEntity2} defines "where" or rather "in which layer"
	 * this {@link Shape} is drawn and also handles the relativeness of the
	 * {@link Shape} to its "moving-speed".
	 */
	public static class ParallaxEntity2 {
		// ===========================================================
		// Fields
		// ===========================================================

		final float mParallaxFactor;
		final Shape mShape;

		// ===========================================================
		// Constructors
		// ===========================================================

		public ParallaxEntity2(final float pParallaxFactor, final Shape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		public void onDraw(final GL10 pGL, final float pParallaxValue,
				final Camera pCamera, boolean pause) {
			// The push/pop pair keeps this layer's translations from leaking into the next layer's
			// drawing.
			pGL.glPushMatrix();

			final float cameraWidth = pCamera.getWidth();
			final float shapeWidthScaled = this.mShape.getWidthScaled();

			// Java's % keeps the sign of the dividend. The loop then pulls positive results down,
			// so the offset always ends in (-width, 0]. Example: value 250, factor 0.5, width 100
			// gives 125 % 100 = 25, then -75.
			float baseOffset = (pParallaxValue * this.mParallaxFactor)
					% shapeWidthScaled;
			while (baseOffset > 0) {
				baseOffset -= shapeWidthScaled;
			}

			pGL.glTranslatef(baseOffset, 0, 0);

			float currentMaxX = baseOffset;
			// Draws at least once, then tiles to the right until the camera width is covered.
			// Example: offset -75, width 100, camera 480 gives tiles at -75, 25, ..., 425, which
			// is six draws.
			do {
				this.mShape.onDraw(pGL, pCamera);
				pGL.glTranslatef(shapeWidthScaled, 0, 0);
				currentMaxX += shapeWidthScaled;
			} while (currentMaxX < cameraWidth);

			pGL.glPopMatrix();

		}

		// ===========================================================
		// Methods
		// ===========================================================

		/**
		 * @param pSprite
		 *            the sprite to test.
		 * @return true if the sprite collides with this layer's shape.
		 */
		public boolean detectCollision(Sprite pSprite) {

			return this.mShape.collidesWith(pSprite);

		}
	}
}
