/*
 * Stand-in for the OpenFeint leaderboard service (a game's server, not rebuilt): keeps each
 * leaderboard's best score in memory and answers a submission through a callback.
 */
package com.openfeint.api.resource;

import java.util.HashMap;

public class Leaderboard {
	public interface SubmitCB {
		void onSuccess(boolean pNewHighScore);
	}

	private static final HashMap<String, Long> BEST_SCORES = new HashMap<String, Long>();

	private final String mResourceID;

	public Leaderboard(final String pResourceID) {
		this.mResourceID = pResourceID;
	}

	/** Keeps the score if it beats the board's best, and says whether it did. */
	public void submit(final long pScore, final SubmitCB pSubmitCB) {
		final Long best = BEST_SCORES.get(this.mResourceID);
		final boolean newHighScore = best == null || pScore > best;
		if (newHighScore) {
			BEST_SCORES.put(this.mResourceID, pScore);
		}
		// Answers at once on the caller's thread; the real service answers later, over the
		// network.
		pSubmitCB.onSuccess(newHighScore);
	}
}
