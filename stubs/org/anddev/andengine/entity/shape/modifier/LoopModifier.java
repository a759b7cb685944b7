/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Restarts its modifier each time it finishes, for ever. */
public class LoopModifier implements IShapeModifier {
	private final IShapeModifier mShapeModifier;

	public LoopModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifier = pShapeModifier;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Shape pShape) {
		this.mShapeModifier.onUpdate(pSecondsElapsed, pShape);
		if (this.mShapeModifier.isFinished()) {
			this.mShapeModifier.reset();
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mShapeModifier.reset();
	}
}
