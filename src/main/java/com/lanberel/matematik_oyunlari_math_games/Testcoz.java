package com.lanberel.matematik_oyunlari_math_games;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanberel.matematik_oyunlari_math_games.Cizim.PaintView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one arithmetic question at a time with four numeric choices. The question can be shown as
 * one row or in column form, and the level is stored per operation. A right answer moves to the
 * next question after a delay; a wrong one only lowers the level.
 */
public class Testcoz extends AppCompatActivity implements View.OnClickListener {

    LinearLayout lyt_sorumetni_dis;
    TextView tv_dortislem_cevap_metni, tv_dortislem_cevap_metni_dikey, tv_secenek_a, tv_secenek_b, tv_secenek_c, tv_secenek_d, tv_seviye;
    YardimciSinif yrdsnf;
    YardimciSinifDortislem yrdsnfdortislem;
    private int BUISLEMINDOGRUCEVABI; //her işlemin sonucu burada tutulacak, cevap butonu tıklanınca buna göre doğruluğu kontrol edilecek
    boolean yataymi = true, aktif;
    /**
     * True from a right choice until its delayed step runs; taps on the choices are ignored
     * meanwhile.
     */
    boolean sonrakiSoruBekleniyor;
    int seviye = 1;
    LinearLayout lyt_yatay;
    FrameLayout frm_dikey, frm_orta_ana, frm_harika;
    TextView tv_yataydikey, tv_harika;
    CheckBox cb_cizim;
    private PaintView paintView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testcoz);
        // Every runnable posted from this activity checks this flag. Work that is still queued
        // after onStop does nothing.
        aktif = true;

        //yardımcı sınıfların nesneleri
        yrdsnf = new YardimciSinif(this);
        yrdsnfdortislem = new YardimciSinifDortislem(this);

        nesneleriTanimla();
        kayitliSeviye();
        islemGelsin();

        //Reklamları yükle
        reklamlariYukle();

    }//end onCreate

    @Override
    protected void onStart() {
        super.onStart();
        aktif = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        aktif = false;
    }

    /**
     * Bir işlem için kayıtlı seviye varsa bunu okur ve seviye bilgisini günceller.
     */
    private void kayitliSeviye() {
        // With no current operation the stored level is not read, so seviye keeps its value (1 at
        // first) and the label is left as is.
        if (YardimciSinifDortislem.EKRANDAKIISLEM==0) {
            return;
        }

        //default seviyeyi oku
        seviye = yrdsnf.oku_default_dortislem_seviye(String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM));

        String simge="";

        // Any value other than 1 to 4 leaves the symbol empty, so the label reads like "3 ()".
        switch (YardimciSinifDortislem.EKRANDAKIISLEM) {
            case 1: simge = getString(R.string.simge_toplama);
                break;
            case 2: simge = getString(R.string.simge_cikarma);
                break;
            case 3: simge = getString(R.string.simge_carpma);
                break;
            case 4: simge = getString(R.string.simge_bolme);
                break;
        }

        // For example, level 3 with the division symbol gives "3 (" + symbol + ")".
        String ekranyazi = seviye + " (" + simge + ")";
        tv_seviye.setText(ekranyazi);

    }

    private void nesneleriTanimla() {
        //Tanimlamalar yapılır.
        tv_seviye = findViewById(R.id.tv_seviye_dortislem);
        lyt_sorumetni_dis = findViewById(R.id.lyt_dortislem_metin_dis);

        //Cevap metninn içerisindeki yazı değişince dikey gösterim için hazırlanmış alandakini de ayarlamak için
        tv_dortislem_cevap_metni = findViewById(R.id.tv_dortislem_cevapmetni);
        tv_dortislem_cevap_metni.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The vertical answer view is null while the column layout is being rebuilt. This
                // check keeps the copy from touching the discarded view.
                if (tv_dortislem_cevap_metni_dikey!=null) {
                    tv_dortislem_cevap_metni_dikey.setText(tv_dortislem_cevap_metni.getText());
                }
            }
        });

        //şıkları tanimla
        tv_secenek_a = findViewById(R.id.tv_secenek_a);
        tv_secenek_b = findViewById(R.id.tv_secenek_b);
        tv_secenek_c = findViewById(R.id.tv_secenek_c);
        tv_secenek_d = findViewById(R.id.tv_secenek_d);

        //Şık tıklama olayları
        tv_secenek_a.setOnClickListener(this);
        tv_secenek_b.setOnClickListener(this);
        tv_secenek_c.setOnClickListener(this);
        tv_secenek_d.setOnClickListener(this);

        //harika metni için tanımla
        frm_harika = findViewById(R.id.frm_harika);
        tv_harika = findViewById(R.id.tv_harikametin);

        lyt_yatay = findViewById(R.id.lyt_dortislem_yatay_dis);
        frm_dikey = findViewById(R.id.frm_dortislem_dikeyislem);
        frm_orta_ana = findViewById(R.id.frm_dortislem_orta_ana);

        //Yatay Dikey Olayı
        tv_yataydikey = findViewById(R.id.tv_dortislem_yataydikey);
        tv_yataydikey.setOnClickListener(view -> {
            // Toggling only changes visibility. Both layouts are built for every question, so
            // switching needs no rebuild.
            yataymi = !yataymi;
            yatay_dikey_ayariniYap();
        });

        //Çizim ile ilgili nesneler
        cb_cizim = findViewById(R.id.cb_kalem_ac_kapa);
        cb_cizim.setOnClickListener(view -> {
            cizimNesnesiAyari();
        });
    }//end nesneleriTanimla

    /**
     * çizim açık mı ya da kapalı mı ayarına göre çizim nesnesine veya nesnesini silebilir
     */
    private void cizimNesnesiAyari() {
        Log.i("cizimdurum", "durum: " + cb_cizim.isChecked());
        if (cb_cizim.isChecked()) {
            // A second check does not add a second drawing layer on top of the first.
            if (paintView==null) {
                //ekrana çizenek olarak ekle
                cizimNesnesiEkle();
            }
        } else {
            if (paintView!=null) {
                //paint view ı kapat
                frm_orta_ana.removeView(paintView);
                // Reset to null so the next check creates a new PaintView.
                paintView=null;
            }

        }
    }

    private void cizimNesnesiEkle() {
        // The drawing layer is set up from the full display size, not from the size of
        // frm_orta_ana.
        paintView = new PaintView(this);
        //ekranın ölçüleri kullanılıyor
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        paintView.init(metrics);

        //Çizim alanını ekle
        frm_orta_ana.addView(paintView);
    }//end cizimNesnesiEkle


    private void yatay_dikey_ayariniYap() {
        if (yataymi) {
            //yatay olsun
            lyt_yatay.setVisibility(View.VISIBLE);
            frm_dikey.setVisibility(View.GONE);
        } else {
            //dikey
            lyt_yatay.setVisibility(View.GONE);
            frm_dikey.setVisibility(View.VISIBLE);
        }
    }//end yatay_dikey_ayariniYap



    /**
     * Yeni işlemi getirip ekranda gösterir
     */

    private void islemGelsin() {
        //yatay layout sıfırlanır.
        lyt_sorumetni_dis.removeAllViews();

        //çizim geçerli değilse sayfaya çiziliyorsa temizle
        cb_cizim.setChecked(false);
        // setChecked does not fire the click listener, so the drawing layer has to be removed with
        // an explicit call.
        cizimNesnesiAyari();


        tv_dortislem_cevap_metni.setText(getString(R.string.simge_soruisareti));

        //bir işlem olusturlur ve ekrana yazdırılır.
        String yeniislem = yrdsnfdortislem.birIslemGelsin(seviye, 1, StatiklerSnf.ISLEMLER);
        //dönen yeni işlem birleştiricim ile ayrılır
        String[] ayirilmis = yeniislem.split(";");


        //seviyeyi güncelle
        kayitliSeviye();

        //Doğru cevabı kaydet
        BUISLEMINDOGRUCEVABI = Integer.parseInt(ayirilmis[1]);
        Log.i("islemsonucu", "sonuç: " + BUISLEMINDOGRUCEVABI);
        //şıkları ayarlamak için alttaki şık yazdırma methoduna gönderiliyor.
        String[] sayilar = ayirilmis[0].split(" ");
        // Argument order is (first number, second number, operator), matching the parameter order
        // of the method.
        dogruCevabiveDigerSecenekleriAyarla(sayilar[0], sayilar[2], sayilar[1]);

        //Yatay gösterim için sorunun her karakteri ayrı bir TextView olarak layouta eklenir
        for (char karakter: ayirilmis[0].toCharArray()) {

            //ekrana yazdırması için de metni parça parça yazdıralım
            lyt_sorumetni_dis.post(()->{
                if (!aktif) {return;}
                islemSoruKarakteriEkle(karakter);
            });
        }//end for kararter in işlem cümlesi

        //Dikey gösterim için
        dikeyGorunumHazirla(sayilar[1], sayilar[0], sayilar[2]);

        //bekleyerek yıldız saçacak
        ViewGroup kapsayici = lyt_sorumetni_dis;
        // The container is chosen from the mode at this moment. Toggling later does not move the
        // stars.
        if (!yataymi) {
            //dikey göstereceksek:
            kapsayici = (ViewGroup) frm_dikey.getChildAt(0);
        }
        ViewGroup finalKapsayici = kapsayici;
        // This post is queued after the character posts above on the same view, so it runs after
        // they run. getChildCount then sees every character in horizontal mode.
        finalKapsayici.post(()-> {
            if (!aktif) {return;}

            for (int i=0; i < finalKapsayici.getChildCount(); i++) {
                final int index=i;    //child nesnenin indexi
                Runnable rr= () -> {
                    if (!aktif) {return;}
                    yrdsnf.yildizSac(this, finalKapsayici.getChildAt(index), false);
                };
                // Children are staggered 50 ms apart. With 5 children the stars start at 50, 100,
                // 150, 200 and 250 ms.
                finalKapsayici.postDelayed(rr,(i+1)*50);
            }
        });//end post

    }//end islemGelsin

    /**
     * Sorunun metnine bir işlem karakteri ekler
     * @param karakter
     */
    private void islemSoruKarakteriEkle(char karakter) {
        String karakterText = Character.toString(karakter);

        //yeni textView oluştur. Ve lytye ekle
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tv = new TextView(this);
        // getDimension already returns pixels, so the size is not scaled twice.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
        tv.setTextColor(Color.WHITE);

        //fontu yükle
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tv.setTypeface(getResources().getFont(R.font.mb));
        } else {
            Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf"); //use this.getAssets if you are calling from an Activity
            tv.setTypeface(face1);
        }

        tv.setText(karakterText);
        lyt_sorumetni_dis.addView(tv, lp);
    }

    /**
     * dikey görünümü hazırlar. Yani dikey text etirileri nasıl konumlandırılacak onları hazırlar
     */
    private void dikeyGorunumHazirla(String isaret, String sayi1, String sayi2) {
        TextView tv = null;

        //varsa çizgiyi kaldır
        tv_dortislem_cevap_metni_dikey=null;
        frm_dikey.removeAllViews();

        // Division gets a long-division layout with the divisor to the right of a bar. All other
        // operations are stacked in one column.
        if (!isaret.equals(getString(R.string.simge_bolme))) {
            //bölme değilse bu yöneteklerde göstereceğiz
            LinearLayout.LayoutParams lpbutun = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

            LinearLayout lytbutun = new LinearLayout(this);
            lytbutun.setOrientation(LinearLayout.VERTICAL);

            LinearLayout lyts1 = new LinearLayout(this);
            lyts1.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout lytsembol = new LinearLayout(this);
            lytsembol.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout lytcevap = new LinearLayout(this);
            lytcevap.setOrientation(LinearLayout.HORIZONTAL);

            //birinci sayı için tvyi yarat
            tv = new TextView(this);
            tv.setTextColor(Color.WHITE);
            // The leading spaces, with END gravity, push the digits to the right edge so they line
            // up under each other.
            tv.setText("    " + sayi1);
            tv.setGravity(Gravity.END);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            //fontu yükle
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf"); //use this.getAssets if you are calling from an Activity
                tv.setTypeface(face1);
            }
            lyts1.addView(tv, lpbutun);
            lytbutun.addView(lyts1, lpbutun);

            //işlem için
            tv = new TextView(this);
            tv.setTextColor(Color.WHITE);
            tv.setText(isaret);
            tv.setGravity(Gravity.END);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            //fontu yükle
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf"); //use this.getAssets if you are calling from an Activity
                tv.setTypeface(face1);
            }
            lytsembol.addView(tv, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            //ikinci sayı, işlem simgesiyle aynı satırda
            tv = new TextView(this);
            tv.setTextColor(Color.WHITE);
            tv.setText("    " + sayi2);
            tv.setGravity(Gravity.END);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            //fontu yükle
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf"); //use this.getAssets if you are calling from an Activity
                tv.setTypeface(face1);
            }
            lytsembol.addView(tv, lpbutun);
            lytbutun.addView(lytsembol);

            //alt çizgi
            tv = new TextView(this);
            tv.setBackgroundColor(Color.WHITE);
            // A 4 px high line under the operands, above the answer.
            lytbutun.addView(tv, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    4));

            //cevap için textViewyi oluştur.
            tv_dortislem_cevap_metni_dikey = new TextView(this);
            tv_dortislem_cevap_metni_dikey.setTextColor(getColor(R.color.sari_mat));
            // Every new question starts with a question mark. The correct value is written here
            // only after a right answer.
            tv_dortislem_cevap_metni_dikey.setText(getString(R.string.simge_soruisareti));
            tv_dortislem_cevap_metni_dikey.setGravity(Gravity.END);
            tv_dortislem_cevap_metni_dikey.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));

            //fontu yükle
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                tv_dortislem_cevap_metni_dikey.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf"); //use this.getAssets if you are calling from an Activity
                tv_dortislem_cevap_metni_dikey.setTypeface(face1);
            }

            lytcevap.addView(tv_dortislem_cevap_metni_dikey, lpbutun);
            lytbutun.addView(lytcevap);

            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.CENTER_HORIZONTAL;
            frm_dikey.addView(lytbutun, flp);

        } else {

            ///bölme ise:

            LinearLayout.LayoutParams lpbutun = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

            LinearLayout lytbutun = new LinearLayout(this);
            lytbutun.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout lytsol = new LinearLayout(this);
            lytsol.setOrientation(LinearLayout.VERTICAL);
            LinearLayout lytsag = new LinearLayout(this);
            lytsag.setOrientation(LinearLayout.VERTICAL);

            //birinci sayı için tvyi yarat
            tv = new TextView(this);
            tv.setTextColor(Color.WHITE);
            tv.setText(sayi1 + " ");
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            //fontu yükle
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf"); //use this.getAssets if you are calling from an Activity
                tv.setTypeface(face1);
            }
            lytsol.addView(tv, lpbutun);
            lytbutun.addView(lytsol, lpbutun);

            //Çizgi atmak için
            tv = new TextView(this);
            tv.setBackgroundColor(Color.WHITE);
            // A 4 px wide vertical bar between the dividend and the divisor column.
            lytbutun.addView(tv, new LinearLayout.LayoutParams(
                    4,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            //ikinci sayı
            tv = new TextView(this);
            tv.setTextColor(Color.WHITE);
            tv.setText("  " + sayi2 + "  ");
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            //fontu yükle
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf"); //use this.getAssets if you are calling from an Activity
                tv.setTypeface(face1);
            }
            lytsag.addView(tv, lpbutun);


            //alt çizgi
            tv = new TextView(this);
            tv.setBackgroundColor(Color.WHITE);
            lytsag.addView(tv, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    4));

            //cevap için textViewyi oluştur.
            tv_dortislem_cevap_metni_dikey = new TextView(this);
            tv_dortislem_cevap_metni_dikey.setTextColor(getColor(R.color.sari_mat));
            tv_dortislem_cevap_metni_dikey.setText(getString(R.string.simge_soruisareti));
            tv_dortislem_cevap_metni_dikey.setGravity(Gravity.CENTER);
            tv_dortislem_cevap_metni_dikey.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));

            //fontu yükle
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                tv_dortislem_cevap_metni_dikey.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf"); //use this.getAssets if you are calling from an Activity
                tv_dortislem_cevap_metni_dikey.setTypeface(face1);
            }

            lytsag.addView(tv_dortislem_cevap_metni_dikey, lpbutun);
            lytbutun.addView(lytsag);


            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.CENTER_HORIZONTAL;
            frm_dikey.addView(lytbutun, flp);

        }// end else


        // Applies the current mode again after the rebuild, so only one of the two layouts is
        // visible.
        yatay_dikey_ayariniYap();

    }//end dikeyGorunumHazirla

    /**
     * Doğru cevabı ve diğer seçenekleri karıştırarak şıklara yazar
     * @param sayi1            sayı1
     * @param sayi2            sayı2
     * @param isaret           işlem karakteri
     */

    private void dogruCevabiveDigerSecenekleriAyarla(String sayi1, String sayi2, String isaret) {
        List<Integer> alTumListe;
        int dogruSonuc = BUISLEMINDOGRUCEVABI;

        //öncelikle default arka planları ayarlanıyor. Daha önceden yanlış seçilmiş olabilir!
        tv_secenek_a.setBackgroundResource(R.drawable.incecercevebeyaz);
        tv_secenek_b.setBackgroundResource(R.drawable.incecercevebeyaz);
        tv_secenek_c.setBackgroundResource(R.drawable.incecercevebeyaz);
        tv_secenek_d.setBackgroundResource(R.drawable.incecercevebeyaz);

        alTumListe = yrdsnfdortislem.dortIslemSecenekleriGetir(
                sayi1,
                sayi2,
                isaret,
                dogruSonuc);


        // Guarantees at least three distractors. For a correct answer of 20 the added values are
        // 33, 27 and 23. The returned list has to be modifiable when it is this short.
        if (alTumListe.size() < 3) {
            alTumListe.add(dogruSonuc + 13);
            alTumListe.add(dogruSonuc + 7);
            alTumListe.add(dogruSonuc + 3);
        }

        //şıkları karıştır
        Collections.shuffle(alTumListe);

        //şıkların içine koyulacak listeyi oluştur
        List<Integer> li = new ArrayList<Integer>();
        // The correct answer is always one of the four choices. The second shuffle decides its
        // slot.
        li.add(dogruSonuc);
        //alTumListe den kalanları da ekle
        li.add(alTumListe.get(0));
        li.add(alTumListe.get(1));
        li.add(alTumListe.get(2));

        Collections.shuffle(li);

        tv_secenek_a.setText(String.valueOf(li.get(0)));
        tv_secenek_b.setText(String.valueOf(li.get(1)));
        tv_secenek_c.setText(String.valueOf(li.get(2)));
        tv_secenek_d.setText(String.valueOf(li.get(3)));
    }

    //cevap doğru mu değil mi kontrol için
    @Override
    public void onClick(View view) {
        cevabiKontrolEt(view);
    }

    private void cevabiKontrolEt(View view) {
        if (sonrakiSoruBekleniyor) return;
        // Only the four choice views use this listener. Their text always comes from
        // String.valueOf(int), so it parses back to an int.
        String cevap = ((TextView) view).getText().toString();
        int cevapint = Integer.parseInt(cevap);

        // The check compares values, not positions. Any choice that shows the correct number
        // counts as right.
        if (cevapint == BUISLEMINDOGRUCEVABI) {
            //doğru
            view.setBackgroundResource(R.drawable.shape_yesil);

            //cevap yazılsın ve yıldız saçılsın:
            // The answer is written to the variant on screen. In horizontal mode the TextWatcher
            // also copies it to the vertical view.
            if (yataymi) {
                tv_dortislem_cevap_metni.setText(cevap);
                yrdsnf.bolumyildiziSac(this, tv_dortislem_cevap_metni, true);
            } else {
                tv_dortislem_cevap_metni_dikey.setText(cevap);
                yrdsnf.bolumyildiziSac(this, tv_dortislem_cevap_metni_dikey, true);
            }
            tv_harika.setText(getString(R.string.cevap_dogru));
            frm_harika.setBackgroundResource(R.drawable.isimlik_a);

            yrdsnf.harikaGoster(frm_harika);

            //bir sonraki işleme geç
            sonrakiSoruBekleniyor = true;
            Handler handler = new Handler(Looper.getMainLooper());
            // After 2000 ms the level goes up, is saved and a new question is shown. If the
            // activity has stopped by then, none of this happens.
            handler.postDelayed(()->{
                sonrakiSoruBekleniyor = false;
                if (!aktif) {return;}
                seviye += 1;
                // Plain number for now. islemGelsin later sets the label with the symbol.
                tv_seviye.setText(String.valueOf(seviye));

                //seviye bilgisini kaydet
                yrdsnf.yaz_default_dortislem_seviye(
                        seviye,
                        String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM));

                islemGelsin();
            }, 2000);

        } else {
            view.setBackgroundResource(R.drawable.shape_kirmizi);
            yrdsnf.sesCal("y");

            tv_harika.setText(getString(R.string.cevap_yanlis));
            frm_harika.setBackgroundResource(R.drawable.isimlik);



            yrdsnf.harikaGoster(frm_harika);


            // A wrong answer lowers the level by one, never below 1, and saves it right away. The
            // same question stays on screen so the player can choose again.
            seviye = seviye - 1;
            if (seviye < 1) {
                seviye = 1;
            }
            tv_seviye.setText(String.valueOf(seviye));

            //seviye bilgisini kaydet
            yrdsnf.yaz_default_dortislem_seviye(
                    seviye,
                    String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM));

        }//end yanlış olursa


    }//end cevabiKontrolEt

    //REKLAM için alan
    private void reklamlariYukle() {
        //default reklamu oku
        boolean reklamyok = yrdsnf.default_reklam_oku(this);
        //reklam yoksa banneri yükle
        if (reklamyok) {
            //reklam alanını kapat
            LinearLayout lyt_reklamDis = findViewById(R.id.lyt_reklam);
            lyt_reklamDis.setVisibility(View.GONE);
        } else {
            bannerYukle();
        }
    }

    private void bannerYukle() {
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }//end load ekran

}
