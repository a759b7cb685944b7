/* Stand-in for the AndEngine GLES1 engine (served by no registry): a plain engine with no renderer. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite the size of one tile that steps through its tiles while animated. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private int mFrame;
	private float mFrameSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		final long[] frameDurations = new long[this.mTileCount];
		java.util.Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, this.mTileCount - 1, true);
	}

	/**
	 * pLastTileIndex is ignored here, and the frame count comes from pFrameDurations.length alone.
	 * AndEngine instead checks that the array length matches the tile range and throws
	 * IllegalArgumentException otherwise.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mFrame = 0;
		this.mFrameSecondsElapsed = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
	}

	public void stopAnimation() {
		this.mFrameDurations = null;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mFrameDurations == null) {
			return;
		}
		this.mFrameSecondsElapsed += pSecondsElapsed;
		while (this.mFrameSecondsElapsed * 1000 >= this.mFrameDurations[this.mFrame]) {
			this.mFrameSecondsElapsed -= this.mFrameDurations[this.mFrame] / 1000f;
			if (this.mFrame + 1 < this.mFrameDurations.length) {
				this.mFrame++;
			} else if (this.mLoop) {
				this.mFrame = 0;
			} else {
				this.mFrameDurations = null;
				return;
			}
			this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrame;
		}
	}
}
