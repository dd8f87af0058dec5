/*
 * Runs the main screen of an app that steps through a list of 99 names, shows tabs of text for the
 * selected one, and keeps a tap counter with targets, vibration and sounds. onCreate first reads
 * SharedPreferences to pick a language or hand off to the Dil screen, then builds four tabs and
 * wires every button, spinner and dialog to the helper objects fonk, sayac_say and hedef_reset.
 * Screen state lives in static fields and one shared preferences editor, so the listeners, the key
 * handler and the helpers all read and write the same values. onCreate ends with the date checks
 * that run daily and weekly resets, and with a once-only dialog. Ads, analytics and a background
 * task that fetches listings for a promo dialog are set up along the way.
 */
package com.CalreVex.Allah99isim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.loopj.android.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	/**
	 * Registered in onCreate for headset plug broadcasts and unregistered in onDestroy, which also
	 * nulls it so it is never unregistered twice.
	 */
	public HeadsetPlugReceiver headsetPlugReceiver;

	static Context AppContext;
	static String Paket;

	static Button bagis_button, sayacAyarlar;
	Button sonraki, onceki; // Sonraki Onceki Butonlari
	InterstitialAd interstitialAd;
	AdRequest request;// istek degiskenleri
	static AdRequest request_banner;
	int istek = 0;
	static AdView reklam; //Reklam gosterimi icin gerekli olan AdView
	boolean aktif_dil_secimi;//aktif olan dili tutan degisken
	/**
	 * Parity toggle for dispatchKeyEvent: a key press arrives as both a down and an up event, and
	 * only the event that flips this to 0 acts.
	 */
	int step = 1;
	ClipboardManager clipboard; //paylasirken clipboard'u tutan degisken
	ClipData clip; //paylasirken clipdata'yi tutan degisken
	String guncel_tab_text; // guncel tabta yazan degeri icinde tutacagiz
	Intent sharingIntent; // paylasirken sharing intenti tutacak
	String shareBody; // paylasilacak metni tutar
	/**
	 * Nothing in this class sets this to false, so the share button always rebuilds
	 * guncel_tab_text from the name and all three text tabs.
	 */
	boolean hepsini_paylas = true;

	ProgressDialog progress;
	Toast toast;

	Intent diger_sayfa, dil_icin; //activity degistirirken kullanacagimiz intentler

	Configuration config_dil; // dil degisimi icin kullanilan config
	Locale locale_dil;

	static Context ana_sayfa;

	SifirlaHedef hedef_reset;

	static LinearLayout ust_kapsama, reklam_alani, en_yukari; // reklam alanini tutacak olan layout
	static Spinner isimler, gunler; // adapter ile doldurulan spinner

	static ArrayAdapter<String> dataAdapter;
	/**
	 * Index of the current name in classic order, from 0 to 98; the next and previous buttons wrap
	 * at both ends.
	 */
	static int aktif; // aktif olan ismin id'si
	static int hedefsiz = 0;
	static int isimler_toplam_sayi = 0;
	static String guncel_isim; // guncel secili isim
	static int guncel_zikir_hedef;
	static boolean gunluk_zikir_mi;
	/**
	 * Stored vibration strength: 0 is off, and 100, 200 and 300 match the three other radio
	 * buttons in the settings dialog.
	 */
	static int tit_siddet = 0;
	static boolean tit_acik, hedef_varmi = true, gun_varmi=false, alfabetik_siralama=false,alfabetik_mi, cektin_mi,kulaklik_takilimi,kulaklik_sayaci,uyari_sesi,neySecildi;

	static String secilen_dil;
	static String alfabetik_veya_kuran;

	/**
	 * Position within the spinner list while in day or alphabetic mode, where the list order
	 * differs from the classic 0 to 98 order.
	 */
	static int aktif_gun;
	/**
	 * Day of the week counted from Monday: 1 is Monday and 7 is Sunday.
	 */
	static int gun;
	static int gun_secimi;
	static final MediaPlayer[] mp2 = new MediaPlayer[1];

	static ImageButton titresim;

	static String hedef_on, hedef_off, tab1, tab2, tab3;
	static String tab4;

	static TextView arkaplan, paylas, sesler;
	static TextView say, sifirla;
	static TextView secim_isim,secim_resim,secim_anlam, secim_fayda;
	static TextView gunluk_gorev, hedef_sayac, kalan_sayac;
	static TextView hedef_k, ayet;

	static String mesaj, devam, kalan, hedef,zikir_tamam,zikir_tamam_degil;

	TabHost sekmeler;

	Degistir fonk;
	Sayac sayac_say;

	/**
	 * One editor is shared by the whole screen and the background task; each write here is
	 * followed by commit, which stores it at once.
	 */
	static SharedPreferences ayarlar;
	static SharedPreferences.Editor editor;

	static Vibrator sayac_v;

	int dil;

	static Dialog dialog = null;
	AlertDialog.Builder cikis_sorusu,guncelleme_sorusu;

	String secilen_isim;

	/**
	 * True only while the counter tab (index 3) is showing; dispatchKeyEvent needs it before it
	 * counts hardware key presses.
	 */
	boolean sayac_tabinda_mi; //sayac tabinda olup olmadigimizi tutar

	/**
	 * Address that ProgressTask reads its JSON array of listings from.
	 */
	String URL = "https://apps.example/android/reklamlar.json";
	
	boolean analitik_gosterilsin_mi;
	boolean eski_data_silindimi;
	
	@SuppressLint("CommitPrefEdits")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The preferences must be loaded before anything else, because the language choice and the
		// first-run wipe below depend on them.
		ayarlar = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = ayarlar.edit();

		eski_data_silindimi = ayarlar.getBoolean("ayarlar_silindi", false);

		// The first time this flag is missing, every stored preference is cleared, and the flag is
		// then saved so the wipe happens only once.
		if (!eski_data_silindimi){
			editor.clear().commit();
			editor.putBoolean("ayarlar_silindi", true);
			editor.commit();
		}
		// 0 means no language has been chosen yet, so the Dil screen is opened; 1 selects Turkish
		// and any other value selects English.
		dil = ayarlar.getInt("dil", 0);
		if (dil==0)
		{
			finish();
			diger_sayfa = new Intent(this,Dil.class);
			startActivity(diger_sayfa);
		}else if(dil==1) {
			// Switches the locale of the application resources before setContentView and the
			// getString calls below read layouts and strings.
			dil_değiştir("tr");
			aktif_dil_secimi=true;
			secilen_dil = "tr";
			alfabetik_veya_kuran = "no_alfabetik";
			setTitle("Esma'ül Hüsna");
		}else {
			dil_değiştir("en");
			aktif_dil_secimi=false;
			secilen_dil="en";
			alfabetik_veya_kuran="no_alfabetik_en";
			setTitle("Asma'ul Husna");
		}

		aktif = 0;


		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR); // ekran yonu sensore gore degismez

		headsetPlugReceiver = new HeadsetPlugReceiver();
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(headsetPlugReceiver, intentFilter);


		ust_kapsama = (LinearLayout) findViewById(R.id.ust_kapsama);
		reklam_alani = (LinearLayout) findViewById(R.id.reklam_alani);
		en_yukari = (LinearLayout) findViewById(R.id.en_yukari);

		isimler = (Spinner) findViewById(R.id.spinner1);
		gunler = (Spinner) findViewById(R.id.spin_gunler);
		// The name spinner starts with an empty list, and no code in this class adds items to it.
		dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<String>());
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		isimler.setAdapter(dataAdapter);
		sonraki = (Button) findViewById(R.id.buton_son);
		onceki = (Button) findViewById(R.id.buton_on);
		bagis_button = (Button) findViewById(R.id.bagis_view);
		hedef_reset = new SifirlaHedef();

		ana_sayfa = this;
		fonk = new Degistir();
		sayac_say = new Sayac();

		AppContext = getApplicationContext();
		Paket = getPackageName();

		zikir_tamam = getResources().getString(R.string.zikir_tamam);
		zikir_tamam_degil = getResources().getString(R.string.zikir_tamamlanmadi);

		sayac_v=(Vibrator)getSystemService(VIBRATOR_SERVICE);

		secim_isim = (TextView) findViewById(R.id.isim);
		secim_resim = (TextView) findViewById(R.id.resim);
		secim_anlam = (TextView) findViewById(R.id.anlam);
		secim_fayda = (TextView) findViewById(R.id.fayda);

		// Starts with the meaning tab text, since tab 0 is the one shown before any tab change
		// fires the listener below.
		guncel_tab_text=secim_anlam.getText().toString(); //baslangicta anlam sekmesinin metni

		say = (TextView) findViewById(R.id.say);
		sifirla = (TextView) findViewById(R.id.sifirlama);
		hedef_k = (TextView) findViewById(R.id.hedef_kaldir);
		arkaplan = (TextView) findViewById(R.id.arkaplan);
		sesler = (TextView) findViewById(R.id.sesler);
		paylas = (TextView) findViewById(R.id.paylas);
		gunluk_gorev = (TextView) findViewById(R.id.gunluk_gorev);
		hedef_sayac = (TextView) findViewById(R.id.hedef_sayac);
		kalan_sayac = (TextView) findViewById(R.id.kalan_sayac);
		ayet = (TextView) findViewById(R.id.ayet);
		titresim=(ImageButton)findViewById(R.id.titresim);
		sayacAyarlar=(Button)findViewById(R.id.sayacAyarlar);



		//strings.xml den degerleri cekiyoruz.
		hedef_on = getString(R.string.hedef_on);
		hedef_off = getString(R.string.hedef_off);
		tab1=getString(R.string.anlam);
		tab2=getString(R.string.ayet);
		tab3=getString(R.string.fayda);
		tab4=getString(R.string.sayac);
		mesaj=getString(R.string.mesaj);
		devam =getString(R.string.devam);
		kalan=getString(R.string.kalan);
		hedef=getString(R.string.hedef);


		sekmeler = (TabHost) findViewById(R.id.tabhost);
		sekmeler.setup();

		//anlam tab' ini olusturuyoruz
		TabHost.TabSpec sekme = sekmeler.newTabSpec("tag1");
		sekme.setContent(R.id.anlam_tab);
		sekme.setIndicator(tab1);
		sekmeler.addTab(sekme);

		//ayet tab' ini olusturuyoruz
		TabHost.TabSpec sekme2 = sekmeler.newTabSpec("tag2");
		sekme2.setContent(R.id.tab_ayetler);
		sekme2.setIndicator(tab2);
		sekmeler.addTab(sekme2);

		//fayda tab' ini olusturuyoruz
		TabHost.TabSpec sekme3 = sekmeler.newTabSpec("tag3");
		sekme3.setContent(R.id.tab_fayda);
		sekme3.setIndicator(tab3);
		sekmeler.addTab(sekme3);

		//sayac tab' ini olusturuyoruz
		TabHost.TabSpec sekme4 = sekmeler.newTabSpec("tag4");
		sekme4.setContent(R.id.tab_sayac);
		sekme4.setIndicator(tab4);
		sekmeler.addTab(sekme4);


		sekmeler.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) {
				// Tabs were added in the order meaning, verse, benefit, counter, so index 3 is the
				// counter; indexes 0 to 2 store that tab's text for a possible share.
				int guncel_tab = sekmeler.getCurrentTab(); //kesinlikle guncel tabi aliriz
				if (guncel_tab==3) //sayac tabindaysak
					sayac_tabinda_mi=true;//sayac tabinda olduguna dair bir bilgi ekle
				else//sayac tabinda degilsek
				{
					sayac_tabinda_mi = false; //sayac tabinda oldugumuz bilgisini false yap

					switch (guncel_tab)//sayac haricinde
					{
						case 0:
							guncel_tab_text=secim_anlam.getText().toString();
							break;
						case 1:
							guncel_tab_text=ayet.getText().toString();
							break;
						case 2:
							guncel_tab_text=secim_fayda.getText().toString();
							break;
					}
				}
			}
		});

		// Restores the saved vibration strength; any value above 0 turns vibration on, for example
		// 200 gives tit_acik true.
		tit_siddet=ayarlar.getInt("tit_siddet",0); // ayarlar dan titresim yoğunluğunu çekiyoruz.
		uyari_sesi = ayarlar.getBoolean("uyariciSes",false);
		if(tit_siddet>0) //eger 0'dan buyukse, yani titresim acik secilmisse
			tit_acik=true;



		// ayar penceresi baslangic
		sayacAyarlar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on every click and kept in the static dialog field.
				dialog = new Dialog(ana_sayfa);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.sayac_ayarlar); // xml dosyasını dialog için kullan
				CheckBox hedef = (CheckBox) dialog.findViewById(R.id.checkBoxHedefKaldir);
				CheckBox uyari = (CheckBox) dialog.findViewById(R.id.checkBoxUyari);
				RadioGroup titresim = (RadioGroup) dialog.findViewById(R.id.radioGroupTitresim);
				CheckBox kulaklik = (CheckBox) dialog.findViewById(R.id.kulaklikCheckBox);
				CheckBox ney = (CheckBox) dialog.findViewById(R.id.checkBoxNey);



				// The headset counting box can be toggled only while kulaklik_takilimi is true,
				// meaning a headset is plugged in.
				if(!kulaklik_takilimi)
				{
					kulaklik.setClickable(false);
				}else
				{
					kulaklik.setClickable(true);
				}

				// Checked states are set here, before any listener is attached, so restoring them
				// does not fire the toggles below.
				if(kulaklik_sayaci)
				{
					kulaklik.setChecked(true);
				}
				// A checked target box means the target is off, which is the reverse of
				// hedef_varmi.
				if(!hedef_varmi)
				{
					hedef.setChecked(true);
				}
				if(uyari_sesi)
				{
					uyari.setChecked(true);
				}
				if(neySecildi)
				{
					ney.setChecked(true);
				}



				RadioButton r1 = null;

				// Maps the stored strength back to its radio button, for example 300 selects
				// radio3.
				switch (tit_siddet)
				{
					case 0:
						r1 = (RadioButton) dialog.findViewById(R.id.radio0);
						break;
					case 100:
						r1 = (RadioButton) dialog.findViewById(R.id.radio1);
						break;
					case 200:
						r1 = (RadioButton) dialog.findViewById(R.id.radio2);
						break;
					case 300:
						r1 = (RadioButton) dialog.findViewById(R.id.radio3);
						break;
				}
				r1.setChecked(true);


				titresim.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup radioGroup, int i) {

						// The checked button's position within the group gives the level: index 2,
						// for example, sets tit_siddet to 200, and the value is saved at once.
						View radioButton = radioGroup.findViewById(i);

						int titresim= radioGroup.indexOfChild(radioButton);

						if (titresim==0)
						{
							tit_acik=false;
							tit_siddet=0;
						}
						else if (titresim==1)
						{
							tit_acik=true;
							tit_siddet=100;
						}
						else if (titresim==2)
						{
							tit_acik=true;
							tit_siddet=200;
						}
						else if (titresim==3)
						{
							tit_acik=true;
							tit_siddet=300;
						}
						editor.putInt("tit_siddet",tit_siddet);
						editor.commit();
					}
				});


				hedef.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@SuppressLint("CommitPrefEdits")
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						// Any change toggles the target through hedef_kaldir, whichever way the
						// box now points.
						hedef_reset.hedef_kaldir();
					}
				});

				uyari.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@SuppressLint("CommitPrefEdits")
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						// Flips the flag instead of reading b; this stays in step with the box
						// because it was checked from uyari_sesi when the dialog opened.
						uyari_sesi=!uyari_sesi;
						editor.putBoolean("uyariciSes",uyari_sesi);
						editor.commit();
					}
				});

				// mp2 is an array so this inner class can replace the player. Like neySecildi it is
				// static, so the ney sound loops on into a new main screen until the box is
				// unchecked, which stops the player, releases it and drops it.
				ney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@SuppressLint("CommitPrefEdits")
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						if (b){
							mp2[0] = MediaPlayer.create(AppContext, R.raw.neysesi);
							mp2[0].start();
							mp2[0].setLooping(true);
							neySecildi=true;
						}else {
							mp2[0].stop();
							mp2[0].release();
							mp2[0] = null;
							neySecildi=false;
						}
					}
				});


				kulaklik.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@SuppressLint("CommitPrefEdits")
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						// Kept only in the static field and not written to preferences, so the
						// choice lasts only while the process runs.
						kulaklik_sayaci=!kulaklik_sayaci;
					}
				});


				dialog.show();
			}});
		// ayar penceresi bitis







		//Ileri gidiyoruz klasik secim
		sonraki.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
