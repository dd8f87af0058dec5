/*
 * Exercises the counter tab of MainActivity. sayacta picks a day and opens tab 3, and say taps the
 * count button. hedefeUlas writes a count one below MainActivity.guncel_zikir_hedef for
 * MainActivity.aktif, then taps once. Tests cover reaching a target, the per-day task rules, reset
 * and target removal, the settings dialog, and counting with volume keys while a headset is
 * plugged. Results are read both from the views and from the zikir, esma_gorev and total keys in
 * ayarlar.
 */
package com.CalreVex.Allah99isim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SayacTest extends UygulamaTesti {

	/**
	 * Set by each test before the helpers use it.
	 */
	MainActivity ana;

	/** Opens the counter tab on the first name of the given day. */
	void sayacta(int gun) {
		Spinner gunler = ana.findViewById(R.id.spin_gunler);
		gunler.setSelection(gun);
		bekle();
		((TabHost) ana.findViewById(R.id.tabhost)).getTabWidget().getChildAt(3).performClick();
	}

	void say() {
		ana.findViewById(R.id.say).performClick();
	}

	/** Sets the stored count one short of the target and taps once more. */
	void hedefeUlas() {
		// Works on whatever name the static MainActivity.aktif holds, so the day and name must be
		// chosen first.
		ayarlar.edit().putInt("zikir" + MainActivity.aktif, MainActivity.guncel_zikir_hedef - 1).commit();
		say();
	}

	@Test
	public void hedefeUlasincaUyarirGoreviIsaretlerVeSifirlar() {
		// The sound alert is on and vibration is set to 100, so reaching the target plays a sound
		// and vibrates for 100 ms.
		kurulu(2).putBoolean("uyariciSes", true).putInt("tit_siddet", 100).commit();
		ana = baslat();
		sayacta(bugun());
		int isim = MainActivity.aktif;
		int hedef = MainActivity.guncel_zikir_hedef;
		assertEquals(app.getString(R.string.zikir_tamamlanmadi), metin(ana, R.id.gunluk_gorev));
		say();
		assertEquals("1", metin(ana, R.id.say));
		assertEquals(1, ayarlar.getInt("zikir" + isim, 0));
		assertEquals("Left: " + (hedef - 1), metin(ana, R.id.kalan_sayac));

		// Reaching the target shows the message and marks today's task for the name. It raises the
		// day and lifetime totals by one and resets the stored count to 0.
		hedefeUlas();
		assertEquals(app.getString(R.string.mesaj),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(ana.sayac_say.mp.isPlaying());
		Vibrator titresim = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(100, shadowOf(titresim).getMilliseconds());
		assertEquals(app.getString(R.string.zikir_tamam), metin(ana, R.id.gunluk_gorev));
		assertTrue(ayarlar.getBoolean("esma_gorev" + isim, false));
		assertEquals(1, ayarlar.getInt("toplam_bitmis_gorev" + bugun(), 0));
		assertEquals(1, ayarlar.getInt("esma_gorev_sayisi" + isim, 0));
		assertEquals(1, ayarlar.getInt("tamamlanan_toplam", 0));
		assertEquals(0, ayarlar.getInt("zikir" + isim, -1));
		assertEquals("0", metin(ana, R.id.say));
	}

	@Test
	public void gunGoreviKurallari() {
		int gun = bugun();
		ana = baslat(2);
		// Today's finished-task count is set one below the day's name count, so one more of
		// today's tasks finishes the day.
		ayarlar.edit().putInt("toplam_bitmis_gorev" + gun, GUN_SAYISI[gun - 1] - 1).commit();

		// A name of another day: its target counts, but no task of today is marked.
		sayacta(gun % 7 + 1);
		hedefeUlas();
		assertFalse(ayarlar.getBoolean("esma_gorev" + MainActivity.aktif, false));
		assertEquals(1, ayarlar.getInt("esma_gorev_sayisi" + MainActivity.aktif, 0));
		assertEquals("", metin(ana, R.id.gunluk_gorev));

		// The last open task of today finishes the day, once.
		sayacta(gun);
		hedefeUlas();
		assertEquals(GUN_SAYISI[gun - 1], ayarlar.getInt("toplam_bitmis_gorev" + gun, 0));
		assertEquals(1, ayarlar.getInt("bitirilen_gun_sayisi", 0));
		// A second target on the same name raises tamamlanan_toplam to 3. The day total,
		// bitirilen_gun_sayisi and gununde_bitmis_hedef stay where they were.
		hedefeUlas();
		assertEquals(GUN_SAYISI[gun - 1], ayarlar.getInt("toplam_bitmis_gorev" + gun, 0));
		assertEquals(1, ayarlar.getInt("bitirilen_gun_sayisi", 0));
		assertEquals(1, ayarlar.getInt("gununde_bitmis_hedef" + MainActivity.aktif, 0));
		assertEquals(3, ayarlar.getInt("tamamlanan_toplam", 0));

		// Chosen from the full list, each name shows its own task: the finished one as done.
		int bitti = MainActivity.aktif;
		((Spinner) ana.findViewById(R.id.spin_gunler)).setSelection(0);
		bekle();
		Spinner isimler = ana.findViewById(R.id.spinner1);
		// Position bitti + 1 is another name whose task is still open, while bitti itself shows as
		// done.
		isimler.setSelection(bitti + 1);
		bekle();
		assertEquals(app.getString(R.string.zikir_tamamlanmadi), metin(ana, R.id.gunluk_gorev));
		isimler.setSelection(bitti);
		bekle();
		assertEquals(app.getString(R.string.zikir_tamam), metin(ana, R.id.gunluk_gorev));
	}

	@Test
	public void sifirlamaVeHedefKaldirma() {
		ana = baslat(2);
		sayacta(0);
		say();
		say();
		// Reset writes 0 for zikir0, and Left returns to the full 66.
		ana.findViewById(R.id.sifirlama).performClick();
		assertEquals(0, ayarlar.getInt("zikir0", -1));
		assertEquals("Left: 66", metin(ana, R.id.kalan_sayac));
		say();

		// With the target off, taps raise the shown count but leave zikir0 at 1, and reset then
		// clears only the shown count.
		ana.findViewById(R.id.hedef_kaldir).performClick();
		assertEquals("Target off", metin(ana, R.id.hedef_kaldir));
		assertEquals("Target: -", metin(ana, R.id.hedef_sayac));
		say();
		say();
		assertEquals("2", metin(ana, R.id.say));
		assertEquals(1, ayarlar.getInt("zikir0", 0));
		ana.findViewById(R.id.sifirlama).performClick();
		assertEquals("0", metin(ana, R.id.say));

		// Turning the target back on shows the stored 1 again, with 65 of 66 left.
		ana.findViewById(R.id.hedef_kaldir).performClick();
		assertEquals("1", metin(ana, R.id.say));
		assertEquals("Left: 65", metin(ana, R.id.kalan_sayac));
		assertEquals("Target: 66", metin(ana, R.id.hedef_sayac));
	}

	@Test
	public void sayacAyarlariSeciliVeSaklanir() throws Exception {
		ana = baslat(2);
		ana.findViewById(R.id.sayacAyarlar).performClick();
		Dialog ayar = ShadowDialog.getLatestDialog();
		CheckBox kulaklik = ayar.findViewById(R.id.kulaklikCheckBox);
		// The headset box stays unclickable until a headset-plug broadcast arrives, as
		// kulaklikTusuylaSayar shows.
		assertFalse(kulaklik.isClickable());
		((CheckBox) ayar.findViewById(R.id.checkBoxUyari)).performClick();
		ayar.findViewById(R.id.radio2).performClick();
		assertTrue(ayarlar.getBoolean("uyariciSes", false));
		assertEquals(200, ayarlar.getInt("tit_siddet", 0));
		((CheckBox) ayar.findViewById(R.id.checkBoxHedefKaldir)).performClick();
		assertFalse(MainActivity.hedef_varmi);

		((CheckBox) ayar.findViewById(R.id.checkBoxNey)).performClick();
		// The looping ney player lives in the static MainActivity.mp2, so a new main screen can
		// still stop it. Unchecking ends the player and empties its slot.
		MediaPlayer ney = MainActivity.mp2[0];
		assertTrue(ney.isPlaying());
		assertTrue(ney.isLooping());
		// The sound goes on into a new main screen, whose box still stops it.
		ana = baslat();
		ana.findViewById(R.id.sayacAyarlar).performClick();
		ayar = ShadowDialog.getLatestDialog();
		((CheckBox) ayar.findViewById(R.id.checkBoxNey)).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(ney).getState());
		assertNull(MainActivity.mp2[0]);

		// After a fresh process the alert and vibration boxes are checked again from ayarlar.
		tazeSurec();
		ana = baslat();
		ana.findViewById(R.id.sayacAyarlar).performClick();
		ayar = ShadowDialog.getLatestDialog();
		assertTrue(((CheckBox) ayar.findViewById(R.id.checkBoxUyari)).isChecked());
		assertTrue(((android.widget.RadioButton) ayar.findViewById(R.id.radio2)).isChecked());
		assertFalse(((CheckBox) ayar.findViewById(R.id.checkBoxHedefKaldir)).isChecked());
	}

	@Test
	public void kulaklikTusuylaSayar() {
		ana = baslat(2);
		sayacta(0);
		// state 1 reports a plugged headset and makes the headset box clickable; state 0, sent
		// later, unchecks it.
		app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
		bekle();
		ana.findViewById(R.id.sayacAyarlar).performClick();
		CheckBox kulaklik = ShadowDialog.getLatestDialog().findViewById(R.id.kulaklikCheckBox);
		assertTrue(kulaklik.isClickable());
		kulaklik.performClick();
		// One volume-up press, down then up, counts once for name 0.
		ana.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		ana.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(1, ayarlar.getInt("zikir0", 0));
		// On another tab the keys are the system's again, and back asks before leaving.
		((TabHost) ana.findViewById(R.id.tabhost)).getTabWidget().getChildAt(0).performClick();
		// Off the counter tab, dispatchKeyEvent returns false for volume-up and the count stays 1.
		assertFalse(ana.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		ana.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(app.getString(R.string.exit),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(1, ayarlar.getInt("zikir0", 0));

		app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
		bekle();
		// After unplugging, the box is unchecked and volume-up still returns false without
		// counting.
		assertFalse(kulaklik.isChecked());
		assertFalse(ana.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(1, ayarlar.getInt("zikir0", 0));
	}
}
