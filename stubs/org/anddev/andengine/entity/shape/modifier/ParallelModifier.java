/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Runs all its modifiers at once; finished when all are. */
public class ParallelModifier implements IShapeModifier {
	protected final IShapeModifier[] mShapeModifiers;

	public ParallelModifier(final IShapeModifier... pShapeModifiers) {
		this.mShapeModifiers = pShapeModifiers;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Shape pShape) {
		for (final IShapeModifier shapeModifier : this.mShapeModifiers) {
			if (!shapeModifier.isFinished()) {
				shapeModifier.onUpdate(pSecondsElapsed, pShape);
			}
		}
	}

	@Override
	public boolean isFinished() {
		for (final IShapeModifier shapeModifier : this.mShapeModifiers) {
			if (!shapeModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (final IShapeModifier shapeModifier : this.mShapeModifiers) {
			shapeModifier.reset();
		}
	}
}
