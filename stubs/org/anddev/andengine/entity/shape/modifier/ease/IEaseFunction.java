/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.shape.modifier.ease;

/** Maps the elapsed fraction of a modifier (0 to 1) to the fraction of its value change. */
public interface IEaseFunction {
	float getPercentage(float pElapsed);
}
