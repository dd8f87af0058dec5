package com.CalreVex.Allah99isim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a fresh process would: the statics that MainActivity shares are cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {

	/** How many names each day has, Monday first. */
	static final int[] GUN_SAYISI = {4, 10, 4, 17, 23, 9, 32};

	Application app;
	SharedPreferences ayarlar;

	@Before
	public void tazeSurec() throws Exception {
		for (Class<?> c : new Class<?>[] {MainActivity.class, Degistir.class}) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && !Modifier.isFinal(m)) {
					f.setAccessible(true);
					Class<?> t = f.getType();
					f.set(null, t == boolean.class ? false : t == int.class ? (Object) 0 : null);
				}
			}
		}
		MainActivity.hedef_varmi = true;
		MainActivity.mp2[0] = null;
		app = RuntimeEnvironment.getApplication();
		ayarlar = PreferenceManager.getDefaultSharedPreferences(app);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** Settings of a user who has chosen a language and seen the notes today. */
	SharedPreferences.Editor kurulu(int dil) {
		return ayarlar.edit().putBoolean("ayarlar_silindi", true).putInt("dil", dil)
				.putBoolean("guncelleme_tanitim", true)
				.putString("bugun_tarih", new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}

	MainActivity baslat(int dil) {
		kurulu(dil).commit();
		return baslat();
	}

	/** The launcher's intent for the app, resolved from the manifest. */
	Intent giris() {
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** Launches the app the way the launcher does. */
	MainActivity baslat() {
		return (MainActivity) ac(MainActivity.class, giris());
	}

	<T extends Activity> T ac(Class<T> sinif, Intent intent) {
		T a = Robolectric.buildActivity(sinif, intent).setup().get();
		bekle();
		return a;
	}

	/** Opens the activity that the last one started, checking its class. */
	<T extends Activity> T sonraki(Class<T> sinif) {
		bekle();
		Intent i = shadowOf(app).getNextStartedActivity();
		org.junit.Assert.assertEquals(sinif.getName(), i.getComponent().getClassName());
		return ac(sinif, i);
	}

	static String metin(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void menu(Activity a, int id) {
		a.onOptionsItemSelected(new RoboMenuItem(id));
	}

	static void bekle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Today as the app numbers it: Monday 1 .. Sunday 7. */
	static int bugun() {
		return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}
}
