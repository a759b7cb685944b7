/* Stand-in for Flurry analytics (an outside service, not rebuilt): events go to Android's log. */
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {
	public static void onEvent(final String pEventId) {
		Log.i("FlurryAgent", pEventId);
	}
}