// eger guncelSecim yoksa;
				if(!gun_varmi && !alfabetik_siralama)//eger alfabetik ve günlük seçimde degilsem -> klasik 99 isim dolaşma
				{
					//siradakine gidiyoruz
					if(aktif!=98)
					{
						// Index 98 is the last of the 99 names, so anything below it moves forward
						// by one and 98 wraps back to 0.
						isimler.setSelection(aktif + 1);
						fonk.degistir(aktif + 1,0);
					}
					else //basa donuyoruz
					{
						isimler.setSelection(0);
						fonk.degistir(0,0);
					}
				}else//burada ise gün seçimi sonraki seçenek için kodlıyoruz
				{

				// Wraps past the end of the list: with 7 entries and aktif_gun at 6, the selection
				// goes back to 0.
				if (aktif_gun!=isimler_toplam_sayi-1)
				{
					isimler.setSelection(aktif_gun+1);
					secilen_isim=isimler.getItemAtPosition(aktif_gun+1).toString();
					fonk.gun_secim_degistir(secilen_isim);
			     	aktif_gun=aktif_gun+1;

					Log.e("aktif gun nedir", ""+aktif_gun);
				}else
				{
					isimler.setSelection(0);
					secilen_isim=isimler.getItemAtPosition(0).toString();
					fonk.gun_secim_degistir(secilen_isim);
					aktif_gun=0;
				}

				}

			}
		});

		//Geri gidiyoruz klasik secim
		onceki.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
