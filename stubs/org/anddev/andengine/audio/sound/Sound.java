/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.audio.sound;

/** A sound effect: plays nothing (no audio device). */
public class Sound {
	public void play() {
	}

	public void release() {
	}
}
