/*
 * Shows the update layout with sensor rotation turned off; back leads to a new MainActivity.
 */
package com.CalreVex.Allah99isim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class Guncelleme extends Activity{


	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guncelleme);
	
		//Sensörlere göre ekran döndürmeyi kapat
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent diger_sayfa = new Intent(this, MainActivity.class);
		startActivity(diger_sayfa);
	}
	
}
