/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

public interface IShapeModifier {
	void onUpdate(float pSecondsElapsed, Shape pShape);

	boolean isFinished();

	void reset();
}
