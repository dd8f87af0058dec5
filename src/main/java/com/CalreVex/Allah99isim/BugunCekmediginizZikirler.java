/*
 * Lists the names whose saved "zikir_cekilme_durumu" flag is false, and on a tap saves the tapped
 * name's number to preferences and returns to MainActivity. onCreate reads "dil" from the default
 * SharedPreferences, picks the language code, number tag and title, binds listItems to the
 * ListView, then parses that language's raw XML into nodeListEsma and fills the list. Both filling
 * the list and handling a tap walk the same node list, so they depend on xml_cek having parsed the
 * file.
 */
package com.CalreVex.Allah99isim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BugunCekmediginizZikirler extends Activity{
	//Arraylist to store the data
	ArrayList<String> listItems=new ArrayList<String>();
	ListView list;

	//adapter
	ArrayAdapter<String> adapter;
	
	//ve seçilen isme göre -->xmlden alfabetik no
	String alfabetik_no;
	
	//İsimlerin alınacağı XML parametreleri
	DocumentBuilder builder;
	Document doc;
	/**
	 * Every <esma> element of the parsed file, in document order; the loops here read indexes 0 to
	 * 98 of it.
	 */
	NodeList nodeListEsma;
	String esma_isim;
	
	
	//Ayarlar
	SharedPreferences ayarlar;
	SharedPreferences.Editor editor;
	boolean zikir_durumu; //çekilip çekilmedi
	int dil;
	String secilen_dil;
	

   
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Ayarları oluştur
  		ayarlar = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
  		editor = ayarlar.edit();
  		
  		// "dil" stays 0 until the language screen stores 1 or 2; only 1 selects Turkish here, so
  		// both 0 and 2 fall to English.
  		dil=ayarlar.getInt("dil", 0);

  		//Dil ona göre seçilecek	
  		if(dil==1){
  			secilen_dil="tr";
  			alfabetik_no="no_alfabetik";
  			setTitle("Bugün Çekmediğiniz Zikirler"); 
  		}
  		else{
  			secilen_dil="en";
  			alfabetik_no="no_alfabetik_en";
  			setTitle("The Dhikrs You dont do today"); 
  		}
  		
        //Başlat
		setContentView(R.layout.activity_bugun_cekmediginiz_zikirler); 
		
        //get the listview
        list=(ListView)findViewById(R.id.list);

        //Arraylist'i adapterla bağla
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, listItems);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		 // The shown text is passed on rather than the position, because the list skips
        		 // finished names and positions no longer match XML indexes; e.g. with entries 0
        		 // and 1 done, position 0 shows entry 2.
        		 tiklanilan_isme_git(list.getItemAtPosition(position).toString());
        		Log.e("liste liste",""+position);
        	}
        });

		// This must run before zikirleriDoldur, because isim_getir reads the nodeListEsma that
		// it fills.
		xml_cek(); //xml parametrelerine bak
		
		zikirleriDoldur();
		
	
    }
	
	/**
	 * Resolves the raw resource named "strings_" plus the language code, parses it with DOM and
	 * keeps its <esma> elements. Exceptions are swallowed, so if any step fails nodeListEsma keeps
	 * its earlier value, null on first use.
	 */
	public void xml_cek() {
		try {
			//Seçilen dile göre raw klasöründeki XML dosyasını bul
			int dil_id=getResources().getIdentifier("strings_"+secilen_dil,"raw", getPackageName());

			builder = DocumentBuilderFactory.newInstance().newDocumentBuilder(); 
			doc=builder.parse(getResources().openRawResource(dil_id),null);
			nodeListEsma=doc.getElementsByTagName("esma");
				 
		} catch (Exception ex) {
			
		}
	}
	private void zikirleriDoldur() {
		for (int i = 0; i < 99; i++) {
			
			// The key suffix is the 0-based XML index; a missing key reads as false, so with
			// nothing saved all 99 names are listed.
			zikir_durumu = ayarlar.getBoolean("zikir_cekilme_durumu" + i, false);
			if (zikir_durumu == false) {
				String isim = isim_getir(i);

				listItems.add(isim);

				adapter.notifyDataSetChanged();
			}
		}
		
	}

	/**
	 * Returns the text of the first <isim> child of the entry at indeks, and also leaves it in the
	 * esma_isim field.
	 */
	private String isim_getir(int indeks) {
		Node node=nodeListEsma.item(indeks);
		Element eElement=(Element) node;

		NodeList nodeListText3 = eElement.getElementsByTagName("isim");
		Element element3 = (Element) nodeListText3.item(0);
		
		esma_isim = element3.getChildNodes().item(0).getNodeValue().toString();
		
		return esma_isim;
	}
	public void tiklanilan_isme_git(String isim) {
		Log.e("ne geliyo isim",isim);
		int no;
		// "alfabetik_mi" picks which number is saved: the plain <no> value when false, the
		// language's alphabetical tag held in alfabetik_no when true.
		boolean alfabetik_durum = ayarlar.getBoolean("alfabetik_mi", false);

		
		// The first entry whose name text equals the tapped string wins; if none matches, nothing
		// is written but MainActivity is still started.
		for (int i = 0; i < 99; i++) {
			Node node=nodeListEsma.item(i);
			Element eElementMain=(Element) node;
			
			
			Element element;
			Element element7 = (Element) eElementMain.getElementsByTagName("isim").item(0);
			String esma_isim_bu = element7.getChildNodes().item(0).getNodeValue().toString();
			
			//tıklanılan isimle eşleşiyorsa 
			if(esma_isim_bu.equals(isim)){
				
				
				if(alfabetik_durum == false){ 
					element = (Element) eElementMain.getElementsByTagName("no").item(0);
					no = Integer.parseInt(element.getChildNodes().item(0).getNodeValue().toString());
				}
				else{
					element = (Element) eElementMain.getElementsByTagName(alfabetik_no).item(0);
					no = Integer.parseInt(element.getChildNodes().item(0).getNodeValue().toString());	
				}
				
				//ana sayfada açılacak ismi kaydet
				editor.putBoolean("bugun_cekmediklerimdenmi_geldi",true);
				// The flag and the number are committed before this activity finishes, and commit
				// writes synchronously, so both are stored before MainActivity starts.
				editor.putInt("bugun_cekmediklerin_gorev",no);
				editor.commit();
				
				break; //döngüden fırlat
			}
			
		}
		Intent yeni_sayfa = new Intent(this, MainActivity.class);
		finish();
		startActivity(yeni_sayfa);
	}
	
	@Override
	public void onBackPressed() {
		// After the default back handling a new MainActivity is started, so back from this screen
		// lands on MainActivity.
		super.onBackPressed();
		finish();
		Intent diger_sayfa = new Intent(this, MainActivity.class);
		startActivity(diger_sayfa);
	}
	
	
			
}
