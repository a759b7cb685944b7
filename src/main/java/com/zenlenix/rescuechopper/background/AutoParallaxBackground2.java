package com.zenlenix.rescuechopper.background;

/**
 * Parallax background that scrolls by itself: each update adds speed times elapsed seconds to the
 * parallax value, unless paused.
 */
public  class  AutoParallaxBackground2 extends ParallaxBackground2 {
	// ===========================================================
	// Fields
	// ===========================================================

	private float mParallaxChangePerSecond;
	/**
	 * Kept apart from the parent's private flag. This one stops both the scroll and
	 * super.onUpdate. The parent's flag is what gets handed to each layer when drawing.
	 */
	private boolean paused;

	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * Creates an <code>AutoParallaxBackground </code> with the supplied
	 * parameters.
	 * 
	 * @param pRed
	 *            from 0.0f to 1.0f.
	 * @param pGreen
	 *            from 0.0f to 1.0f.
	 * @param pBlue
	 *            from 0.0f to 1.0f.
	 * @param pParallaxChangePerSecond
	 *            how much <code>mParallaxValue</code> should be changed per
	 *            second.
	 */
	public AutoParallaxBackground2(final float pRed, final float pGreen,
			final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
		paused = false;
	}
	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public void setPaused(boolean paused) {
		this.paused = paused;
		// Both flags must be set so that updating and drawing agree on the paused state.
		super.setPaused(paused);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onUpdate(final float pSecondsElapsed) {

		if (!paused) {
			super.onUpdate(pSecondsElapsed);
			// Linear in elapsed time. For example, speed 40 over 0.25 s adds 10. A negative speed
			// scrolls the other way.
			this.mParallaxValue += this.mParallaxChangePerSecond
					* pSecondsElapsed;
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Set the speed of this <code>AutoParallaxBackground2</code> in parallax
	 * units per second.
	 * 
	 * @param pParallaxChangePerSecond
	 *            the new speed.
	 */
	public void setSpeed(final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	/**
	 * @return the speed in parallax units per second.
	 */
	public float getSpeed() {
		return this.mParallaxChangePerSecond;
	}
}
