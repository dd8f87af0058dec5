/*
 * Shows up to five other apps described by a remote JSON array, with preferences as the store
 * between fetching and display. onCreate starts ProgressTask, which downloads the array on a
 * background thread and saves its length and each entry's name, image address and store link under
 * indexed keys, then at once calls doldur, which builds the rows from whatever is already saved.
 * Fetch and display run in no fixed order, so newly fetched data may only appear on a later visit.
 * Rows beyond the saved count are hidden.
 */
package com.CalreVex.Allah99isim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.image.SmartImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DigerUygulamalar extends Activity {

	SharedPreferences ayarlar;
	SharedPreferences.Editor editor;
	
	
	/**
	 * Address of the JSON array that ProgressTask downloads.
	 */
	String URL = "https://uygulamalar.example/reklamlar.json";
	
	LinearLayout uygulamalar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diger_uygulamalar);
		
		//Sensörlere göre ekran döndürmeyi kapat
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		//Ayarları oluştur
		ayarlar = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		editor = ayarlar.edit();
		
		uygulamalar = (LinearLayout) findViewById(R.id.uygulamalar_linear);
		
		

		new ProgressTask().execute();
		
		doldur();

		

	}
	private void doldur() {
	
		// Count written by the last fetch that returned an array; 0 before any.
		int boyut = ayarlar.getInt("json_boyut", 0);
		
		
		// Entry i is bound to the views whose id names end in i: program_adi, playe_git_buton and
		// program_resmi. The layout has five rows, so at most five entries are shown.
		for(int i=0;i<boyut && i<5;i++){

			String isim_ = ayarlar.getString("program_isimlerden"+i,"");
			String resim = ayarlar.getString("resim_adreslerden"+i,"");
			// Final because the click listener made in this pass captures it, so each button opens
			// its own entry's link.
			final String link = ayarlar.getString("play_linklerden"+i,"");
		
			
			
			//resim id
			int isim_id = getResources().getIdentifier("program_adi" + i,"id",getPackageName());
			int buton_id = getResources().getIdentifier("playe_git_buton" + i,"id",getPackageName());
			int resim_id = getResources().getIdentifier("program_resmi" + i,"id",getPackageName());
			Log.e("id ler ",isim_id+"/"+buton_id+"/"+resim_id);

			//textViewlar
			TextView isim_t = (TextView) findViewById(isim_id);

			//butonlar
			Button playe_git = (Button) findViewById(buton_id);

			//resimler
			SmartImageView myImage=(SmartImageView) findViewById(resim_id);

			isim_t.setText(isim_);
			myImage.setImageUrl(resim);
			
			playe_git.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Uri uri = Uri.parse(link);
					// An ACTION_VIEW intent hands the stored link to whichever app handles that
					// URI.
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					
				}
			});
			
			
		}
		
		//Eğer reklam yoksa bu toast yükselsin !
		if(boyut==0){
			Toast.makeText(getApplicationContext(), "Diğer Dini Uygulamalarımız Bu Hafta İçinde Eklenecek...", Toast.LENGTH_LONG).show();
		}
		
		// Hides the row tables from reklam<boyut> up to reklam4; e.g. boyut 3 hides reklam3 and
		// reklam4, and with boyut 5 or more nothing is hidden.
		for(int i=boyut;i<5;i++){
			int reklam_id = getResources().getIdentifier("reklam" + i, "id", getPackageName());
			
			TableLayout tablo1 = (TableLayout) findViewById(reklam_id);
			tablo1.setVisibility(View.GONE);
		}

		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent diger_sayfa = new Intent(this, MainActivity.class);
		startActivity(diger_sayfa);
	}
	
	/**
	 * No onPostExecute is defined, so nothing on screen changes when the download finishes.
	 */
	private class ProgressTask extends AsyncTask<String, Void, Boolean> 
	{
		

	     @Override
	     protected Boolean doInBackground(String... args) {
	    	 /**
	 		 * Getting JSON from URL
	 		 * */
	 		
	    	 JSONArray json = null;
	 		try {
	 			JSONParser jParser = new JSONParser();
	 			json = jParser.getJSONFromUrl(URL);
	 			
	 		} catch (JSONException e) {
	 			e.printStackTrace();
	 		}

	 		// json is null when the fetch throws JSONException or the connection fails, and then
	 		// nothing is saved. The task returns null on every path.
	 		if (json == null) {
	 			return null;
	 		}
	 		// The count is saved before the entries; an entry that fails to parse is skipped but
	 		// still counted, so its keys keep older values or read as empty strings in doldur.
	 		editor.putInt("json_boyut",json.length());
	 		editor.commit();

	 		// her uygulamanın bilgilerini ayarlara kaydet

	 		for (int i = 0; i < json.length(); i++) {
	 			try{
	 				JSONObject kayit = json.getJSONObject(i);

	 				String program_ismi = kayit.getString("program_ismi");
	 				String resim_adresi = kayit.getString("resim_adresi");
	 				String play_linki = kayit.getString("play_linki");

	 				editor.putString("program_isimlerden"+i,program_ismi);
	 				editor.putString("resim_adreslerden"+i,resim_adresi);
	 				editor.putString("play_linklerden"+i,play_linki);
	 				// Each entry is committed on its own, so entries saved before a failure stay
	 				// stored.
	 				editor.commit();
	 				
	 				
	 			}
	 			catch(JSONException e){
	 				e.printStackTrace();
	 			}

	 		}



	 		return null;

	     }
	   }

}