// eger guncelSecim yoksa;

				if(!gun_varmi && !alfabetik_siralama)//eger alfabetik ve günlük seçimde degilsem -> klasik 99 isim dolaşma
				{
					if(aktif!=0)
					{
						isimler.setSelection(aktif - 1);

						fonk.degistir(aktif - 1,0);
					}
					else
					{

						// From index 0 this wraps to the last name, index 98.
						isimler.setSelection(98);
						fonk.degistir(98,0);
					}

				}else//burada ise gün seçimi önceki seçenek için kodlıyoruz
				{

					// aktif_gun is not changed in this branch; the isimler selection listener sets
					// it to the new position after setSelection.
					if (aktif_gun!=0)
					{

						isimler.setSelection(aktif_gun-1);
						secilen_isim=isimler.getItemAtPosition(aktif_gun-1).toString();
						fonk.gun_secim_degistir(secilen_isim);
					}else
					{
						isimler.setSelection(isimler_toplam_sayi-1);//last position
						secilen_isim=isimler.getItemAtPosition(isimler_toplam_sayi-1).toString();
						fonk.gun_secim_degistir(secilen_isim);

					}
				}

			}
		});

		// Loads the list in the saved order: the second argument is 1 for the stored
		// non-alphabetic order and 2 for alphabetic.
		alfabetik_mi=ayarlar.getBoolean("alfabetik_mi",false);
		if(!alfabetik_mi)
		{
			fonk.degistir(0,1);
		}else
		{
			fonk.degistir(0,2);
			alfabetik_siralama=true;
		}

		gunler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {

				// Position 0 is the no-day entry; any other position switches to day mode with
				// that day's list.
				if(position!=0)
				{
					gun_secimi = position;
					fonk.gun_degistir(position);
					gun_varmi=true;

				}
				// Rebuilding only when gun_varmi was true keeps the spinner's first callback at
				// position 0 from reloading the list that onCreate already loaded.
				if(position==0 && gun_varmi)//klasik secime dön istiyor
				{
					alfabetik_mi=ayarlar.getBoolean("alfabetik_mi",false);

					if(!alfabetik_mi)
					{
						fonk.degistir(0,1);
					}else
					{
						fonk.degistir(0,2);
					}
					gun_varmi=false;

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		isimler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {

				ayarlar.getBoolean("bugun_cekmediklerimdenmi_geldi",false);

				// In day or alphabetic mode the position does not match the classic index, so the
				// chosen entry's text is passed on instead of the position.
				if (gun_varmi || alfabetik_siralama)//günlük veya alfabetik seçim ise
				{
					aktif_gun=position;
					secilen_isim=isimler.getItemAtPosition(position).toString();
					fonk.gun_secim_degistir(secilen_isim);
				}
				else//klasik 99 isimde ise
					fonk.degistir(position,0);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

// zikir konsolu baslangic
		say.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Looks up the pressed drawable by name at run time; returning false lets the
					// click listener still receive the tap.
					int id = getResources().getIdentifier("border_hover", "drawable", getPackageName());
					v.setBackgroundResource(id);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					int ida = getResources().getIdentifier("border_ana", "drawable", getPackageName());
					v.setBackgroundResource(ida);
				}
				return false;
			}
		});


		say.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sayac_say.sayac();
			}
		});
