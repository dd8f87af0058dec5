package com.CalreVex.Allah99isim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * One counter tap: updates the stored count, handles reaching the target and the weekly day tasks,
 * then updates per-name totals and the repeat streak. Uses the preferences, views and flags it
 * inherits from MainActivity.
 */
public class Sayac extends MainActivity {

	int bitirilmis_gun_sayisi;
	int bitmis_gun_gorev;
	String bugun_tarih;
	// Hedefe kalan zikir sayısı
	int fark;
	int en_son;
	boolean esma_gorev;
	int gorev_sayisi;
	int guncel;
	int kendi_gununde_bitirilmis_hedef;
	MediaPlayer mp;
	SifirlaHedef sifir;
	int tamamlanan_toplam_gorev;
	int toplam_zikir;
	// Her gün tamamlanması gereken görev sayısı
	int[] zikir_sayisi = {4, 10, 4, 17, 23, 9, 32};

	public void sayac() {
		
		
		sifir = new SifirlaHedef();
		// Yeni Zikir Çektikten Sonra Yapılacaklar
		// Eğer hedef girilmişse Hedef Sayaç Çalışsın
		if (hedef_varmi) {

			// Şu anki 99İsim için zikir sayısını cihazdan al
			guncel = ayarlar.getInt("zikir" + aktif, 0);
			// Bir arttır
			guncel++;
			// Yeni değeri kaydet
			editor.putInt("zikir" + aktif, guncel);
			// The count is read back from preferences on every tap, so it is committed before
			// anything else.
			editor.commit();
			// Daire içindeki yazıyı güncelle
			say.setText(guncel + "");
			// Kalan zikri hesapla
			fark = guncel_zikir_hedef - guncel;
			// 0 olmuşsa hedef tamamlanmış demektir
			if (fark == 0) {
				
				// Daire içindeki yazıyı güncelle 0 olduğu görülsün
				kalan_sayac.setText(kalan + ": " + 0);
				
				
				// Kullanıcıyı uyar.
				AlertDialog dlg = new AlertDialog.Builder(ana_sayfa)
				.setMessage(mesaj)
				.setPositiveButton(devam,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								// Devam Et butonu yalnızca mesajı kapatır
							}
						} // End anonymous inner class
				) // End call to setPositiveButton
				.show();

				// Mesaj kutucuğunu biraz ayarla
				// Konumunu değiştir ve seffaf ekranı kaldır 
				Window window = dlg.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();

				wlp.gravity = Gravity.TOP;
				// With top gravity, y moves the dialog 70 pixels down from the top edge. Clearing
				// FLAG_DIM_BEHIND keeps the counter behind the message from being darkened.
				wlp.y = 70;
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				window.setAttributes(wlp);


				
				// Uyarı sesi açıksa sesi çal
				if (uyari_sesi == true) {
					// Sesi çal
					if (mp != null)
						mp.release();
					mp = MediaPlayer.create(AppContext, R.raw.butonses);
					mp.start();
				}
				// Titreşim açıksa titret
				if (tit_acik == true) {
					sayac_v.vibrate(tit_siddet);
				}
				// Günlük zikri okuyorsak haftalık görevin gündeki kısmını yapalım
				if(gunluk_zikir_mi == true){
					
					// bu isim için bu haftaki görev daha önce tamamlandı mı
					esma_gorev = ayarlar.getBoolean("esma_gorev"+aktif, false);
					// kaç başarı girmişim
					bitmis_gun_gorev = ayarlar.getInt("toplam_bitmis_gorev"+gun, 0);
					// kaç gün zikri bitirmişim
					bitirilmis_gun_sayisi = ayarlar.getInt("bitirilen_gun_sayisi", 0);
					
					// This per-name counter only rises in the same step that sets esma_gorev, so
					// at most once per name while that flag stays true.
					kendi_gununde_bitirilmis_hedef = ayarlar.getInt("gununde_bitmis_hedef"+aktif, 0);
					
					// eğer bu ismin bu haftaki görevi henüz tamamlanmadıysa
					if(esma_gorev == false){
						
						// bu ismin görevini tamamlandı olarak ayarla
						editor.putBoolean("esma_gorev"+aktif, true);
						// bugün tamamlanan görev sayısını bir arttır
						editor.putInt("toplam_bitmis_gorev"+gun, (bitmis_gun_gorev+1));
						// bu ismin kendi gününde bitirilme sayısını bir arttır
						editor.putInt("gununde_bitmis_hedef"+aktif, (kendi_gununde_bitirilmis_hedef+1));
						
						// o günün başarı tamamlandı
						gunluk_gorev.setText(zikir_tamam);
						gunluk_gorev.setBackgroundColor(Color.parseColor("#0174DF"));
						gunluk_gorev.setTextColor(Color.WHITE);
						
						// Eğer bu günün görevi tamamlandıysa kaç günün görevini tamamladığı arttırılsın
						if(zikir_sayisi[gun-1] == (bitmis_gun_gorev+1)){
							editor.putInt("bitirilen_gun_sayisi", (bitirilmis_gun_sayisi+1));
						}
						
						
					}
					
					// Writes the puts above. When esma_gorev was already true, nothing new is
					// stored here.
					editor.commit();
				}

				// Zikir toplam başarı sayısını arttır
				gorev_sayisi = ayarlar.getInt("esma_gorev_sayisi"+aktif, 0);
				// These two puts are written by the commit at the end of the method.
				editor.putInt("esma_gorev_sayisi"+aktif, (gorev_sayisi+1) );
				
				tamamlanan_toplam_gorev = ayarlar.getInt("tamamlanan_toplam", 0);
				editor.putInt("tamamlanan_toplam", (tamamlanan_toplam_gorev+1) );

				// Zikir bitti başarı oldu ve sıfırlandı
				// Sayaç sıfırlansın
				sifir.sifirla();

			} else {
				// Değilse normal titreşimi dene
				if (tit_acik == true) {
					// Reached whenever fark is not exactly 0. A count already past the target also
					// lands here and shows a negative remainder.
					sayac_v.vibrate(tit_siddet);
				}
				// Daire içerisinde kalan zikir sayısını göster
				kalan_sayac.setText(kalan + ": " + fark);
			}
			

		}
		// Hedef girilmemişse sıfırdan başlasın
		else {
			// Titreşim açıksa titret
			if (tit_acik == true) {
				sayac_v.vibrate(tit_siddet);
			}
			// Without a target, the count is kept only in hedefsiz and never written to
			// preferences.
			hedefsiz++;
			say.setText("" + hedefsiz);
		}

		// Toplam çekilme sayısını arttır
		toplam_zikir = ayarlar.getInt("esma_toplam_zikir"+aktif, 0);
		// Counted on every tap, with or without a target.
		editor.putInt("esma_toplam_zikir"+aktif, (toplam_zikir+1) );		
		// uygulamada son çekilen ismi aktif yap
		boolean daha_once_zikir_cekildimi;
		daha_once_zikir_cekildimi = ayarlar.getBoolean("daha_once_zikir", false);
		// Only on the very first tap, this records the current name so the check below matches and
		// the streak goes from 0 to 1.
		if(daha_once_zikir_cekildimi == false){
			// bu ilk defa olacak
			editor.putBoolean("daha_once_zikir", true);
			// en son çekilen isim bu olsun
			editor.putInt("en_son_cekilen", aktif);
			editor.commit();
			
		}
		// daha önce zikir çekmiş isek yapmaya devam edelim
		int kac_kere_cekildi;
		kac_kere_cekildi = ayarlar.getInt("en_son_cekilen_sayi", 0);
		en_son = ayarlar.getInt("en_son_cekilen", 0);
		// eğer hala aynı isimi okuyorsak sayıyı arttır
		if(aktif == en_son){
			editor.putInt("en_son_cekilen_sayi", kac_kere_cekildi+1);
		}
		// yoksa sıfırlansın ve 1 den başlasın
		else{
			editor.putInt("en_son_cekilen_sayi", 1);
		}
		editor.putInt("en_son_cekilen", aktif);
		editor.putBoolean("zikir_cekilme_durumu"+aktif, true);
		editor.commit();
		

	}

}
