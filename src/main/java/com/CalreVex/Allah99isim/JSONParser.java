package com.CalreVex.Allah99isim;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches a JSON array from a url. A body that is not a JSON array throws JSONException; a failed
 * connection is logged and gives null.
 */
public class JSONParser {

	public JSONArray getJSONFromUrl(String url) throws JSONException {
		StringBuilder json = new StringBuilder();
		try {
			HttpURLConnection baglanti = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader okuyucu = new BufferedReader(new InputStreamReader(baglanti.getInputStream(), "UTF-8"));
			String satir;
			while ((satir = okuyucu.readLine()) != null) {
				json.append(satir).append('\n');
			}
			okuyucu.close();
			baglanti.disconnect();
		} catch (IOException e) {
			Log.e("JSONParser", "baglanti hatasi " + e);
			return null;
		}
		return new JSONArray(json.toString());
	}
}