// zikir konsolu bitis

// zikir hedefi kaldirma baslangic
		hedef_k.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id;
				// Picks the pressed look from the target state before hedef_kaldir toggles it.
				if(hedef_varmi){
					id = getResources().getIdentifier("border_hover", "drawable", getPackageName());
					hedef_k.setBackgroundResource(id);
				}
				else{
					id = getResources().getIdentifier("border_hover2", "drawable", getPackageName());
					hedef_k.setBackgroundResource(id);
				}
				hedef_reset.hedef_kaldir();
			}
		});
// zikir hedefi kaldirma bitis


// butonlar baslangic
		sifirla.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					int id = getResources().getIdentifier("border_hover", "drawable", getPackageName());
					v.setBackgroundResource(id);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					int ida = getResources().getIdentifier("border_ana", "drawable", getPackageName());
					v.setBackgroundResource(ida);
				}
				return false;
			}
		});

		sifirla.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hedef_reset.sifirla();
			}
		});

		arkaplan.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(Color.parseColor("#04B404"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(Color.parseColor("#31B6E7"));
				}
				return false;
			}
		});

		arkaplan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The main screen closes before the next screen opens, as it does for the other
				// screen changes in this class.
				finish();
				diger_sayfa = new Intent(MainActivity.this,Hadisler.class);
				startActivity(diger_sayfa);
			}
		});

		sesler.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(Color.parseColor("#04B404"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(Color.parseColor("#31B6E7"));
				}
				return false;
			}
		});

		sesler.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				diger_sayfa = new Intent(MainActivity.this,Sesler.class);
				startActivity(diger_sayfa);
			}
		});


		paylas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (hepsini_paylas)
				{
					// Builds the full text: the name, then the meaning, verse and benefit tab
					// texts, separated by blank lines.
					guncel_tab_text = guncel_isim +"\n\n"+ secim_anlam.getText().toString() +"\n\n"+ ayet.getText().toString() +"\n\n"+ secim_fayda.getText().toString();
				}

				sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				shareBody = guncel_tab_text;
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, guncel_isim);
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, getString(R.string.title_activity_paylas)));

				// API 11 and later use the content clipboard; older devices use the text
				// clipboard, and that branch also puts the name in front of the text.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clip = ClipData.newPlainText("label", guncel_tab_text);
					clipboard.setPrimaryClip(clip);
				}else {
					@SuppressWarnings("deprecation")
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(guncel_isim +"\n\n"+ guncel_tab_text);
				}
			}
		});

		paylas.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(Color.parseColor("#04B404"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(Color.parseColor("#31B6E7"));
				}
				return false;
			}
		});
