/*
 * Drives the main screen's name display from the language XML: degistir parses the raw "strings_"
 * file once into the static nodeListEsma, then either refills the name list (gorev 1 in XML order,
 * gorev 2 ordered by the number tag named in alfabetik_veya_kuran) or shows one entry's name,
 * meaning, verses, benefit, target and remaining count. gun_degistir lists only the entries whose
 * <gun> equals a given day and shows the first, looking it up by name through gun_secim_degistir.
 * The static gun_varmi2 flag records whether the list is filtered by day, which changes how
 * degistir reads its id. The two reset methods clear per-entry progress keys in preferences.
 */
package com.CalreVex.Allah99isim;

import android.graphics.Color;
import android.text.Html;
import android.util.Log;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Degistir extends MainActivity  {

	static DocumentBuilder builder;
	static Document doc;
	static NodeList nodeListEsma;

	String esma_isim;
	String esma_ayet;
	String esma_anlam;
	String esma_fayda;
	int esma_sayac;
	String no_alfabetik;
	int esma_alfa_no;
	int esma_gun;
	int no;
	int i;
	
	/**
	 * Set true by gun_degistir and false by isim_getir and isim_dondur; while true, degistir
	 * treats its id as 1-based.
	 */
	static boolean gun_varmi2=false;

	/**
	 * The counter text is set first from the id as received; in display mode it is set again below
	 * from the adjusted index.
	 */
	public void degistir(int id, int gorev) {//seçilen ismi ekranda göster
		say.setText("" + ayarlar.getInt("zikir" + id, 0));
		// Any exception, from parsing, a missing tag or a non-numeric value, is caught and
		// ignored, so views keep whatever was set before the failing step.
		try {
			if (cektin_mi == false) {

				//Seçilen dile göre raw klasöründeki XML dosyasını bul
				int dil_id = AppContext.getResources().getIdentifier("strings_"
						+ secilen_dil, "raw", Paket);
				builder = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				doc = builder.parse(AppContext.getResources().openRawResource(dil_id),
						null);
				nodeListEsma = doc.getElementsByTagName("esma");
				// The XML is parsed only once. Later calls reuse nodeListEsma while cektin_mi
				// stays true.
				cektin_mi = true;
			}
			
			if (gorev == 1) {//isimleri getir demekmiş
				isim_getir();
			}
			else if (gorev == 2) {
				isim_dondur();
			}
			else {
				/******* XML'DEN AL ********/
				
				//gün seçiminde ve alfabetik sıralamada gelen değer 1'den başlıyor
				if( gun_varmi2==true || alfabetik_siralama==true){ 
					// In day mode gun_secim_degistir passes an entry's <no> value, e.g. 5, which
					// becomes index 4 here.
					id=id-1;
				}
				
				//xmlden çekme kısmı
				Node node = nodeListEsma.item(id);
				Element eElementMain = (Element) node;

				// no xml
				NodeList nodeListText = eElementMain.getElementsByTagName("no");
				Element element = (Element) nodeListText.item(0);

				// no alfabetik
				NodeList nodeListText2;
				
				// Only "en" uses the English alphabetical tag; any other language code reads
				// "no_alfabetik".
				if(secilen_dil.equals("en")){
					nodeListText2 = eElementMain.getElementsByTagName("no_alfabetik_en");
				}
				else{
					nodeListText2 = eElementMain.getElementsByTagName("no_alfabetik");
				}
				Element element2 = (Element) nodeListText2.item(0);

				// isim
				NodeList nodeListText3 = eElementMain.getElementsByTagName("isim");
				Element element3 = (Element) nodeListText3.item(0);

				// anlam
				NodeList nodeListText4 = eElementMain.getElementsByTagName("anlam");
				Element element4 = (Element) nodeListText4.item(0);

				// ayet
				NodeList nodeListText5 = eElementMain
						.getElementsByTagName("ayetler");
				Element element5 = (Element) nodeListText5.item(0);

				// fayda
				NodeList nodeListText6 = eElementMain.getElementsByTagName("fayda");
				Element element6 = (Element) nodeListText6.item(0);

				// sayac xml
				NodeList nodeListText8 = eElementMain.getElementsByTagName("sayac");
				Element element8 = (Element) nodeListText8.item(0);

				// gün xml
				NodeList nodeListText9 = eElementMain.getElementsByTagName("gun");
				Element element9 = (Element) nodeListText9.item(0);
				
				
				//XML deki değerleri çekip burada bi değişkene atıyoruz
				
				no = Integer.parseInt(element.getChildNodes().item(0).getNodeValue().toString());
				
				// The shown number is the alphabetical tag value in alphabetical mode, otherwise
				// the 0-based index plus one; e.g. index 0 shows "1) " before the name.
				if(alfabetik_siralama==true){
					esma_alfa_no = Integer.parseInt(element2.getChildNodes().item(0).getNodeValue().toString());
				}
				else{
					esma_alfa_no=id+1;
				}
				
				esma_isim = element3.getChildNodes().item(0).getNodeValue().toString();
				esma_anlam = element4.getChildNodes().item(0).getNodeValue().toString();
				esma_ayet = element5.getChildNodes().item(0).getNodeValue().toString();
				esma_fayda = element6.getChildNodes().item(0).getNodeValue().toString();
				esma_sayac = Integer.parseInt(element8.getChildNodes().item(0).getNodeValue().toString());
				esma_gun = Integer.parseInt(element9.getChildNodes().item(0).getNodeValue().toString());
					
				
				//Günlük görev için
				//bugünse günün görevi
				if(gun==esma_gun){
					gunluk_zikir_mi=true;
					boolean gorev_bitti_mi = ayarlar.getBoolean("esma_gorev" + id, false);
					
					
					if (gorev_bitti_mi == false) {
						gunluk_gorev.setText(zikir_tamam_degil);
						gunluk_gorev.setBackgroundColor(Color.parseColor("#585858"));
						gunluk_gorev.setTextColor(Color.parseColor("#E6E6E6"));
					} else {
						gunluk_gorev.setText(zikir_tamam);
						gunluk_gorev.setBackgroundColor(Color.parseColor("#0174DF"));
						gunluk_gorev.setTextColor(Color.WHITE);
					}
				}else{
					gunluk_gorev.setText("");
					gunluk_gorev.setBackgroundDrawable(null);
					
					gunluk_zikir_mi=false;
				}

				guncel_isim=esma_isim;
				secim_isim.setText(esma_alfa_no+") "+esma_isim);

				// Drawables are looked up by the 0-based XML index, e.g. index 7 uses "resim7".
				int drawableResource = AppContext.getResources().getIdentifier("resim"
						+ id, "drawable", Paket);
				secim_resim.setBackgroundResource(drawableResource);

				secim_anlam.setText(esma_anlam);
				secim_fayda.setText(esma_fayda);
				hedef_sayac.setText(hedef+ ": " + esma_sayac);
				ayet.setText(Html.fromHtml(esma_ayet));
				// aktif keeps the 0-based index, and its "zikir" key gives the count done; e.g.
				// target 33 with 10 done shows 23 remaining, going negative once the target is
				// passed.
				aktif = id;

				int guncel2 ;

				guncel2 = ayarlar.getInt("zikir" + aktif, 0);
				
				//kalan sayaç
				int kalan_sayi = esma_sayac - guncel2;
				kalan_sayac.setText(kalan+ ": " + kalan_sayi);
				
				say.setText(guncel2 + "");
				guncel_zikir_hedef = esma_sayac;//hedef değişkenine ...
				hedef_k.setText(hedef_on);
				hedef_varmi=true;
				
				
			}
		} catch (Exception ex) {

		}
	}
	
	/**
	 * Scans all 99 entries, adds the names whose <gun> equals gun_no and counts them in
	 * isimler_toplam_sayi, then shows the first listed name.
	 */
	public void gun_degistir(int gun_no ) {
		dataAdapter.clear();
		gun_varmi2=true;
		isimler_toplam_sayi=0;
		
		//XML DEKİ KISIMI ÇEKELİM 
		for (int i = 0; i < 99; i++) {
			Node node = nodeListEsma.item(i);
			Element eElementMain = (Element) node;


			NodeList nodeListText7 = eElementMain.getElementsByTagName("gun");
			Element element7 = (Element) nodeListText7.item(0);
			int esma_gun_bu = Integer.parseInt(element7.getChildNodes().item(0).getNodeValue().toString());

			if(esma_gun_bu == gun_no){
				NodeList nodeListText3 = eElementMain.getElementsByTagName("isim");
				Element element3 = (Element) nodeListText3.item(0);
				String esma_isim = element3.getChildNodes().item(0).getNodeValue().toString();

				dataAdapter.add(esma_isim);
				isimler_toplam_sayi=isimler_toplam_sayi+1;
			}



			aktif_gun=0;
		}
		Log.e(gun_no+".gun sayi= ", ""+isimler_toplam_sayi);
		dataAdapter.notifyDataSetChanged();
		
		//listedeki ilk ismi göster
		gun_secim_degistir(isimler.getItemAtPosition(0).toString());
		
		
		isimler.setSelection(0);
		
	}
	/**
	 * Removes the "esma_gorev" keys for indexes 0 to 98 and the "toplam_bitmis_gorev" keys 1 to 7,
	 * then commits once.
	 */
	public void gunluk_zikir_sifirla() {
		
		for (int i = 0; i < 99; i++) {
			editor.remove("esma_gorev"+i);
		}
		for (int i = 1; i < 8; i++) {
			editor.remove("toplam_bitmis_gorev"+i);
		}
		editor.commit();
		
	}
	/**
	 * Writes false for each of the 99 keys instead of removing them; BugunCekmediginizZikirler
	 * reads false the same as a missing key, so every name is listed there again.
	 */
	public void gunluk_zikir_durumu_sifirla() {
		
		
		for (int i = 0; i < 99; i++) {
			editor.putBoolean("zikir_cekilme_durumu"+i,false);
		}
		editor.commit();
		
	}
	/**
	 * Lists all 99 names in XML order, leaves day mode, then shows the first entry through
	 * degistir(0, 0).
	 */
	public void isim_getir() {
		dataAdapter.clear();
		isimler_toplam_sayi=99;

		for (int i = 0; i < 99; i++) {
			Node node = nodeListEsma.item(i);
			Element eElement = (Element) node;

			NodeList nodeListText3 = eElement.getElementsByTagName("isim");
			Element element3 = (Element) nodeListText3.item(0);
			esma_isim = element3.getChildNodes().item(0).getNodeValue()
					.toString();

			dataAdapter.add(esma_isim);
		}
		dataAdapter.notifyDataSetChanged();
		gun_varmi2=false;
		degistir(0, 0);
		isimler.setSelection(0);
	}
	/**
	 * Builds the list in the order of the tag named by alfabetik_veya_kuran: position i holds the
	 * entry whose tag value is i + 1, located by no_getir; e.g. the entry with value 1 goes first.
	 */
	public void isim_dondur() {
		dataAdapter.clear();
		isimler_toplam_sayi=99;
		for (int i = 0; i < 99; i++) {
			int id_no = no_getir((i + 1));
			Node node = nodeListEsma.item(id_no);
			Element eElement = (Element) node;

			NodeList nodeListText3 = eElement.getElementsByTagName("isim");
			Element element3 = (Element) nodeListText3.item(0);
			esma_isim = element3.getChildNodes().item(0).getNodeValue()
					.toString();

			dataAdapter.add(esma_isim);
		}
		dataAdapter.notifyDataSetChanged();
		gun_varmi2=false;
		
		// degistir subtracts one only when gun_varmi2 or alfabetik_siralama is true, so the 1
		// passed here reaches index 0 only when alfabetik_siralama is set.
		if(alfabetik_mi==true){
			degistir(1,0);
		}
		else{
			degistir(0,0);
		}
	
		
		isimler.setSelection(0);
	}
	/**
	 * Linear search returning the 0-based index of the first entry whose tag value equals
	 * no_gelen; with no match the field no is returned as it was, holding whatever an earlier call
	 * or degistir stored.
	 */
	public int no_getir(int no_gelen) {

		//sıra numarası eşleşen ismin XML indeksini bul
		for (int i = 0; i < 99; i++) {//1
			Node node = nodeListEsma.item(i);
			Element eElementMain = (Element) node;

			NodeList nodeListText3 = eElementMain.getElementsByTagName(alfabetik_veya_kuran);
			Element element3 = (Element) nodeListText3.item(0);
			int no_xml =Integer.parseInt(element3.getChildNodes().item(0).getNodeValue()
					.toString());

			if (no_gelen == no_xml) {//2
				no = i;
				break; 
			}//2
		}//1
		
		return no;
	}
	/**
	 * Finds the entry by exact name text and passes its <no> value to degistir, twice in a row; if
	 * no name matches, nothing is shown.
	 */
	public void gun_secim_degistir(String isim) {
		
		Log.e("ne geliyo isim",isim);
		int no;
		
		for (int i = 0; i < 99; i++) {
			
			Node node=nodeListEsma.item(i);
			Element eElementMain=(Element) node;
			
			Element element;
			
			Element element7 = (Element) eElementMain.getElementsByTagName("isim").item(0);
			String esma_isim_bu = element7.getChildNodes().item(0).getNodeValue().toString();
			
			//tıklanılan isimle eşleşiyorsa 
			if(esma_isim_bu.equals(isim)){
				element = (Element) eElementMain.getElementsByTagName("no").item(0);
				no = Integer.parseInt(element.getChildNodes().item(0).getNodeValue().toString());
				
				degistir(no,0);
				

				
				degistir(no,0);
				Log.e("gun secim değiştirdi","hehe");
				
				
				break; //döngüden fırlat
			}
			
		}
		
	}
}
