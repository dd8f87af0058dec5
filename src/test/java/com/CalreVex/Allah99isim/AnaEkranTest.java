/*
 * Drives MainActivity through language choice, the update-notes prompt, name browsing with
 * wrap-around, alphabetical and per-day lists, sharing, exit confirmation, the support e-mail, the
 * two side screens and the donation button. Each test starts the app through baslat and follows
 * the activities it starts with sonraki. Most checks compare view texts read through metin.
 */
package com.CalreVex.Allah99isim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class AnaEkranTest extends UygulamaTesti {

	@Test
	public void dilSecimiAnaEkraniOSecilenDildeAcar() {
		// A plain first start finishes the launching screen and opens Dil, and back on Dil kills
		// the process.
		assertTrue(baslat().isFinishing());
		Dil dil = sonraki(Dil.class);
		dil.onBackPressed();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		dil = ac(Dil.class, null);
		// Choosing tr stores dil 1 and opens MainActivity in Turkish, with target 66 for the first
		// name.
		dil.findViewById(R.id.tr).performClick();
		assertEquals(1, ayarlar.getInt("dil", 0));
		MainActivity ana = sonraki(MainActivity.class);
		assertEquals("Esma'ül Hüsna", ana.getTitle().toString());
		assertEquals("1) Allah", metin(ana, R.id.isim));
		assertEquals("er-Rahmân", ((Spinner) ana.findViewById(R.id.spinner1)).getItemAtPosition(1));
		assertEquals("Hedef: 66", metin(ana, R.id.hedef_sayac));

		// Changing the language from the menu stores dil 2 and opens the main screen again in
		// English.
		menu(ana, R.id.dil_degistir);
		sonraki(Dil.class).findViewById(R.id.en).performClick();
		assertEquals(2, ayarlar.getInt("dil", 0));
		ana = sonraki(MainActivity.class);
		assertEquals("Asma'ul Husna", ana.getTitle().toString());
		assertEquals("The Most Gracious", ((Spinner) ana.findViewById(R.id.spinner1)).getItemAtPosition(1));
		assertEquals("Target: 66", metin(ana, R.id.hedef_sayac));
	}

	@Test
	public void guncellemeNotlariIlkAcilistaSorulur() {
		// With ayarlar_silindi set, the start asks about update notes. Back from Guncelleme opens
		// a new MainActivity, which does not ask again, so the latest dialog is still the first
		// one.
		ayarlar.edit().putBoolean("ayarlar_silindi", true).putInt("dil", 2).commit();
		baslat();
		AlertDialog soru = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.guncelleme_not), shadowOf(soru).getMessage().toString());
		soru.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		sonraki(Guncelleme.class).onBackPressed();
		MainActivity ana = sonraki(MainActivity.class);
		assertSame(soru, ShadowAlertDialog.getLatestAlertDialog());
		menu(ana, R.id.guncelleme_notlari);
		sonraki(Guncelleme.class);
	}

	@Test
	public void isimlerSecilirVeIleriGeriBasaDoner() {
		MainActivity ana = baslat(2);
		Spinner isimler = ana.findViewById(R.id.spinner1);
		assertEquals(99, isimler.getCount());
		// Position 4 is the fifth name, and its rank, meaning, verse, hint, target 170 and picture
		// resim4 all follow from that index.
		isimler.setSelection(4);
		bekle();
		assertEquals("5) The Most Holy", metin(ana, R.id.isim));
		assertEquals("Al-Quddus: Pure and free of every fault.", metin(ana, R.id.anlam));
		assertEquals("Surah Al-Hashr 59:23", metin(ana, R.id.ayet));
		assertTrue(metin(ana, R.id.fayda).contains("Ya Quddus"));
		assertEquals("Target: 170", metin(ana, R.id.hedef_sayac));
		assertEquals(R.drawable.resim4,
				shadowOf(ana.findViewById(R.id.resim).getBackground()).getCreatedFromResId());

		// buton_on steps back: from 5) it goes to 4).
		ana.findViewById(R.id.buton_on).performClick();
		bekle();
		assertEquals("4) The King", metin(ana, R.id.isim));
		isimler.setSelection(98);
		bekle();
		// From the last position buton_son wraps to 0, and buton_on from 0 wraps to 99).
		ana.findViewById(R.id.buton_son).performClick();
		bekle();
		assertEquals(0, isimler.getSelectedItemPosition());
		assertEquals("1) Allah", metin(ana, R.id.isim));
		ana.findViewById(R.id.buton_on).performClick();
		bekle();
		assertEquals("99) The Patient", metin(ana, R.id.isim));
	}

	@Test
	public void alfabetikSiraSecilirVeSaklanir() throws Exception {
		MainActivity ana = baslat(1);
		// The shown number follows the list position, not the Quran order: ed-Dârr at alphabetical
		// position 1 reads 2).
		menu(ana, R.id.isme_gore);
		bekle();
		Spinner isimler = ana.findViewById(R.id.spinner1);
		assertEquals("Allah", isimler.getItemAtPosition(0));
		assertEquals("ed-Dârr", isimler.getItemAtPosition(1));
		assertEquals("Zü'l-Celâli ve'l-İkrâm", isimler.getItemAtPosition(98));
		isimler.setSelection(1);
		bekle();
		assertEquals("2) ed-Dârr", metin(ana, R.id.isim));
		assertEquals("Hedef: 1001", metin(ana, R.id.hedef_sayac));
		ana.findViewById(R.id.buton_son).performClick();
		bekle();
		assertEquals("3) el-Adl", metin(ana, R.id.isim));

		// After a fresh process the alphabetical order comes back from settings, and kurana_gore
		// sets alfabetik_mi to false again.
		tazeSurec();
		ana = baslat();
		isimler = ana.findViewById(R.id.spinner1);
		assertEquals("ed-Dârr", isimler.getItemAtPosition(1));
		menu(ana, R.id.kurana_gore);
		bekle();
		assertEquals("er-Rahmân", isimler.getItemAtPosition(1));
		assertFalse(ayarlar.getBoolean("alfabetik_mi", true));
	}

	@Test
	public void gunSecimiOGununIsimleriniListeler() {
		MainActivity ana = baslat(2);
		Spinner gunler = ana.findViewById(R.id.spin_gunler);
		Spinner isimler = ana.findViewById(R.id.spinner1);
		// Day selections 1 to 7 shrink the list to that day's GUN_SAYISI entry, and selection 0
		// restores all 99.
		for (int gun = 1; gun <= 7; gun++) {
			gunler.setSelection(gun);
			bekle();
			assertEquals(GUN_SAYISI[gun - 1], isimler.getCount());
		}
		gunler.setSelection(3);
		bekle();
		assertEquals("15) The Ever Forgiving", metin(ana, R.id.isim));
		// Because buton_on steps back, from day 3's first name, 15, it wraps to the day's last,
		// 18. Two presses of buton_son then wrap to 15 and move on to 16.
		ana.findViewById(R.id.buton_on).performClick();
		bekle();
		assertEquals("18) The Provider", metin(ana, R.id.isim));
		ana.findViewById(R.id.buton_son).performClick();
		bekle();
		ana.findViewById(R.id.buton_son).performClick();
		bekle();
		assertEquals("16) The Subduer", metin(ana, R.id.isim));
		gunler.setSelection(0);
		bekle();
		assertEquals(99, isimler.getCount());
	}

	@Test
	public void paylasMetniGonderirVePanoyaKopyalar() {
		MainActivity ana = baslat(2);
		// The shared text joins name, meaning, verse and hint with blank lines, and the same text
		// goes on the clipboard.
		ana.findViewById(R.id.paylas).performClick();
		Intent secici = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
		Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
		String beklenen = "Allah\n\nAllah: The one true God, who holds all the beautiful names.\n\n"
				+ "Surah Al-Hashr 59:22\n\n" + metin(ana, R.id.fayda);
		assertEquals(beklenen, gonder.getStringExtra(Intent.EXTRA_TEXT));
		ClipboardManager pano = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(beklenen, pano.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void geriCikmakIsterMi() {
		MainActivity ana = baslat(2);
		MainActivity.bagis_button.setClickable(false);
		ana.onBackPressed();
		AlertDialog soru = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.exit), shadowOf(soru).getMessage().toString());
		// Declining exit leaves both the process and the activity alive.
		soru.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(ana.isFinishing());
		// The interstitial shown on top was closed and a new one loaded, which frees the donation button.
		bekle();
		assertTrue(MainActivity.bagis_button.isClickable());
	}

	@Test
	public void emailDestegeYazar() {
		// The support e-mail goes out through a chooser wrapping a message/rfc822 intent.
		menu(baslat(2), R.id.email_at);
		Intent secici = shadowOf(app).getNextStartedActivity();
		Intent email = secici.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("destek@apps.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("message/rfc822", email.getType());
	}

	@Test
	public void hadislerVeSeslerAcilipGeriDonulur() {
		// arkaplan opens Hadisler and sesler opens Sesler, and back from each returns to a new
		// MainActivity.
		baslat(1).findViewById(R.id.arkaplan).performClick();
		Hadisler hadisler = sonraki(Hadisler.class);
		ViewGroup kaydirma = (ViewGroup) ((ViewGroup) hadisler.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) kaydirma.getChildAt(0)).getText().toString().contains("doksan dokuz"));
		hadisler.onBackPressed();
		sonraki(MainActivity.class).findViewById(R.id.sesler).performClick();
		Sesler sesler = sonraki(Sesler.class);
		sesler.findViewById(R.id.ses_ney).performClick();
		assertTrue(sesler.mp.isPlaying());
		sesler.onBackPressed();
		sonraki(MainActivity.class);
	}

	@Test
	public void bagisDugmesiSolarReklamYukleninceAcilir() {
		MainActivity ana = baslat(2);
		// A tap shows the faded picture and disables the button until the ad loads during bekle;
		// after that the normal picture and clicking return.
		MainActivity.bagis_button.performClick();
		assertFalse(MainActivity.bagis_button.isClickable());
		assertEquals(R.drawable.bagis_gul_soluk,
				shadowOf(MainActivity.bagis_button.getBackground()).getCreatedFromResId());
		bekle();
		assertTrue(MainActivity.bagis_button.isClickable());
		assertEquals(R.drawable.bagis_gul,
				shadowOf(MainActivity.bagis_button.getBackground()).getCreatedFromResId());
	}
}
