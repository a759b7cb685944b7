/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Runs its modifiers one after the other. */
public class SequenceModifier extends ParallelModifier {
	private int mCurrent;

	public SequenceModifier(final IShapeModifier... pShapeModifiers) {
		super(pShapeModifiers);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Shape pShape) {
		this.mShapeModifiers[this.mCurrent].onUpdate(pSecondsElapsed, pShape);
		if (this.mShapeModifiers[this.mCurrent].isFinished() && this.mCurrent < this.mShapeModifiers.length - 1) {
			this.mCurrent++;
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrent = 0;
	}
}
