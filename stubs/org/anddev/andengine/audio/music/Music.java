/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.audio.music;

/** A piece of music: keeps its state, plays nothing (no audio device). */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	/**
	 * Stays true until pause, stop or release, since nothing ends here; real playback stops at a
	 * non-looping track's end.
	 */
	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void release() {
		this.mPlaying = false;
	}
}
