/*
 * Resets the counter and toggles target mode for the active name, aktif, using the screen fields
 * and preferences it inherits from MainActivity. Sayac calls sifirla each time a target is
 * reached.
 */
package com.CalreVex.Allah99isim;

public class SifirlaHedef extends MainActivity  {



	public void sifirla()
	{

		// Eğer hedef girilmişse
		if (hedef_varmi) {
			
			
			// Prefdeki sayıyı sıfırla
			editor.putInt("zikir"+aktif, 0);
			editor.commit();

			// 0 Yaz
			say.setText("0");
			
									
			// Kalan
			kalan_sayac.setText(kalan + ": " + guncel_zikir_hedef);

			

		} else {
			
			// Hedef yoksa Sayacı sıfırla
			say.setText("0");
			hedefsiz = 0;
		}

	}
	public void hedef_kaldir(){
		
		if (hedef_varmi == true) {
			
			
			// Kalan
			kalan_sayac.setText(kalan + ": " + "-");
			hedef_sayac.setText(hedef + ": " + "-");
			// 0 Yaz
			say.setText("0");
			hedefsiz = 0;
			
			
			hedef_k.setText(hedef_off);

			hedef_varmi = false;
		}
		
		else {
			say.setText(""+ayarlar.getInt("zikir"+aktif, 0));
			// Hedefi
			hedef_sayac.setText(hedef + ": " + guncel_zikir_hedef);

			// Kalan zikr sayısını bul
			int kalan_sayi = guncel_zikir_hedef- ayarlar.getInt("zikir"+aktif, 0);

			// With a target of 33 and 10 saved, remaining shows 23. The saved count is kept while
			// the target is off, so turning it back on resumes from there.
			kalan_sayac.setText(kalan + ": " + kalan_sayi);


			hedef_k.setText(hedef_on);

			hedef_varmi = true;
		}
		
	}


}
