package com.CalreVex.Allah99isim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

public class AnaEkranTest extends UygulamaTesti {

	@Test
	public void ilkAcilistaDilSecilirVeAnaEkranOSecilenDildeAcilir() {
		MainActivity ilk = baslat();
		assertTrue(ilk.isFinishing());
		Dil dil = sonraki(Dil.class);
		dil.findViewById(R.id.en).performClick();
		assertEquals(2, ayarlar.getInt("dil", 0));
		MainActivity ana = sonraki(MainActivity.class);
		assertEquals("Asma'ul Husna", ana.getTitle().toString());
		Spinner isimler = ana.findViewById(R.id.spinner1);
		assertEquals(99, isimler.getCount());
		assertEquals("1) Allah", ((TextView) ana.findViewById(R.id.isim)).getText().toString());
	}
}
