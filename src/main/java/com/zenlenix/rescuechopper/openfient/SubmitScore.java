/*
 * Reads the stored high score, submits it to the leaderboard and, once the submission succeeds,
 * shows the result in a toast and finishes the activity.
 */
package com.zenlenix.rescuechopper.openfient;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.openfeint.api.resource.Leaderboard;

/**
 * Submits the saved high score to the online leaderboard, tells the player the outcome and goes
 * back to the menu.
 */
public class SubmitScore extends Activity {
	static final String LEADERBOARD_ID = "distance";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The high score that stopGame saves; an empty one counts as 0, as it does there.
		String highScore = getSharedPreferences("CHOPERCONTROL", MODE_PRIVATE).getString(
				"SCORE", "");
		// Declared final so the callback can read it; the toast shows this parsed number, not the
		// stored string.
		final long score = highScore.equalsIgnoreCase("") ? 0 : Long
				.parseLong(highScore);
		new Leaderboard(LEADERBOARD_ID).submit(score, new Leaderboard.SubmitCB() {

			@Override
			public void onSuccess(boolean newHighScore) {
				Toast.makeText(SubmitScore.this,
						"Score " + score + "M submitted"
								+ (newHighScore ? ": a new best!" : ""),
						Toast.LENGTH_LONG).show();
				// The only place the activity finishes is this success callback.
				finish();
			}
		});
	}
}
