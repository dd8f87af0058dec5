/*
 * Keeps one analytics Tracker per TrackerName for the app's lifetime: the first request builds it
 * through the GoogleAnalytics singleton, and later requests return the same tracker from the map.
 */
package com.CalreVex.Allah99isim;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application class. Each tracker is made once and handed back after.
 */
public class AnalyticsApp extends Application {

	public enum TrackerName {
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Synchronized so that two callers cannot both find the key absent and build two trackers for
	 * one name.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0"));
		}
		return mTrackers.get(trackerId);
	}
}