// butonlar bitis


// bagis butonu baslangic

		bagis_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				int id;
				// Dims and disables the button while the full-screen ad shows; onAdLoaded
				// re-enables it once another ad is ready.
				id = getResources().getIdentifier("bagis_gul_soluk", "drawable", getPackageName());
				bagis_button.setBackgroundResource(id);
				bagis_button.setClickable(false);
				FullScreenGetir();
			}
		});

// bagis butonu sonu

		if(ayarlar.getBoolean("bugun_cekmediklerimdenmi_geldi",false))
		{

			// The stored number counts from 1, so number 5 selects spinner position 4; clicking
			// the fourth tab widget then opens the counter tab.
			int no = ayarlar.getInt("bugun_cekmediklerin_gorev", 0);
			isimler.setSelection(no-1);
			sekmeler.getTabWidget().getChildAt(3).performClick();


			// Clearing the flag makes this jump happen only on the launch that set it.
			editor.putBoolean("bugun_cekmediklerimdenmi_geldi",false);
			editor.commit();

		}


// Banner reklamlari icin AdMob ayarlari baslangic
		reklam = (AdView) findViewById(R.id.adView);// reklam objesini olusturuyoruz
		banner_reklam_getir();

// FullScreen reklamlari icin AdMob ayarlari baslangic

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		request = new AdRequest.Builder().build();
		interstitialAd.loadAd(request);
		// After the ad is closed, onAdClosed loads a new one, and onAdLoaded restores the button,
		// so the button can be used only while an ad is loaded.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded()
			{
				// The listener may run off the view's thread, so the button change is posted to
				// it.
				bagis_button.post(new Runnable()
				{
					@Override
					public void run()
					{
						int id;
						id = getResources().getIdentifier("bagis_gul", "drawable", getPackageName());
						bagis_button.setBackgroundResource(id);
						bagis_button.setClickable(true);
					}
				});
			}

			@Override
			public void onAdClosed() // fullscreen reklam kapandiginda yeni reklam yukleniyor.
			{
				AdRequest request_more = new AdRequest.Builder().build();
				interstitialAd.loadAd(request_more);
			}
		});

