/*
 * Shows statistics for the 99 names. The names come from a raw XML resource chosen by the saved
 * language and fill a spinner, and each selection reads that index's counters from the default
 * SharedPreferences that Sayac writes. onCreate parses the XML, fills the spinner, then draws the
 * totals, last recited name and weekday colours once, while the per-name fields refresh on every
 * selection. Next and previous buttons step the spinner with wrap-around between 0 and 98, and
 * Back reopens MainActivity.
 */
package com.CalreVex.Allah99isim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class istatistik extends Activity {
	SharedPreferences ayarlar;
	int dil;
	String secilen_dil;
	
	String esma_isim;
	
	
	TextView istatistik_isim;
	TextView istatistik_resim;
	TextView istatistik_en_son_sayi;
	TextView istatistik_en_son_cekilen;
	TextView pazartesi,sali,carsamba,persembe,cuma,cumartesi,pazar;
	
	
	TextView [] gunler;
	
	
	// Prefden Alınacaklar
	boolean bu_hafta_gorev;
	// Yazılacaklar
	TextView istatistik_bu_hafta_gorev;
	
	// Prefden Alınacaklar
	int biten_toplam_gorev,tamamlanan_toplam_gorev,tamamlanan_toplam_gun,gununde_biten_gorev,toplam_zikir;
	// Yazılacaklar
	TextView istatistik_biten_gorev,istatistik_gununde_biten,istatistik_toplam_zikir,istatistik_tamamlanan_toplam,istatistik_tamamlanan_gun,istatistik_total_zikir;
	
	Button sonraki,onceki;
	// Sonraki Önceki Butonları için
	int aktif_spinner,yeni;
	// Durum Bekleyiciler
	String bu_hafta_gorev_sonuc;
	
	
	// Spinner İçindekileri için
	static ArrayAdapter<String> dataAdapter;
	
	// Resim id si için
	int resim_id;
	
	String spinner_isim;
	
	Spinner isimler;


	// Xml ayrıştırmak için
	DocumentBuilder builder;
	Document doc;
	NodeList nodeListEsma;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		// Preflerde kaydedilmiş olana göre dil ayarını yapma
		ayarlar = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// A stored 1 selects Turkish; any other value, including the default 0 when the key is
		// absent, selects English. secilen_dil also names the raw file that xml_cek loads,
		// strings_tr or strings_en.
		dil = ayarlar.getInt("dil", 0);
		if (dil == 1){
			secilen_dil = "tr";
			this.setTitle("İstatistik");
		}
		else{
			secilen_dil = "en";
			this.setTitle("Statistic");
		}
		
		// İstatistik Layout
		setContentView(R.layout.istatistik);
		
		istatistik_biten_gorev = (TextView)findViewById(R.id.istatistik_bitirilen_gorev);
		istatistik_gununde_biten = (TextView)findViewById(R.id.gununde_bitirilen_gorev);
		istatistik_toplam_zikir = (TextView)findViewById(R.id.istatistik_toplam_zikir);
		istatistik_bu_hafta_gorev = (TextView)findViewById(R.id.istatistik_bu_hafta_gorev);
		istatistik_tamamlanan_toplam = (TextView)findViewById(R.id.toplam_tamamlanan_gorev);
		istatistik_tamamlanan_gun = (TextView)findViewById(R.id.toplam_tamamlanan_gun);
		istatistik_total_zikir = (TextView)findViewById(R.id.toplam_tamamlanan_zikir);
		istatistik_en_son_cekilen = (TextView)findViewById(R.id.en_son_zikir_isim);
		istatistik_en_son_sayi = (TextView)findViewById(R.id.en_son_zikir_sayi);
		pazartesi = (TextView)findViewById(R.id.pazartesi);
		sali = (TextView)findViewById(R.id.sali);
		carsamba = (TextView)findViewById(R.id.carsamba);
		persembe = (TextView)findViewById(R.id.persembe);
		cuma = (TextView)findViewById(R.id.cuma);
		cumartesi = (TextView)findViewById(R.id.cumartesi);
		pazar = (TextView)findViewById(R.id.pazar);
		
		// Cells are ordered Monday to Sunday so that gunler[i-1] matches day number i in the
		// "toplam_bitmis_gorev"+i keys read by gun_gorevleri.
		gunler = new TextView[] {pazartesi, sali ,carsamba ,persembe ,cuma ,cumartesi ,pazar};
		
		
		
		istatistik_isim = (TextView) findViewById(R.id.istatistik_isim);
		
		
		istatistik_resim = (TextView) findViewById(R.id.istatistik_resim);
		
		sonraki = (Button) findViewById(R.id.button_sonraki_is);
		onceki = (Button) findViewById(R.id.button_onceki_is);
		
		// Spinner Settings
		dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<String>());
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		isimler = (Spinner) findViewById(R.id.spinner_istatistik); 
		isimler.setAdapter(dataAdapter);
		
		// xml_cek must run first. doldur and isim_getir read nodeListEsma, which stays null if
		// parsing fails because xml_cek ignores its exceptions.
		xml_cek();
		doldur();
		
		
		toplam_istatistik();
		

		isimler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
	    {
	        // The spinner position is used directly as the key suffix, the same suffix Sayac
	        // builds from aktif, so spinner order must follow the index order those keys were
	        // written with.
	        @Override
	        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
	        {
	        	
	           //Seçilen ismin bilgilerini yaz
	        	
	        	
	        	
	        	gununde_biten_gorev = ayarlar.getInt("gununde_bitmis_hedef"+position, 0);
	        	toplam_zikir = ayarlar.getInt("esma_toplam_zikir"+position, 0);
	        	
	        	
	        	
	        	// toplam başarı
				bu_hafta_gorev = ayarlar.getBoolean("esma_gorev"+position, false);
				biten_toplam_gorev = ayarlar.getInt("esma_gorev_sayisi"+position, 0);
				
				
				// Sayac sets esma_gorev for this index the first time its target is reached while
				// daily recitation is on; an unset key reads as not completed.
				if(bu_hafta_gorev == true){
					bu_hafta_gorev_sonuc = getString(R.string.zikir_tamam);
				}
				else {
					bu_hafta_gorev_sonuc = getString(R.string.zikir_tamamlanmadi);
				}
				
				
				istatistik_bu_hafta_gorev.setText(" "+bu_hafta_gorev_sonuc);
				istatistik_biten_gorev.setText(" "+biten_toplam_gorev);
				
				istatistik_toplam_zikir.setText(" "+toplam_zikir);
				
				istatistik_gununde_biten.setText(" "+gununde_biten_gorev);
				
				
				
	        	spinner_isim = isimler.getItemAtPosition(position).toString();
	        	istatistik_isim.setText(spinner_isim );
	        	
	        	// getIdentifier returns 0 when no drawable "resim"+position exists, and
	        	// setBackgroundResource(0) then clears the background instead of failing.
	        	resim_id = getResources().getIdentifier("resim"+position, "drawable", getPackageName());
	        	istatistik_resim.setBackgroundResource(resim_id);
	        	
	        	// Stored so the next and previous buttons step from the name now shown.
	        	aktif_spinner = position;
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> adapterView) {
			//Oluşturulan listede seçim yapılmadı
	        }
	    });
		
		// Sonraki butona basınca
		sonraki.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	yeni= aktif_spinner+1;
	        	// Wraps past the last of the 99 entries: from position 98, next selects 0.
	        	if(yeni == 99){
	        		isimler.setSelection(0);
	        	}
	        	else{
	        		isimler.setSelection(yeni);
	        	}
	        	
	        }
	        
		});
		
		// Onceki butona basınca
		onceki.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	yeni= aktif_spinner-1;
	        	// From position 0, previous wraps to 98, the last entry.
	        	if(yeni == -1){
	        		isimler.setSelection(98);
	        	}
	        	else{
	        		isimler.setSelection(yeni);
	        	}
	        	
	        }
	        
		});
		


	}
	
	
	private void doldur() {
        
		Node node;
	    NodeList nodeListText3;
	    Element elementText3;
	    
        // Each esma element contributes the text of the first child of its first isim element,
        // added in document order so spinner position i is element i.
        for (int i = 0; i < 99; i++) {
       
       node = nodeListEsma.item(i);
       nodeListText3 = ( (Element) node ).getElementsByTagName( "isim" );
       elementText3 = (Element) nodeListText3.item( 0 );
       esma_isim = elementText3.getChildNodes().item( 0 ).getNodeValue().toString();
       
       
       // Spinner Doldur
       dataAdapter.add(esma_isim);
           
        }
       

        dataAdapter.notifyDataSetChanged();
		
	}

	/**
	 * Same lookup as doldur for a single index; en_son_cekilen uses it to turn the stored index
	 * into a name.
	 */
	private String isim_getir(int indeks) {
        
		Node node;
	    NodeList nodeListText3;
	    Element elementText3;
	   node = nodeListEsma.item(indeks);
	   nodeListText3 = ( (Element) node ).getElementsByTagName( "isim" );
    	   
       elementText3 = (Element) nodeListText3.item( 0 );
       esma_isim = elementText3.getChildNodes().item( 0 ).getNodeValue().toString();
       
           
        return esma_isim;
	}

	
	private void toplam_istatistik() {
		// Toplam tamamlanan görev ve gün sayısı
		tamamlanan_toplam_gorev = ayarlar.getInt("tamamlanan_toplam", 0);
		// Sayac raises bitirilen_gun_sayisi when a day's completed task count reaches that day's
		// required number.
		tamamlanan_toplam_gun = ayarlar.getInt("bitirilen_gun_sayisi", 0);
		
		istatistik_tamamlanan_toplam.setText(" "+tamamlanan_toplam_gorev);
		istatistik_tamamlanan_gun.setText(" "+tamamlanan_toplam_gun);		
			
		
		
		// Toplam zikir sayısı
		toplam_zikir();
		
		
		// En son çekilen zikir
		en_son_cekilen();
		
		
		// Gorev Durumları
		gun_gorevleri();
				
		
		
	}
	
	/**
	 * gun_durum holds the same values as zikir_sayisi in Sayac, which uses them to decide when a
	 * day counts as completed, so changing one without the other makes the colours and the day
	 * total disagree. Entry i-1 is the requirement for day i, so Wednesday, day 3, needs 4.
	 */
	private void gun_gorevleri() {
		// Her gün tamamlanması gereken görev sayısı
		int [] gun_durum = {4,10,4,17,23,9,32};
		
		// Stored day number from 1 to 7; the default 0 leaves every cell grey.
		int bugun = ayarlar.getInt("gunlerden_bugun", 0);
		
		// Days up to today turn green only when the stored count equals the requirement exactly,
		// otherwise red, and later days stay grey. With bugun 2, a Monday count of 4 is green, a
		// Tuesday count of 7 is red, and Wednesday onward is grey.
		for (int i = 1; i <= 7; i++) {
			// eğer o gün geçmişse
			if(i <= bugun){
				
				// gün içerisindeki durumu
				if ( ayarlar.getInt("toplam_bitmis_gorev"+i, 0) ==  gun_durum[i-1] ){
					gunler[i-1].setBackgroundColor(Color.parseColor("#04B404"));
					gunler[i-1].setTextColor(Color.parseColor("#dddddd"));
				}
				else{
					gunler[i-1].setBackgroundColor(Color.parseColor("#B40404"));
					gunler[i-1].setTextColor(Color.parseColor("#dddddd"));
				}
				
			}
			else {
				gunler[i-1].setBackgroundColor(Color.parseColor("#cccccc"));
			}
			
		}
		
		
		
		
	}
	
	private void en_son_cekilen() {

		
		
			// The default 0 shows the name at index 0 even before anything has been recited.
			int en_son = ayarlar.getInt("en_son_cekilen", 0);
			String isim = isim_getir(en_son);
			// Sayac adds 1 to this while the same name keeps being recited and sets it back to 1
			// when another name is recited, so it is the length of the current run.
			int toplam_zikri = ayarlar.getInt("en_son_cekilen_sayi", 0);
			

			istatistik_en_son_cekilen.setText(" "+isim);
			istatistik_en_son_sayi.setText(" "+toplam_zikri);
	
	}


	private void toplam_zikir() {
		
		// Adds the per-name totals for indexes 0 to 98; indexes never recited read as 0.
		int toplam = 0;
		for(int i = 0 ; i < 99 ; i++){
			toplam = toplam + ayarlar.getInt("esma_toplam_zikir"+i, 0);
		}
			
		
		istatistik_total_zikir.setText(" "+toplam);	
		
		
		
		
		
	}
	
	
	
	// Ana Sayfaya dönüş
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// super.onBackPressed already finishes this activity; a new MainActivity is then started
		// explicitly to return to the main screen.
		Intent yeni_sayfa = new Intent(this, MainActivity.class);
		finish();
		startActivity(yeni_sayfa);
	}

	public void xml_cek(){ 
		try {
			
			
				// getIdentifier gives 0 when the file is missing. openRawResource then throws, and
				// the catch below leaves doc and nodeListEsma unset.
				int dil_id = getResources().getIdentifier("strings_"+secilen_dil, "raw", getPackageName());
						
		       builder =  DocumentBuilderFactory.newInstance().newDocumentBuilder(); 
		       doc = builder.parse( this.getResources().openRawResource(dil_id), null);
		       
		       // nodeListEsma lists the esma elements in document order, which doldur and
		       // isim_getir index by spinner position.
		       nodeListEsma = doc.getElementsByTagName("esma");
		      
		} catch(Exception e) {  }
	    }
}
