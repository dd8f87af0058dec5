/*
 * Covers the statistics screen, the list of names not yet counted today, and the day and week
 * resets MainActivity makes on start. Values are written straight into ayarlar, then the screen is
 * opened and its texts or colours are compared.
 */
package com.CalreVex.Allah99isim;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class EkranlarTest extends UygulamaTesti {

	@Test
	public void istatistikIsminVeToplamlarinRakamlariniGosterir() {
		MainActivity ana = baslat(2);
		// Keys end in a name index, and index 3 is The King. The zikir total is 40 + 2 = 42, and
		// en_son_cekilen 7 shows The Overseer.
		ayarlar.edit().putInt("esma_toplam_zikir3", 40).putInt("esma_toplam_zikir7", 2)
				.putInt("esma_gorev_sayisi3", 2).putInt("gununde_bitmis_hedef3", 1)
				.putBoolean("esma_gorev3", true).putInt("tamamlanan_toplam", 5)
				.putInt("bitirilen_gun_sayisi", 1).putInt("en_son_cekilen", 7)
				.putInt("en_son_cekilen_sayi", 12).commit();
		menu(ana, R.id.istatistik_menu);
		istatistik ekran = sonraki(istatistik.class);
		Spinner isimler = ekran.findViewById(R.id.spinner_istatistik);
		isimler.setSelection(3);
		bekle();
		assertEquals("The King", metin(ekran, R.id.istatistik_isim));
		assertEquals(" 40", metin(ekran, R.id.istatistik_toplam_zikir));
		assertEquals(" 2", metin(ekran, R.id.istatistik_bitirilen_gorev));
		assertEquals(" 1", metin(ekran, R.id.gununde_bitirilen_gorev));
		assertEquals(" " + app.getString(R.string.zikir_tamam), metin(ekran, R.id.istatistik_bu_hafta_gorev));
		assertEquals(" 5", metin(ekran, R.id.toplam_tamamlanan_gorev));
		assertEquals(" 1", metin(ekran, R.id.toplam_tamamlanan_gun));
		assertEquals(" 42", metin(ekran, R.id.toplam_tamamlanan_zikir));
		assertEquals(" The Overseer", metin(ekran, R.id.en_son_zikir_isim));
		assertEquals(" 12", metin(ekran, R.id.en_son_zikir_sayi));

		isimler.setSelection(98);
		bekle();
		// From the last name, button_sonraki_is wraps to Allah and button_onceki_is wraps back to
		// The Patient.
		ekran.findViewById(R.id.button_sonraki_is).performClick();
		bekle();
		assertEquals("Allah", metin(ekran, R.id.istatistik_isim));
		ekran.findViewById(R.id.button_onceki_is).performClick();
		bekle();
		assertEquals("The Patient", metin(ekran, R.id.istatistik_isim));
		ekran.onBackPressed();
		sonraki(MainActivity.class);
	}

	@Test
	public void haftaninGunleriGorevDurumunaGoreRenklenir() {
		// Today is day 3. Day 1 with 4 finished tasks gets one colour, day 2 with 9 gets another,
		// today shares day 2's colour, and day 4 gets a third.
		kurulu(1).putInt("gunlerden_bugun", 3).putInt("toplam_bitmis_gorev1", 4)
				.putInt("toplam_bitmis_gorev2", 9).commit();
		istatistik ekran = ac(istatistik.class, null);
		int[] gunler = {R.id.pazartesi, R.id.sali, R.id.carsamba, R.id.persembe};
		int[] renkler = {Color.parseColor("#04B404"), Color.parseColor("#B40404"),
				Color.parseColor("#B40404"), Color.parseColor("#cccccc")};
		for (int i = 0; i < gunler.length; i++)
			assertEquals(renkler[i], ((ColorDrawable) ekran.findViewById(gunler[i]).getBackground()).getColor());
		assertEquals("Allah", metin(ekran, R.id.istatistik_isim));
	}

	@Test
	public void bugunCekilmeyenlerListelenirVeSecilenSayactaAcilir() {
		MainActivity ana = baslat(1);
		// The count on name 0 and the flag on name 1 remove two names, leaving 97 of 99, so the
		// list starts at er-Rahîm.
		ana.findViewById(R.id.say).performClick();
		ayarlar.edit().putBoolean("zikir_cekilme_durumu1", true).commit();
		menu(ana, R.id.bugun_cekmedikleriniz);
		BugunCekmediginizZikirler liste = sonraki(BugunCekmediginizZikirler.class);
		ListView list = liste.findViewById(R.id.list);
		assertEquals(97, list.getCount());
		assertEquals("er-Rahîm", list.getItemAtPosition(0));
		// With names 0 and 1 removed, item 3 is name index 5. It opens as 6) es-Selâm on tab 3,
		// the counter tab.
		shadowOf(list).performItemClick(3);
		ana = sonraki(MainActivity.class);
		assertEquals("6) es-Selâm", metin(ana, R.id.isim));
		assertEquals(3, ((TabHost) ana.findViewById(R.id.tabhost)).getCurrentTab());

		// In alphabetical order the name opens by its rank.
		menu(ana, R.id.isme_gore);
		menu(ana, R.id.bugun_cekmedikleriniz);
		// Item 0 still opens er-Rahîm, but its shown number is now its alphabetical position, 84.
		shadowOf((ListView) sonraki(BugunCekmediginizZikirler.class).findViewById(R.id.list)).performItemClick(0);
		ana = sonraki(MainActivity.class);
		assertEquals("84) er-Rahîm", metin(ana, R.id.isim));
	}

	@Test
	public void yeniGunVeYeniHaftaSifirlamalari() throws Exception {
		baslat(2);
		ayarlar.edit().putBoolean("zikir_cekilme_durumu5", true).putBoolean("esma_gorev5", true)
				.putInt("toplam_bitmis_gorev2", 3).commit();
		// A second start on the same date keeps both flags.
		baslat();
		assertTrue(ayarlar.getBoolean("zikir_cekilme_durumu5", false));
		assertTrue(ayarlar.getBoolean("esma_gorev5", false));

		// A new date clears the counted-today flags; within the week the tasks stay, but on Monday.
		ayarlar.edit().putString("bugun_tarih", "20000101").commit();
		tazeSurec();
		baslat();
		assertFalse(ayarlar.getBoolean("zikir_cekilme_durumu5", true));
		assertEquals(bugun() != 1, ayarlar.getBoolean("esma_gorev5", false));

		// A new week clears the weekly tasks and day totals.
		ayarlar.edit().putBoolean("esma_gorev5", true).putInt("toplam_bitmis_gorev2", 3).commit();
		// Removing every key that starts with bu_pazartesi_sifirlama makes the next start treat
		// the week as new.
		for (String anahtar : ayarlar.getAll().keySet())
			if (anahtar.startsWith("bu_pazartesi_sifirlama"))
				ayarlar.edit().remove(anahtar).commit();
		baslat();
		assertFalse(ayarlar.getBoolean("esma_gorev5", false));
		assertEquals(0, ayarlar.getInt("toplam_bitmis_gorev2", 0));
	}
}
