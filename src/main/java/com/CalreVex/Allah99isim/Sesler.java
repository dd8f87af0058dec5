/*
 * Plays one of two raw sounds when its button is tapped. cal keeps at most one MediaPlayer in mp
 * and releases the previous player before creating the next one. Back finishes the screen and
 * opens a new MainActivity.
 */
package com.CalreVex.Allah99isim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

/**
 * Plays each sound that the app ships.
 */
public class Sesler extends Activity{

	MediaPlayer mp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sesler);

		//Sensörlere göre ekran döndürmeyi kapat
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		findViewById(R.id.ses_ney).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cal(R.raw.neysesi);
			}
		});
		findViewById(R.id.ses_uyari).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cal(R.raw.butonses);
			}
		});
	}

	/**
	 * Releasing first means a second tap cuts off the sound still playing and frees its player;
	 * AnaEkranTest reads mp to check that playback started.
	 */
	private void cal(int ses) {
		if (mp != null)
			mp.release();
		mp = MediaPlayer.create(this, ses);
		mp.start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent diger_sayfa = new Intent(this, MainActivity.class);
		startActivity(diger_sayfa);
	}
}
