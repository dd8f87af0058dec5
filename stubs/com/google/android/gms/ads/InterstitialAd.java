// Stand-in for Google Mobile Ads' InterstitialAd. No ad is fetched or drawn: a load reports
// onAdLoaded to the listener on the main thread after loadAd returns, and show() of a loaded ad
// reports onAdClosed the same way.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler anaIs = new Handler(Looper.getMainLooper());
	private AdListener dinleyici;
	private boolean yuklendi;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		dinleyici = listener;
	}

	public void loadAd(AdRequest request) {
		anaIs.post(new Runnable() {
			@Override
			public void run() {
				yuklendi = true;
				if (dinleyici != null)
					dinleyici.onAdLoaded();
			}
		});
	}

	public void show() {
		if (!yuklendi)
			return;
		yuklendi = false;
		anaIs.post(new Runnable() {
			@Override
			public void run() {
				if (dinleyici != null)
					dinleyici.onAdClosed();
			}
		});
	}
}
