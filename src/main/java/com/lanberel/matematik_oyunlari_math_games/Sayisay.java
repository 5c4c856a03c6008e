/*
 * Runs a counting game on a 7 by 7 grid of numbered cells, where the player taps the cell that
 * holds the next number in a sequence whose step depends on the static OYUNTURU mode. The score is
 * also the current position in the sequence. It is loaded per mode in onCreate, saved per mode in
 * onPause, and raised by the step on each correct tap. A tap toggles a cell's selection,
 * sonucKontroluYap compares the selected cell with skor plus the step, and taslariGizlePasifle
 * either hides that cell or shows an error effect. When all 49 cells are hidden the same cells get
 * new numbers, and the spacing value passed to the helper grows with the score.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Random;

public class Sayisay extends AppCompatActivity {
    YardimciSinif yrdsnf;
    TextView tv_sayisay_altbaslik, tv_skor, tv_harika;
    FrameLayout frm_harika;
    RakamAlanisinifi rakamAlanisinifi;
    /**
     * Cell count of the grid. The building and scanning loops are written as 7 by 7, so this must
     * stay 49 to match them.
     */
    private static final int TOPLAM_RAKAM_SAYISI = 49;
    Random random;
    /**
     * Step between consecutive numbers for the current mode, set by rakamDegeriBelirle: 1, 2, 5,
     * 10, or -1 when counting backward.
     */
    private int rakamDegeri = 0;
    /**
     * Last number correctly reached, not a tap count. The next expected number is skor plus
     * rakamDegeri, so with skor 4 and step 2 the player must tap 6.
     */
    int skor = 0;

    public enum SecilenBolumTuru {BIRERLI_SAY, IKISERLI_SAY_CIFTSAYILAR, IKISERLI_SAY_TEKSAYILAR, BESERLI_SAY, ONARLI_SAY, GERIYE_DOGRU_SAY_BIR}

    /**
     * Must be set before this activity is created, because onCreate and onPause call name() on it
     * and the switches read it. Its name is also the key under which the score is stored.
     */
    public static SecilenBolumTuru OYUNTURU;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sayisay);

        yrdsnf = new YardimciSinif(Sayisay.this);
        // The score is loaded first because tanimlamalar shows it in tv_skor right away.
        kayitliSkoruAl();
        tanimlamalar();
        //------------------Burada Rakamların Oynadığı Frameleri Tanımlıyoruz----------------------------

        rakamAlanisinifi = new RakamAlanisinifi();
        // The array must exist before rakamlariEkleyelim fills it cell by cell, and the same array
        // is reused each time the grid is rebuilt.
        rakamAlanisinifi.daireler = new Frm_Daireler[TOPLAM_RAKAM_SAYISI];

        rakamlariEkleyelim();
        reklamlariYukle();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the current score under the mode's name so the next visit to the same mode
        // resumes from it.
        yrdsnf.yaz_default_say_verileri_serbest(String.valueOf(skor), OYUNTURU.name());
    }

    private void kayitliSkoruAl() {
        // An empty string means nothing was stored. Any other value is parsed as an integer, so a
        // non-numeric value would throw NumberFormatException.
        String s = yrdsnf.oku_default_topla_verileri_serbest(OYUNTURU.name());
        if (!s.equals("")) skor = Integer.parseInt(s);
        else {
            skor = 0;
            // Starting values match each sequence: backward counting starts at 100 so 99 is
            // expected first, odd numbers start at 1 so 3 is expected, and the other modes start
            // at 0.
            if (OYUNTURU == SecilenBolumTuru.GERIYE_DOGRU_SAY_BIR) skor = 100;
            else if (OYUNTURU == SecilenBolumTuru.IKISERLI_SAY_TEKSAYILAR) skor = 1;
        }
    }

    private void tanimlamalar() {
        random = new Random();
        //---------------------------TANIMLLAMALAR AŞAĞIDA--------------------------------------
        frm_harika = findViewById(R.id.frm_harika);
        tv_harika = findViewById(R.id.tv_harikametin);
        tv_skor = findViewById(R.id.tv_skor_say);
        tv_skor.setText(String.valueOf(skor));
        tv_sayisay_altbaslik = findViewById(R.id.tv_sayisay_altbaslik);
        altBasligiYaz();
        rakamDegeriBelirle();

        TextView tv_skor_sifirla = findViewById(R.id.tv_skor_sifirla_say);
        // Reset uses the same per-mode starting values as kayitliSkoruAl and rebuilds the whole
        // grid with numbers for the new start.
        tv_skor_sifirla.setOnClickListener(view -> {
            skor = 0;
            if (OYUNTURU == SecilenBolumTuru.GERIYE_DOGRU_SAY_BIR) skor = 100;
            else if (OYUNTURU == SecilenBolumTuru.IKISERLI_SAY_TEKSAYILAR) skor = 1;
            tv_skor.setText(String.valueOf(skor));
            rakamlariEkleyelim();//Alan yenilensin
        });
    }

    private void altBasligiYaz() {//hangi oyun tanımlanmışsa başlığı ona göre yazdırıyoruz
        // Posting defers setting the text until the view's queue runs it on the main thread.
        tv_sayisay_altbaslik.post(() -> {
            String metin = "";
            switch (OYUNTURU) {
                case BIRERLI_SAY:
                    metin = getString(R.string.say_birer);
                    break;
                case IKISERLI_SAY_CIFTSAYILAR:
                    metin = getString(R.string.say_ikiser_ciftsayilar);
                    break;
                case IKISERLI_SAY_TEKSAYILAR:
                    metin = getString(R.string.say_ikiser_teksayilar);
                    break;
                case BESERLI_SAY:
                    metin = getString(R.string.say_beser);
                    break;
                case ONARLI_SAY:
                    metin = getString(R.string.say_onar);
                    break;
                case GERIYE_DOGRU_SAY_BIR:
                    metin = getString(R.string.say_birer_geri);
                    break;
            }
            tv_sayisay_altbaslik.setText(metin);
        });
    }

    private void rakamDegeriBelirle() {
        switch (OYUNTURU) {
            case BIRERLI_SAY:
                rakamDegeri = 1;
                break;
            case IKISERLI_SAY_CIFTSAYILAR:
            case IKISERLI_SAY_TEKSAYILAR:
                rakamDegeri = 2;
                break;
            case BESERLI_SAY:
                rakamDegeri = 5;
                break;
            case ONARLI_SAY:
                rakamDegeri = 10;
                break;
            case GERIYE_DOGRU_SAY_BIR:
                rakamDegeri = -1;
                break;
        }
    }

    /**
     * Rebuilds the grid from scratch: it clears the container, creates 49 cells in seven
     * horizontal rows, records each one in daireler, fills their numbers, then reveals the
     * non-empty ones one at a time.
     */
    private void rakamlariEkleyelim() {
        FrameLayout frmdairelerinEnDisi = findViewById(R.id.frm_rakamlarin_en_disi);
        frmdairelerinEnDisi.removeAllViews();//önce var olan rakamları siliyoruz
        LinearLayout ll_ana = new LinearLayout(this);
        ll_ana.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams frmParamsAna = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frmParamsAna.setMargins(6, 6, 6, 6);
        LinearLayout.LayoutParams llParamsVertical = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        LinearLayout.LayoutParams llParamsHorizontal = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);

        // One main-thread handler schedules all of the staggered reveals below.
        Handler handler = new Handler(Looper.getMainLooper());
        Typeface typeface = ResourcesCompat.getFont(this, R.font.ubuntu_font);

        int say = 0;
        for (int i = 0; i < 7; i++) {
            LinearLayout llYatay = new LinearLayout(this);
            llYatay.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < 7; j++) {
                FrameLayout frm = new FrameLayout(this);
                frm.setBackgroundResource(R.drawable.h_z_p);
                // Ids run from 1 to 49 in row-major order, so birRakamaDokunuldu turns an id back
                // into an array index by subtracting 1. For example, row 2, column 3 gets id
                // 2*7+3+1 = 18.
                frm.setId(say + 1);
                TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER);
                tv.setTypeface(typeface);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The pixel unit matches getDimension returning pixels. Text shrinks from that
                    // size down to 6 in steps of 1.
                    tv.setAutoSizeTextTypeUniformWithConfiguration(6, (int) getResources().getDimension(R.dimen.rakam_text_size), 1, TypedValue.COMPLEX_UNIT_PX);
                } else {
                    // Compat call for devices below API 26, using the same size range and step.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, 6, (int) getResources().getDimension(R.dimen.rakam_text_size), 1, TypedValue.COMPLEX_UNIT_PX);
                }
                tv.setTextColor(getColor(R.color.tema_metin_harf_mor));
                tv.setText("4");
                frm.addView(tv, frmParamsAna);
                llYatay.addView(frm, llParamsHorizontal);

                rakamAlanisinifi.daireler[say] = new Frm_Daireler();
                rakamAlanisinifi.daireler[say].daire_id = frm.getId();
                rakamAlanisinifi.daireler[say].secildi = false;
                rakamAlanisinifi.daireler[say].frm_daireler_1_49 = frm;
                rakamAlanisinifi.daireler[say].rakami = 0;
                rakamAlanisinifi.daireler[say].gizlendimi = false;
                rakamAlanisinifi.daireler[say].frm_daireler_1_49.setVisibility(View.INVISIBLE);//rakamlar gizleniyor ki sonra tek tek çıksın
                rakamAlanisinifi.daireler[say].lyt_kat = llYatay;
                rakamAlanisinifi.daireler[say].tv_odalar_1_49 = tv;
                rakamAlanisinifi.daireler[say].tv_odalar_1_49.setText(String.valueOf(rakamAlanisinifi.daireler[say].rakami));

                frm.setOnClickListener(view -> birRakamaDokunuldu(frm.getId()));//en son olarak idleri ne ise onları tanımlıyoruz
                say++;
            }
            ll_ana.addView(llYatay, llParamsVertical);
        }
        frmdairelerinEnDisi.addView(ll_ana, frmParamsAna);

        if (skor <= 1 && OYUNTURU == SecilenBolumTuru.GERIYE_DOGRU_SAY_BIR) {//GERIYE_DOGRU oyununda sayı biterse başa dönüyoruz
            skor = 100;
            tv_skor.setText("100");
        }
        // Fixed value for a freshly built grid. Refills pick this value from the score in
        // yeniRakamlarEklensin.
        int boslukSayisi = 10;//	rakamlar kaçtan kaçar olacağı burada belirleniyor
        uygunRakamlariRastgeleTanimla(skor, boslukSayisi);

        //Burada Rakamlar Münferit Olarak aşağıdaki kod ile ekrana getiriliyor------------------------------
        for (int i = 0; i < rakamAlanisinifi.daireler.length; i++) {
            int finalI = i;
            // Each cell appears 50 ms after the one before it, starting after one second: cell 0
            // at 1000 ms and cell 48 at 1000 + 50*48 = 3400 ms. Cells marked gizlendimi, whose
            // number is 0, stay invisible.
            handler.postDelayed(() -> {
                if (!rakamAlanisinifi.daireler[finalI].gizlendimi)//eğer ki daire gizlenmemeli ise görünür halini aktifleştiriyoruz
                    rakamAlanisinifi.daireler[finalI].frm_daireler_1_49.setVisibility(View.VISIBLE);
            }, (50L * i + 1000L));
        }
    }

    /**
     * Asks the helper for the cell numbers, starting from ilksayi and using the mode's step, then
     * writes them into the cells in order. A value of 0 marks a cell as empty and hidden. The list
     * must hold at least 49 values, or get() throws.
     */
    private void uygunRakamlariRastgeleTanimla(int ilksayi, int boslukSayisi) {
        //burada random sayılar atandı
        List<Integer> dagi = yrdsnf.sayilariDaginikVer(ilksayi, boslukSayisi, TOPLAM_RAKAM_SAYISI, rakamDegeri);
        for (int say = 0; say < TOPLAM_RAKAM_SAYISI; say++) {
            rakamAlanisinifi.daireler[say].rakami = dagi.get(say);
            rakamAlanisinifi.daireler[say].gizlendimi = dagi.get(say) == 0;
            rakamAlanisinifi.daireler[say].tv_odalar_1_49.setText(String.valueOf(rakamAlanisinifi.daireler[say].rakami));
        }
    }

    private void birRakamaDokunuldu(int frmId) {
        // Relies on the id scheme set when the cells are built: id n maps to index n - 1.
        Frm_Daireler daire = rakamAlanisinifi.daireler[frmId - 1];//seçilen bir daireye ait require property leri daire değişkenine ata
        daire.secildi = !daire.secildi;//seçilme durumuna göre secildi yani boolean değişkenini pasifleştir aktifleştir
        //çünkü iki kez seçilirse seçim bozulmalı azalmalı
        if (daire.secildi) {//seçili ise rengi farklı olmalı
            daire.frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_g);
            yrdsnf.sesCal("sec");
        } else {//seçili değil ise normal arkaplanı olsun
            yrdsnf.sesCal("birak");
            daire.frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_p);
        }
        // Runs right after every toggle, so a selection is judged as soon as it is made.
        sonucKontroluYap();
    }

    /**
     * Checks only the first selected cell in array order against the expected number, then returns
     * after handling it. If no cell is selected, nothing happens. For example, with skor 10 in
     * ONARLI_SAY the expected value is 20.
     */
    private void sonucKontroluYap() {
        boolean dokunmaSonlansinTamam = false;
        int buSayi = (skor + rakamDegeri);//sırada beklenen sayı
        for (Frm_Daireler daire : rakamAlanisinifi.daireler) {
            if (daire.secildi) {
                int rakami = daire.rakami;
                if (rakami == buSayi) {//seçilen sayı sıradaki sayı ise doğru
                    dokunmaSonlansinTamam = true;
                }
                dokunmaSonlansinTamam(dokunmaSonlansinTamam);
                return;
            }
        }
    }

    /**
     * true hides and scores the selected cell. false clears the selection with an error effect and
     * plays the "y" sound.
     */
    private void dokunmaSonlansinTamam(boolean sonlandirmaliMi) {
        if (sonlandirmaliMi) {
            taslariGizlePasifle(true);//dokunmayı gizle ve pasifleştir
        } else {
            taslariGizlePasifle(false);
            yrdsnf.sesCal("y");
        }
    }


    /**
     * Every selected cell is deselected here, so no cell stays selected after a check.
     */
    private void taslariGizlePasifle(boolean gizlensinMi) {
        for (Frm_Daireler daire : rakamAlanisinifi.daireler) {
            if (daire.secildi) {
                daire.secildi = false;
                if (gizlensinMi) {
                    // The cell is hidden and marked after 200 ms, but the score rises at once, so
                    // a tap in between is already checked against the new expected number.
                    tv_skor.postDelayed(() -> {
                        yrdsnf.yildizSac(Sayisay.this, daire.frm_daireler_1_49, false);
                        daire.frm_daireler_1_49.setVisibility(View.INVISIBLE);//animasyona gerek yok küçülüp kaybolsun bu kadarı yeter
                        daire.gizlendimi = true;
                    }, 200);
                    skor += rakamDegeri;
                    tv_skor.setText(String.valueOf(skor));
                } else {
                    daire.frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_x);
                    yrdsnf.nesneyiTitrestir(daire.frm_daireler_1_49, false);
                    // The error background goes back to the normal one after one second.
                    tv_skor.postDelayed(() -> daire.frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_p), 1000);
                }
            }
        }
        if (gizlensinMi) {
            yrdsnf.sesCal("k");
            // This 300 ms delay is longer than the 200 ms hide above, so the last correct cell is
            // already marked gizlendimi when the grid is checked for emptiness.
            tv_skor.postDelayed(this::satirEklenecekmiKontrolEt, 300);
        }
    }

    /**
     * Counts hidden cells over all 49 indices (a*7+b runs from 0 to 48) and asks for a refill only
     * when every cell is hidden.
     */
    private void satirEklenecekmiKontrolEt() {
        //tüm daireler gizlendi ise yeni rakamlar eklensin
        int ardarda = 0;
        for (int a = 0; a < 7; a++) {
            for (int b = 0; b < 7; b++) {
                int index = a * 7 + b;
                if (rakamAlanisinifi.daireler[index].gizlendimi) {
                    ardarda++;
                }
            }
        }
        if (ardarda < TOPLAM_RAKAM_SAYISI) return;//gizli olanlar 49 dan az ise alan boşalmadı
        //eğer buraya kadar geldi ise artık sona gelmişiz ekran boşalmış
        yeniRakamlarEklensin();
    }

    /**
     * Refills the existing cells in place instead of rebuilding the views, using a spacing value
     * chosen from the score.
     */
    private void yeniRakamlarEklensin() {
        // Same backward-counting wrap as in rakamlariEkleyelim, plus a posted toast showing the
        // yenileniyor text.
        if (skor <= 1 && OYUNTURU == SecilenBolumTuru.GERIYE_DOGRU_SAY_BIR) {//GERIYE_DOGRU oyununda sayı biterse başa dönüyoruz
            skor = 100;
            tv_skor.setText("100");
            Handler h = new Handler(Looper.getMainLooper());
            h.post(() -> Toast.makeText(Sayisay.this, getString(R.string.yenileniyor), Toast.LENGTH_SHORT).show());
        }
        int boslukSayisi = 15;//	rakamlar kaçtan kaçar olacağı burada belirleniyor
        // Higher scores give a larger value: skor 35 gives 20, skor 150 gives 40, and 300 or more
        // gives 49. One of these branches always replaces the initial 15.
        if (skor < 20) boslukSayisi = 15;
        else if (skor < 50) boslukSayisi = 20;
        else if (skor < 101) boslukSayisi = 30;
        else if (skor < 200) boslukSayisi = 40;
        else if (skor < 300) boslukSayisi = 46;
        else boslukSayisi = 49;
        uygunRakamlariRastgeleTanimla(skor, boslukSayisi);

        //Burada Rakamlar Münferit Olarak aşağıdaki kod ile ekrana getiriliyor------------------------------
        int say = 0;
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < TOPLAM_RAKAM_SAYISI; i++) {
            say++;
            int finalSay = i;
            // say is raised before it is used, so cell 0 runs at 100 ms and cell 48 at 4900 ms.
            // Each cell is deselected and given the normal background, and only non-empty cells
            // are shown with the star effect.
            handler.postDelayed(() -> {
                rakamAlanisinifi.daireler[finalSay].secildi = false;
                rakamAlanisinifi.daireler[finalSay].frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_p);
                if (!rakamAlanisinifi.daireler[finalSay].gizlendimi) {
                    rakamAlanisinifi.daireler[finalSay].frm_daireler_1_49.setVisibility(View.VISIBLE);
                    yrdsnf.yildizSac(Sayisay.this, rakamAlanisinifi.daireler[finalSay].frm_daireler_1_49, false);
                }
            }, (100L * say));
        }
    }

    private void reklamlariYukle() {
        // When the stored flag reads true, the ad area is removed from the layout with GONE.
        // Otherwise a banner is requested.
        if (yrdsnf.default_reklam_oku(Sayisay.this)) {
            LinearLayout lyt_reklam = findViewById(R.id.lyt_reklam);
            lyt_reklam.setVisibility(View.GONE);
        } else bannerYukle();
    }

    private void bannerYukle() {
        AdView adView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
