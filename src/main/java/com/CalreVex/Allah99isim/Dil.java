/*
 * Language picker: the English button stores "dil" 2 and the Turkish button stores 1, each
 * committing, finishing and opening MainActivity. On back, a stored 0 (no choice made yet) ends
 * the process instead of returning to the main screen.
 */
package com.CalreVex.Allah99isim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

public class Dil extends Activity{


	Button ingilizce;
	Button turkce;
	static int cevap;
	
	SharedPreferences ayarlar;
	SharedPreferences.Editor editor;
	
	int dil;
	
	Intent yeni_sayfa;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dil);
		//Sensörlere göre ekran döndürmeyi kapat
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		//Dil ayarını kaydetmek için
		ayarlar = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		editor = ayarlar.edit();

		
		ingilizce=(Button)findViewById(R.id.en);
		turkce=(Button)findViewById(R.id.tr);
		
		  ingilizce.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 
					// Screens that test only for 1, such as BugunCekmediginizZikirler, treat this
					// 2 as English.
					editor.putInt("dil", 2);
					editor.commit();
					yeni_sayfa = new Intent(Dil.this, MainActivity.class);
					finish();
					startActivity(yeni_sayfa);
				}
			});
		  turkce.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 
					editor.putInt("dil", 1);
					editor.commit();
					yeni_sayfa = new Intent(Dil.this, MainActivity.class);
					finish();
					startActivity(yeni_sayfa);
				}
			});
		  
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		//eğer ayarlardaki dil değeri 0 ise uygulamayı kapat, aksi halde ana sayfaya dön
		int dil2 = ayarlar.getInt("dil", 0);
		
		if(dil2==0){
			// dil 0 means neither button was ever pressed; back then ends the whole app process
			// rather than opening MainActivity.
			android.os.Process.killProcess(android.os.Process.myPid());
		}else{
			yeni_sayfa = new Intent(this, MainActivity.class);
			finish();
			startActivity(yeni_sayfa);
		}
	}
	
	
}
