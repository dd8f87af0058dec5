/*
 * Tests DigerUygulamalar and MainActivity's intro dialog, both fed a JSON list and a picture by an
 * in-process HttpServer. sunucuyuAc starts the server and records uncaught background exceptions
 * in cokme. agla points an activity's URL field at the server and holds the list reply on the
 * acildi latch until setup ends. It then waits for the serial AsyncTask queue to drain. govde is
 * the body served, and tests change it between launches to cover empty, short, malformed and
 * unreachable feeds.
 */
package com.CalreVex.Allah99isim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The feeds and pictures come from a local HTTP server on 127.0.0.1. */
public class AgTest extends UygulamaTesti {

	HttpServer sunucu;
	/**
	 * Volatile because the server thread reads it while the test thread replaces it between
	 * launches.
	 */
	volatile String govde = "[]";
	volatile CountDownLatch acildi = new CountDownLatch(0);
	volatile Throwable cokme;
	String adres;

	@Before
	public void sunucuyuAc() throws Exception {
		// A crash on a background thread, such as the fetch task, lands here and fails the
		// assertNull in agla instead of going unseen.
		Thread.setDefaultUncaughtExceptionHandler((is, hata) -> cokme = hata);
		final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
		sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		sunucu.createContext("/liste.json", t -> {
			try {
				// Waits up to ten seconds for agla to count down; a latch of count zero, as set
				// outside agla, lets the reply go at once.
				acildi.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			byte[] b = govde.getBytes(StandardCharsets.UTF_8);
			t.sendResponseHeaders(200, b.length);
			try (OutputStream o = t.getResponseBody()) { o.write(b); }
		});
		sunucu.createContext("/resim.png", t -> {
			t.sendResponseHeaders(200, png.length);
			try (OutputStream o = t.getResponseBody()) { o.write(png); }
		});
		sunucu.start();
		adres = "http://127.0.0.1:" + sunucu.getAddress().getPort();
	}

	@After
	public void sunucuyuKapat() {
		sunucu.stop(0);
	}

	/**
	 * Builds a JSON array of n records with names "Uygulama 0" upward, the local picture URL and a
	 * play_linki ending in u plus the index. For n = 2 it holds Uygulama 0 and Uygulama 1; for n =
	 * 0 it is just [].
	 */
	String kayitlar(int n) {
		StringBuilder s = new StringBuilder("[");
		for (int i = 0; i < n; i++)
			s.append(i == 0 ? "" : ",").append("{\"program_ismi\":\"Uygulama ").append(i)
					.append("\",\"resim_adresi\":\"").append(adres).append("/resim.png\",\"play_linki\":\"market://details?id=u")
					.append(i).append("\"}");
		return s.append("]").toString();
	}

	/**
	 * Starts the activity with its URL field pointed at the local server, then lets its fetch end.
	 * The server answers once the activity is up, as a real network would be slower than it.
	 */
	<T extends Activity> T agla(Class<T> sinif, Intent intent) throws Exception {
		ActivityController<T> c = Robolectric.buildActivity(sinif, intent);
		T a = c.get();
		if (a instanceof MainActivity)
			((MainActivity) a).URL = adres + "/liste.json";
		else
			((DigerUygulamalar) a).URL = adres + "/liste.json";
		acildi = new CountDownLatch(1);
		c.setup();
		acildi.countDown();
		// An empty task queued behind the serial executor can only run after every AsyncTask
		// queued before it, so waiting on it waits for the fetch to finish.
		FutureTask<Void> sira = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(sira);
		sira.get(10, TimeUnit.SECONDS);
		Thread.sleep(50);
		assertNull(cokme);
		bekle();
		return a;
	}

	static void resmiBekle(ImageView resim) throws Exception {
		// Polls up to 200 times at 25 ms each, about five seconds, until the image view has a
		// drawable.
		for (int i = 0; i < 200 && resim.getDrawable() == null; i++) {
			Thread.sleep(25);
			bekle();
		}
		assertNotNull(resim.getDrawable());
	}

	@Test
	public void digerUygulamalarBesineKadarGosterilir() throws Exception {
		// With baslat(2) this menu item only shows a toast and starts nothing; with baslat(1) it
		// starts DigerUygulamalar.
		menu(baslat(2), R.id.marketimiz);
		assertEquals("No English Support in our other applications", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		govde = kayitlar(7);
		tazeSurec();
		menu(baslat(1), R.id.marketimiz);
		Intent git = shadowOf(app).getNextStartedActivity();
		assertEquals(DigerUygulamalar.class.getName(), git.getComponent().getClassName());
		// The first launch stores 7 as json_boyut, and the second launch is the one whose views
		// are checked.
		agla(DigerUygulamalar.class, git);
		assertEquals(7, ayarlar.getInt("json_boyut", 0));

		DigerUygulamalar ekran = agla(DigerUygulamalar.class, git);
		// Of the seven records served, the first five fill slots 0 to 4, and the Play button of
		// slot 3 opens record 3's link.
		for (int i = 0; i < 5; i++) {
			assertEquals("Uygulama " + i, metin(ekran, app.getResources().getIdentifier("program_adi" + i, "id", app.getPackageName())));
		}
		assertEquals(View.VISIBLE, ekran.findViewById(R.id.reklam4).getVisibility());
		ekran.findViewById(R.id.playe_git_buton3).performClick();
		Intent link = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("market://details?id=u3", link.getDataString());
		resmiBekle(ekran.findViewById(R.id.program_resmi0));
	}

	@Test
	public void akisinBosTekBozukVeKapaliHalleri() throws Exception {
		kurulu(1).commit();
		agla(DigerUygulamalar.class, null);
		DigerUygulamalar ekran = agla(DigerUygulamalar.class, null);
		assertEquals("Diğer Dini Uygulamalarımız Bu Hafta İçinde Eklenecek...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, ekran.findViewById(R.id.reklam0).getVisibility());

		govde = kayitlar(1);
		agla(DigerUygulamalar.class, null);
		ekran = agla(DigerUygulamalar.class, null);
		assertEquals(View.VISIBLE, ekran.findViewById(R.id.reklam0).getVisibility());
		assertEquals(View.GONE, ekran.findViewById(R.id.reklam1).getVisibility());

		// An HTML body makes getJSONFromUrl throw JSONException, and a launch then keeps
		// json_boyut at 1 from the earlier one-record feed.
		govde = "<html>bakimda</html>";
		try {
			new JSONParser().getJSONFromUrl(adres + "/liste.json");
			fail();
		} catch (JSONException beklenen) {
		}
		agla(DigerUygulamalar.class, null);
		assertEquals(1, ayarlar.getInt("json_boyut", 0));

		// With the server stopped, the parser logs the failure and returns null, and the stored
		// count and first name survive the launch.
		sunucu.stop(0);
		assertNull(new JSONParser().getJSONFromUrl(adres + "/liste.json"));
		agla(DigerUygulamalar.class, null);
		assertEquals(1, ayarlar.getInt("json_boyut", 0));
		assertEquals("Uygulama 0", ayarlar.getString("program_isimlerden0", ""));
	}

	@Test
	public void yeniGundeTanitimPenceresiKayitlilariGosterir() throws Exception {
		kurulu(1).putString("bugun_tarih", "20000101").putBoolean("tanimli_mi", true).putInt("gosterilecek_gray_reklam", 2)
				.putString("program_ismi0", "Eski 0").putString("resim_adresi0", adres + "/resim.png")
				.putString("play_linki0", "market://details?id=eski0")
				.putString("program_ismi1", "Eski 1").putString("resim_adresi1", adres + "/resim.png")
				.putString("play_linki1", "market://details?id=eski1").commit();
		govde = kayitlar(3);
		agla(MainActivity.class, giris());
		Dialog tanitim = ShadowDialog.getLatestDialog();
		assertEquals("Eski 0", ((android.widget.TextView) tanitim.findViewById(R.id.program_adi1)).getText().toString());
		assertEquals("Eski 1", ((android.widget.TextView) tanitim.findViewById(R.id.program_adi2)).getText().toString());
		assertEquals(View.VISIBLE, tanitim.findViewById(R.id.ikinci_reklam).getVisibility());
		// The dialog still shows the stored names Eski 0 and Eski 1, yet its second button already
		// opens record 1 of the three-record feed just fetched.
		tanitim.findViewById(R.id.playe_git_buton2).performClick();
		assertEquals("market://details?id=u1", shadowOf(app).getNextStartedActivity().getDataString());
		resmiBekle(tanitim.findViewById(R.id.program_resmi1));

		// Only two records are stored, matching gosterilecek_gray_reklam, so program_ismi2 from
		// the three-record feed is not kept.
		assertEquals(2, ayarlar.getInt("gosterilecek_gray_reklam", 0));
		assertEquals("Uygulama 1", ayarlar.getString("program_ismi1", ""));
		assertNull(ayarlar.getString("program_ismi2", null));
	}
}