// FullScreen reklamlari icin AdMob ayarlari bitis


/// Google analytics baslangic


		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			//21 den kucukse buraya gecir
			analitik_gosterilsin_mi=true;
			// Get tracker.
			Tracker t = ((AnalyticsApp) getApplication()).getTracker(AnalyticsApp.TrackerName.APP_TRACKER);
			// Send a screen view.
			t.setScreenName("Anasayfa 21");
			t.send(new HitBuilders.AppViewBuilder().build());
		}

		Calendar cal = Calendar.getInstance();
		//calendar'in gunu
		int day = cal.get(Calendar.DAY_OF_WEEK);

		// Calendar counts Sunday as 1, so this remaps the week to start on Monday; Sunday becomes
		// 7 and the Monday date below moves back 6 days.
		switch(day)
		{
			case Calendar.SUNDAY:
				gun = 7;break;
			case Calendar.MONDAY:
				gun = 1;break;
			case Calendar.TUESDAY:
				gun = 2;break;
			case Calendar.WEDNESDAY:
				gun = 3;break;
			case Calendar.THURSDAY:
				gun = 4;break;
			case Calendar.FRIDAY:
				gun = 5;break;
			case Calendar.SATURDAY:
				gun = 6;break;
		}
		// This builds this week's Monday at 23:59:59.000, today moved back gun-1 days, and turns
		// it into seconds for the weekly reset key. For example, gun 1 keeps today, and gun 3
		// moves two days back.
		Calendar bu_pazartesi = Calendar.getInstance();
		bu_pazartesi.set(Calendar.HOUR_OF_DAY,23);
		bu_pazartesi.set(Calendar.MINUTE,59);
		bu_pazartesi.set(Calendar.SECOND,59);
		bu_pazartesi.set(Calendar.MILLISECOND,0);
		bu_pazartesi.add(Calendar.DATE, 1-gun);


		// Every day of one week gives the same number of seconds here, so the key built from it
		// changes only when a new week starts.
		long gunSaniyesi = (bu_pazartesi.getTimeInMillis()/1000);

		//calendar'in gunu
		editor.putInt("gunlerden_bugun", gun);
		editor.commit();



		boolean tanitim_gosterildi_mi = ayarlar.getBoolean("guncelleme_tanitim", false); //guncelleme tanitimi daha once gosterildi mi
		boolean tanimli_mi = false;

		// The date checks run only once a language has been chosen.
		if (dil!=0)
		{

			tanimli_mi = ayarlar.getBoolean("tanimli_mi", false); // tanimli mi degiskenini yakaladik

			// On the first run today's date is saved, so the date-change branch below does not
			// fire on the first day.
			if (tanimli_mi==false) //daha once tanimli degilse
			{

				String date_now;
				//Simple date ve date degiskenlerimiz
				SimpleDateFormat formatter;
				Date date;
				formatter = new SimpleDateFormat("yyyyMMdd");
				date = new Date();
				date_now = formatter.format(date); //date now e su anki tarihi alalim.

				editor.putString("bugun_tarih", date_now); //bugunun tarihini yakaladik, artik ilk defa uygulamayi actigimizi biliyoruz
				editor.putBoolean("tanimli_mi", true); //tamam bu kisiyi tanitalim :)
				editor.commit();
			}

			String date_now;
//Simple date ve date degiskenlerimiz
			SimpleDateFormat formatter;
			Date date;
			formatter = new SimpleDateFormat("yyyyMMdd");
			date = new Date(); // su anki tarih.
			date_now = formatter.format(date); //date_now e su anki tarihi alalim.

			String son_tarih= ayarlar.getString("bugun_tarih", "abc");

			// A different saved date means this is the first launch of a new day, so the daily
			// state is reset.
			if(!son_tarih.equals(date_now)) //kaydedilmiş olan tarih ile su anki tarih farkli ise
			{
				editor.putString("bugun_tarih",date_now); //su anki tarihi ekleyelim
				fonk.gunluk_zikir_durumu_sifirla(); //gunluk zikir durumunu sifirla
				// On a Monday the weekly reset also runs, and the week key is marked so the check
				// below does not repeat it.
				if(gun == 1)
				{
					fonk.gunluk_zikir_sifirla();
					editor.putBoolean("bu_pazartesi_sifirlama"+gunSaniyesi,true);
				}

				// The promo dialog appears only for Turkish, with a network, and after the update
				// intro has been shown once; DialogAc reads what is already saved, so entries
				// fetched by this task show on a later launch.
				if(dil==1 && isOnline()&&tanitim_gosterildi_mi)
				{
					new ProgressTask().execute();
					DialogAc();
				}
				// One commit stores the new date together with the week key written above.
				editor.commit();//degisiklikleri kaydet
			}
			Log.e((gun-1)+"gun once", gunSaniyesi+"");
			// Covers the weeks where the app was not opened on a Monday: the first launch in a new
			// week finds no key and runs the weekly reset once.
			boolean sifirlanma_pazartesi = ayarlar.getBoolean("bu_pazartesi_sifirlama"+gunSaniyesi, false);
			if(!sifirlanma_pazartesi)
			{
				fonk.gunluk_zikir_sifirla();
				editor.putBoolean("bu_pazartesi_sifirlama"+gunSaniyesi,true);
				editor.commit();//degisiklikleri kaydet
			}
		}


		//tanitim daha once gosterilmediyse ve dil seciliyse guncelleme notunu goster
