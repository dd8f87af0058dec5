/*
 * Shows a fixed layout with sensor-driven rotation turned off, and on back finishes itself and
 * opens a new MainActivity.
 */
package com.CalreVex.Allah99isim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * Hadiths about the 99 names.
 */
public class Hadisler extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hadisler);

		//Sensörlere göre ekran döndürmeyi kapat
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Back leads to a fresh main screen rather than to whatever activity lies beneath this
		// one.
		Intent diger_sayfa = new Intent(this, MainActivity.class);
		startActivity(diger_sayfa);
	}
}
