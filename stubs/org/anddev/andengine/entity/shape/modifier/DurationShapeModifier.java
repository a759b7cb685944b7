/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.shape.modifier.ease.IEaseFunction;

/** Moves a value from its start to its end over a duration, ending exactly on the end value. */
public abstract class DurationShapeModifier implements IShapeModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationShapeModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	protected abstract void onSetValue(Shape pShape, float pPercentage);

	protected static float between(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Shape pShape) {
		// After the end, later calls still set the end value again; AndEngine's duration modifiers
		// stop touching the shape once finished.
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		final float percentage = this.mSecondsElapsed / this.mDuration;
		onSetValue(pShape, this.mEaseFunction == null ? percentage : this.mEaseFunction.getPercentage(percentage));
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