if (!tanitim_gosterildi_mi && dil!=0)
{
	//onlara tanitimlari gosterelim
	editor.putBoolean("guncelleme_tanitim",true); //artık herkesin tanitim gördüğünü biliyoruz
	editor.commit();

	guncelleme_sorusu = new AlertDialog.Builder(this);
	guncelleme_sorusu.setMessage(getResources().getString(R.string.guncelleme_not));

	guncelleme_sorusu.setCancelable(false);
	guncelleme_sorusu.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			//guncelleme notari sayfasina gidecek
			finish();
			diger_sayfa = new Intent(MainActivity.this, Guncelleme.class);
			startActivity(diger_sayfa);
		}
	});

	guncelleme_sorusu.setNegativeButton(R.string.no, null);
	guncelleme_sorusu.show();


}



	}

	/**
	 * Shows the promo dialog from preferences written by ProgressTask: a count of 0 shows nothing,
	 * 1 hides the second row, and 2 fills both rows; the key suffixes 0 and 1 match the task's
	 * loop index.
	 */
	private void DialogAc() {
		Log.i("DialogAc girdinmi", "evet");
		Dialog dialog = new Dialog(ana_sayfa);
		dialog.setContentView(R.layout.reklam_graylight_dialog);
		dialog.setTitle(getString(R.string.market));

		int kac_reklam = ayarlar.getInt("gosterilecek_gray_reklam", 0);
		Log.e("kac_reklam", "" + kac_reklam);
		if (kac_reklam != 0) {
			TableLayout reklam_2 = (TableLayout) dialog.findViewById(R.id.ikinci_reklam);

			if (kac_reklam == 1) {
				reklam_2.setVisibility(View.GONE);
			}

			TextView program_isim = (TextView) dialog.findViewById(R.id.program_adi1);
			SmartImageView myImage = (SmartImageView) dialog.findViewById(R.id.program_resmi1);
			Button playe_git1 = (Button) dialog.findViewById(R.id.playe_git_buton1);

			program_isim.setText(ayarlar.getString("program_ismi0", "a"));
			myImage.setImageUrl(ayarlar.getString("resim_adresi0", "a"));

			playe_git1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Uri uri = Uri.parse(ayarlar.getString("play_linki0", "a"));
					final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			});

			if (kac_reklam == 2) {
				reklam_2.setVisibility(View.VISIBLE);
				TextView program_isim1 = (TextView) dialog.findViewById(R.id.program_adi2);
				SmartImageView myImage1 = (SmartImageView) dialog.findViewById(R.id.program_resmi2);
				Button playe_git2 = (Button) dialog.findViewById(R.id.playe_git_buton2);

				program_isim1.setText(ayarlar.getString("program_ismi1", "a"));
				myImage1.setImageUrl(ayarlar.getString("resim_adresi1", "a"));

				playe_git2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						final Uri uri = Uri.parse(ayarlar.getString("play_linki1", "a"));
						final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				});
			}

			dialog.show();
		}
	}

	/**
	 * Loads the banner with a freshly built request each time it is called.
	 */
	public void banner_reklam_getir()
	{
		Log.e("geldim geldim", "yeah bitch");
// banner reklamları için
		request_banner = new AdRequest.Builder().build();
		reklam.loadAd(request_banner);
	}

	public void FullScreenGetir()
	{
		interstitialAd.show();
	}


	/**
	 * Sets the default Locale and updates the configuration of the application resources to the
	 * given language code, such as tr or en.
	 */
	public void dil_değiştir(String dil) {

		locale_dil = new Locale(dil);
		Locale.setDefault(locale_dil);

		config_dil = new Configuration();
		config_dil.locale = locale_dil;

		getApplicationContext().getResources().updateConfiguration(
				config_dil,
				getApplicationContext().getResources().getDisplayMetrics()
		);
	}

	/**
	 * No active network gives null, which counts as offline; a network that is still connecting
	 * counts as online.
	 */
	public boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.dil, menu);
		return true;
	}

	/**
	 * Each menu id is checked in its own if, and the call always ends in the superclass handler.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.dil_degistir) {
			finish();
			cektin_mi = false;
			gun_varmi=false;
			Intent diger = new Intent(this, Dil.class);
			startActivity(diger);
		}
		if (item.getItemId() == R.id.isme_gore) {
			// Setting the day spinner to 0 after a sort change also rebuilds the list through the
			// gunler listener whenever a day was selected.
			fonk.isim_dondur();
			alfabetik_siralama = true;
			editor.putBoolean("alfabetik_mi", true);
			editor.commit();
			gunler.setSelection(0);
		}

		if (item.getItemId() == R.id.kurana_gore) {
			fonk.isim_getir();
			alfabetik_siralama = false;
			editor.putBoolean("alfabetik_mi", false);
			editor.commit();
			gunler.setSelection(0);
		}


		if (item.getItemId() == R.id.email_at) {
			Intent email = new Intent(Intent.ACTION_SEND);
			/* Fill it with Data */
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{"destek@apps.example"});
			email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			email.putExtra(Intent.EXTRA_TEXT, "");
			email.setType("message/rfc822");
			startActivity(Intent.createChooser(email, getString(R.string.email_servis_sec)));
		}

		if (item.getItemId() == R.id.istatistik_menu) {
			finish();
			diger_sayfa = new Intent(this, istatistik.class);
			startActivity(diger_sayfa);
		}
		if (item.getItemId() == R.id.marketimiz) {
			// Language 2 is English, which gets only a notice; otherwise the store screen opens
			// when a network is present.
			if (dil == 2)
				Toast.makeText(getApplicationContext(), "No English Support in our other applications", Toast.LENGTH_SHORT).show();
			else if (isOnline()) {
				finish();
				diger_sayfa = new Intent(this, DigerUygulamalar.class);
				startActivity(diger_sayfa);
			} else
				Toast.makeText(getApplicationContext(), "İnternet Bağlantınız Yok", Toast.LENGTH_SHORT).show();

		}

		if (item.getItemId() == R.id.bugun_cekmedikleriniz) {
			finish();
			diger_sayfa = new Intent(this, BugunCekmediginizZikirler.class);
			startActivity(diger_sayfa);
		}
		if (item.getItemId() == R.id.guncelleme_notlari) {
			finish();
			diger_sayfa = new Intent(this, Guncelleme.class);
			startActivity(diger_sayfa);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
		if(analitik_gosterilsin_mi)
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if(analitik_gosterilsin_mi)
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}


	/**
	 * Back does not call the superclass, so the screen stays open until Yes is pressed, which ends
	 * the whole process; an interstitial is shown together with the question.
	 */
	public void onBackPressed() {
		//appa kapanip kapanmayacagini soruyoruz burada.
		cikis_sorusu = new AlertDialog.Builder(this);
		cikis_sorusu.setMessage(R.string.exit);
		cikis_sorusu.setCancelable(false);
		cikis_sorusu.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		cikis_sorusu.setNegativeButton(R.string.no, null);
		cikis_sorusu.show();
		editor.putInt("ziyaret_sayisi", 1);
		editor.commit();
		interstitialAd.show();
	}


  /*
    Called before the activity is destroyed
    */

	@Override
	public void onDestroy() {
		// The banner is destroyed and the headset receiver unregistered before the superclass runs
		// its teardown.
		if (reklam != null) {
			reklam.destroy();
		}
		if (headsetPlugReceiver != null) {
			unregisterReceiver(headsetPlugReceiver);
			headsetPlugReceiver = null;
		}

		super.onDestroy();
	}

	/**
	 * The banner follows the activity's lifecycle: it resumes after the activity does and pauses
	 * before it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (reklam != null) {
			reklam.resume();
		}
	}

	@Override
	public void onPause() {
		if (reklam != null) {
			reklam.pause();
		}
		super.onPause();
	}

	@Override
	protected void onRestart() {
		Log.e("restart nasıl", "çok soğuk abi");
		super.onRestart();
	}



	/*
      Executed when a physical key is pressed.
     */



	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean caught = true;
		if (kulaklik_takilimi&&sayac_tabinda_mi&&kulaklik_sayaci) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {  //sayma isi
				// ++step % 2 alternates 0 and 1: from 1, the down event gives 0 and counts, and
				// the matching up event gives 1 and does nothing.
				step = ++step % 2; // basma ve birakma olaylarindan sadece birini say
				if (step == 0)
					sayac_say.sayac();
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
				step = ++step % 2;
				if (step == 0)
					sayac_say.sayac();
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				step = ++step % 2;
				if (step == 0)
					onBackPressed();
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				caught = false;
			} else {
				step = ++step % 2;
				if (step == 0)
					sayac_say.sayac();
			}
		} else {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				step = ++step % 2;
				if (step == 0)
					onBackPressed();
			} else {
				caught=false;
			}
		}
		return caught;
	}

	/**
	 * Fetches the listing array in the background and saves at most two entries to preferences for
	 * DialogAc to show.
	 */
	private class ProgressTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(final String... args) {
			JSONArray json = null;

			try {
				JSONParser jParser = new JSONParser();
				json = jParser.getJSONFromUrl(URL);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// When the fetch gives no array, nothing is stored and the previous listings stay.
			if (json == null)
				return null;

			int sonuc = json.length();

			// Caps the stored count at 2 because the dialog has only two rows; an array of 5
			// entries stores 2.
			if (sonuc > 2)
				sonuc = 2;
			editor.putInt("gosterilecek_gray_reklam", sonuc);
			editor.commit();

			for (int i = 0; i < sonuc; i++) {
				try {
					JSONObject kayit = json.getJSONObject(i);

					// An entry that lacks one of the three fields throws, is logged and skipped,
					// but the stored count still includes it.
					String program_ismi = kayit.getString("program_ismi");
					String resim_adresi = kayit.getString("resim_adresi");
					String play_linki = kayit.getString("play_linki");

					Log.e("gelen_degerler", program_ismi + "/" + resim_adresi + "/" + play_linki);

					editor.putString("program_ismi" + i, program_ismi);
					editor.putString("resim_adresi" + i, resim_adresi);
					editor.putString("play_linki" + i, play_linki);
					editor.commit();

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	}
}
