/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.scene.background;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

/** A plain colour behind the scene. */
public class ColorBackground {
	/**
	 * The colour is dropped; AndEngine's ColorBackground keeps it and clears the screen with it
	 * each frame.
	 */
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	/** Never called: there is no renderer. */
	public void onDraw(final GL10 pGL, final Camera pCamera) {
	}
}
