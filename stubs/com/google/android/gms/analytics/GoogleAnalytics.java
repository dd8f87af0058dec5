// Stand-in for Google Analytics' GoogleAnalytics (not served by any registry reachable here).
// It hands out trackers and reports nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics ornek;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (ornek == null)
			ornek = new GoogleAnalytics();
		return ornek;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}

	public void reportActivityStart(Activity activity) {
	}

	public void reportActivityStop(Activity activity) {
	}
}
