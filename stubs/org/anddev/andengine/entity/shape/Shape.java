/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

/**
 * An entity of the scene: position, size, scale about the centre, rotation, alpha, velocity,
 * acceleration and modifiers, all updated once a frame. Nothing is drawn.
 */
public abstract class Shape {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private float mVelocityX;
	private float mVelocityY;
	private float mAccelerationX;
	private float mAccelerationY;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Applies acceleration, velocity and the modifiers; finished modifiers are dropped. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		this.mVelocityX += this.mAccelerationX * pSecondsElapsed;
		this.mVelocityY += this.mAccelerationY * pSecondsElapsed;
		this.mX += this.mVelocityX * pSecondsElapsed;
		this.mY += this.mVelocityY * pSecondsElapsed;
		for (final IShapeModifier shapeModifier : new ArrayList<IShapeModifier>(this.mShapeModifiers)) {
			shapeModifier.onUpdate(pSecondsElapsed, this);
			if (shapeModifier.isFinished()) {
				this.mShapeModifiers.remove(shapeModifier);
			}
		}
	}

	public void onDraw(final GL10 pGL, final Camera pCamera) {
	}

	/** Overlap of the scaled, axis-aligned bounds. */
	public boolean collidesWith(final Shape pOther) {
		// Rotation is ignored here, unlike AndEngine, whose check uses the shapes' rotated
		// corners. A rotated shape can therefore collide here where it would not there, or the
		// reverse.
		return getMinX() < pOther.getMinX() + pOther.getWidthScaled()
				&& pOther.getMinX() < getMinX() + getWidthScaled()
				&& getMinY() < pOther.getMinY() + pOther.getHeightScaled()
				&& pOther.getMinY() < getMinY() + getHeightScaled();
	}

	/**
	 * This test also ignores rotation; AndEngine tests the point against the rotated corners.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= getMinX() && pX <= getMinX() + getWidthScaled() && pY >= getMinY()
				&& pY <= getMinY() + getHeightScaled();
	}

	private float getMinX() {
		return this.mX + (this.mWidth - getWidthScaled()) / 2;
	}

	private float getMinY() {
		return this.mY + (this.mHeight - getHeightScaled()) / 2;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	/** Kept for drawing, which there is none of. */
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setVelocity(final float pVelocity) {
		setVelocity(pVelocity, pVelocity);
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setVelocityX(final float pVelocityX) {
		this.mVelocityX = pVelocityX;
	}

	public void setAcceleration(final float pAcceleration) {
		setAcceleration(pAcceleration, pAcceleration);
	}

	public void setAcceleration(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	public void addShapeModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifiers.add(pShapeModifier);
	}

	public void clearShapeModifiers() {
		this.mShapeModifiers.clear();
	}
}
