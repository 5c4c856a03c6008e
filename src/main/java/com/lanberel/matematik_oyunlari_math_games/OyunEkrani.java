/*
 * Runs a 7×7 grid game in which the player taps digit tiles until their running sum reaches a
 * target. An exact hit removes the tapped tiles and scores, while an overshoot shakes them and
 * frees them again after two seconds. onCreate restores the saved target, score and ticks, finds
 * the views, then posts the grid build, which also reapplies saved digits and hidden flags. Each
 * tap goes birRakamaDokunuldu → sonucKontroluYap → dokunmaSonlansinTamam → taslariGizlePasifle,
 * which updates score and ticks and later refills any row that is left fully hidden. Five ticks
 * raise the target by one and widen the random digit range, and onPause saves state unless the
 * fixed-21 mode is on.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import java.util.Random;

public class OyunEkrani extends AppCompatActivity {
    FrameLayout frm_ana, frm_harika;
    TextView tv_hedef, tv_olusan, tv_skor, tv_harika;
    Random random;
    /**
     * Bounds passed to the helper's random digit call for new tiles. maksimumDegeriAyarla replaces
     * them as the target rises, and the initial 0 and 9 match its band for HEDEF up to 25.
     */
    private int MINIMUM_RASTGELE_SAYI = 0;
    private int MAKSIMUM_RASTGELE_SAYI = 9;
    /**
     * Counts exact hits in the current level and shows as filled ticks. It is reset to 0 once it
     * reaches BASARILISAYILMA_TIK_SAYISI, so it stays a valid iv_tikler index.
     */
    int BASARI_TIK_SAYACI = 0;
    /**
     * Static, so the value outlives one activity instance. kayitliHedefveSkoruAl overwrites it on
     * every create.
     */
    static int HEDEF = 15;
    static int BASARILISAYILMA_TIK_SAYISI = 5;
    /**
     * Sized by the tick count, and tanimlamalar fills all five slots from the layout.
     */
    ImageView[] iv_tikler = new ImageView[BASARILISAYILMA_TIK_SAYISI];
    RakamAlanisinifi rakamAlanisinifi;
    /**
     * Seven rows of seven tiles. Saved lists shorter than this are ignored.
     */
    private static final int TOPLAM_RAKAM_SAYISI = 49;
    /**
     * Grows by one per exact hit, however many tiles made up the sum.
     */
    int skor = 0;
    String str_ilkislem = "? + ... + ? = ";
    /**
     * When true, the target is fixed at 21, no state is read or saved, and the tick row is hidden.
     */
    public static boolean OYUN_TURU_SADECE_21 = false;
    YardimciSinif yrdsnf;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_oyun_ekrani);

        // The helper must exist before the saved target is read. That read must come before
        // tanimlamalar so the target, score and ticks it displays are the restored ones.
        yrdsnf = new YardimciSinif(this);
        kayitliHedefveSkoruAl();
        tanimlamalar();
        rakamAlanisinifi = new RakamAlanisinifi();
        // The tile array is created here, before the posted grid build fills it; tap handling and
        // onPause both index into it.
        rakamAlanisinifi.daireler = new Frm_Daireler[TOPLAM_RAKAM_SAYISI];
        // Building is posted to frm_ana's message queue, so it runs after onCreate returns.
        frm_ana.post(this::rakamlariEkleyelim);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!OYUN_TURU_SADECE_21) {
            // Passes the target, score, tick count and the whole tile holder to the helper. The
            // digits and hidden flags are read back on create through
            // kayitliRakamveGorunurlukleriUygula.
            yrdsnf.yaz_default_topla_verileri_serbest(String.valueOf(HEDEF), String.valueOf(skor), String.valueOf(BASARI_TIK_SAYACI), rakamAlanisinifi);
        }
    }

    private void kayitliHedefveSkoruAl() {
        // Fixed-21 mode ignores saved data, so score and ticks keep their field defaults.
        if (OYUN_TURU_SADECE_21) {
            HEDEF = 21;
            return;
        }
        String kayittekihedef = yrdsnf.oku_default_topla_verileri_serbest(KayitAdlari.HEDEF_SERBEST.name());
        // An empty saved target means there is no saved game, which starts at target 15. Score
        // and tick count are read only when a target was saved.
        if (!kayittekihedef.equals("")) {
            HEDEF = Integer.parseInt(kayittekihedef);
            String kayitlitoplam = yrdsnf.oku_default_topla_verileri_serbest(KayitAdlari.SKOR_SERBEST.name());
            String kayitlibasarilitiksayisi = yrdsnf.oku_default_topla_verileri_serbest(KayitAdlari.BASARILI_TIK_SERBEST.name());
            skor = Integer.parseInt(kayitlitoplam);
            BASARI_TIK_SAYACI = Integer.parseInt(kayitlibasarilitiksayisi);
            // A restored target also needs its digit range; for example, a saved 30 gives 0..15
            // instead of the default 0..9.
            maksimumDegeriAyarla();
        } else {
            HEDEF = 15;
        }
    }

    private void tanimlamalar() {
        random = new Random();

        frm_harika = findViewById(R.id.frm_harika);
        tv_harika = findViewById(R.id.tv_harikametin);

        tv_hedef = findViewById(R.id.tv_hedef);
        tv_hedef.setText(String.valueOf(HEDEF));
        tv_olusan = findViewById(R.id.tv_olusan);
        // Passing false skips counting selected tiles, which matters because the tile array does
        // not exist yet at this point.
        dokunulanHicYoksaOlusaniSifirla(false);
        tv_skor = findViewById(R.id.tv_skor);
        tv_skor.setText(String.valueOf(skor));
        iv_tikler[0] = findViewById(R.id.iv_tik_1);
        iv_tikler[1] = findViewById(R.id.iv_tik_2);
        iv_tikler[2] = findViewById(R.id.iv_tik_3);
        iv_tikler[3] = findViewById(R.id.iv_tik_4);
        iv_tikler[4] = findViewById(R.id.iv_tik_5);

        if (OYUN_TURU_SADECE_21) {
            LinearLayout lyt_tksz = findViewById(R.id.lyt_tikler);
            lyt_tksz.setVisibility(View.INVISIBLE);
        } else {
            // Restores filled ticks for the saved count; for example, a count of 3 fills the first
            // three icons.
            for (int i = 0; i < BASARI_TIK_SAYACI; i++) {
                iv_tikler[i].setImageResource(R.drawable.ic_tik);
            }
        }

        frm_ana = findViewById(R.id.frm_rakamlarin_en_disi);
    }


    private void rakamlariEkleyelim() {
        // Clears any previous grid before building the 49 tiles.
        frm_ana.removeAllViews();

        LinearLayout lyt_ana = new LinearLayout(this);
        lyt_ana.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams lyt_ana_params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Both row and tile params use weight 1, so the 7 rows share the height equally and the 7
        // tiles in a row share the width equally.
        LinearLayout.LayoutParams lyt_kat_ana_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1
        );

        LinearLayout.LayoutParams lyt_kat_odalar_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1
        );

        int indeks = 0;
        Handler handler = new Handler(Looper.getMainLooper());

        Typeface typeface = ResourcesCompat.getFont(this, R.font.ubuntu_font);

        for (int i = 0; i < 7; i++) { //7 katman
            LinearLayout lyt_kat = new LinearLayout(this);
            lyt_kat.setOrientation(LinearLayout.HORIZONTAL);

            for (int j = 0; j < 7; j++) { //7 oda

                FrameLayout frm_daire = new FrameLayout(this);
                frm_daire.setBackgroundResource(R.drawable.h_z_p);
                indeks++;
                // indeks is incremented first, so ids run from 1 to 49 and a tile's id minus one
                // is its array slot, which birRakamaDokunuldu relies on.
                frm_daire.setId(indeks);
                TextView tv_rakam = new TextView(this);
                tv_rakam.setGravity(Gravity.CENTER);
                tv_rakam.setTypeface(typeface);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Text shrinks uniformly from the rakam_text_size dimension down to 6 px, in 1
                    // px steps, to fit the tile. The compat call covers devices below API 26.
                    tv_rakam.setAutoSizeTextTypeUniformWithConfiguration(6, (int) getResources().getDimension(R.dimen.rakam_text_size), 1, TypedValue.COMPLEX_UNIT_PX);
                } else {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            tv_rakam, 6, (int) getResources().getDimension(R.dimen.rakam_text_size), 1, TypedValue.COMPLEX_UNIT_PX
                    );
                }

                tv_rakam.setTextColor(getColor(R.color.tema_metin_harf_mor));
                tv_rakam.setText("4");
                frm_daire.addView(tv_rakam, lyt_ana_params);
                lyt_kat.addView(frm_daire, lyt_kat_odalar_params);

                //frm doldurmaya basla
                rakamAlanisinifi.daireler[indeks - 1] = new Frm_Daireler();
                rakamAlanisinifi.daireler[indeks - 1].daire_id = frm_daire.getId();
                rakamAlanisinifi.daireler[indeks - 1].secildi = false;
                rakamAlanisinifi.daireler[indeks - 1].frm_daireler_1_49 = frm_daire;
                rakamAlanisinifi.daireler[indeks - 1].rakami = yrdsnf.rastgeleSayiVer(MINIMUM_RASTGELE_SAYI, MAKSIMUM_RASTGELE_SAYI);
                rakamAlanisinifi.daireler[indeks - 1].gizlendimi = false;
                // Tiles start invisible and are revealed one by one further down.
                rakamAlanisinifi.daireler[indeks - 1].frm_daireler_1_49.setVisibility(View.INVISIBLE);
                rakamAlanisinifi.daireler[indeks - 1].lyt_kat = lyt_kat;
                rakamAlanisinifi.daireler[indeks - 1].tv_odalar_1_49 = tv_rakam;
                rakamAlanisinifi.daireler[indeks - 1].tv_odalar_1_49.setText(String.valueOf(rakamAlanisinifi.daireler[indeks - 1].rakami));

                frm_daire.setOnClickListener(v -> {
                    birRakamaDokunuldu(frm_daire.getId());
                });
            }
            lyt_ana.addView(lyt_kat, lyt_kat_ana_params);
        }
        frm_ana.addView(lyt_ana, lyt_ana_params);

        // Saved digits overwrite the random ones before the reveal, and saved hidden flags keep
        // those tiles from being shown.
        kayitliRakamveGorunurlukleriUygula();

        //rakamlar sırayla görünsün
        for (int i = 0; i < rakamAlanisinifi.daireler.length; i++) {
            final int yenindeks = i;
            // Tile i appears at 1000 + i*50 ms, so in row order the first shows at 1 s and the
            // last (i = 48) at 3.4 s.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (!rakamAlanisinifi.daireler[yenindeks].gizlendimi) {
                        rakamAlanisinifi.daireler[yenindeks].frm_daireler_1_49.setVisibility(View.VISIBLE);
                    }
                }
            }, 1000 + i * 50);
        }
    }

    private void kayitliRakamveGorunurlukleriUygula() {
        if (OYUN_TURU_SADECE_21) return;
        // Both lists hold one ';'-separated entry per tile. An empty read splits into a single
        // empty entry, which fails the length check below, so the random digits stay.
        String[] kayitliRakamlar = yrdsnf.oku_default_topla_verileri_serbest(KayitAdlari.RAKAMLAR_SERBEST.name()).split(";");
        String[] kayitliGorunurlukler = yrdsnf.oku_default_topla_verileri_serbest(KayitAdlari.GORUNURLUK_SERBEST.name()).split(";");

        if (!(kayitliRakamlar.length < TOPLAM_RAKAM_SAYISI) && !(kayitliGorunurlukler.length < TOPLAM_RAKAM_SAYISI)) {

            for (int sayac = 0; sayac < TOPLAM_RAKAM_SAYISI; sayac++) {
                rakamAlanisinifi.daireler[sayac].rakami = Integer.parseInt(kayitliRakamlar[sayac]);
                // An entry of "1" marks a tile as hidden; any other value shows it.
                rakamAlanisinifi.daireler[sayac].gizlendimi = kayitliGorunurlukler[sayac].equals("1");
                rakamAlanisinifi.daireler[sayac].tv_odalar_1_49.setText(String.valueOf(rakamAlanisinifi.daireler[sayac].rakami));
            }
        }
    }

    private void birRakamaDokunuldu(int frm_id) {
        // Hidden tiles ignore taps. This covers tiles already scored and overshot tiles during
        // their two-second penalty.
        if (rakamAlanisinifi.daireler[frm_id - 1].gizlendimi) {
            return;//gizli halindeki rakam, işlemsiz :)
        }

        rakamAlanisinifi.daireler[frm_id - 1].secildi = !rakamAlanisinifi.daireler[frm_id - 1].secildi;
        if (rakamAlanisinifi.daireler[frm_id - 1].secildi) {
            rakamAlanisinifi.daireler[frm_id - 1].frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_g);
            yrdsnf.sesCal("sec");
        } else {
            yrdsnf.sesCal("birak");
            rakamAlanisinifi.daireler[frm_id - 1].frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_p);
            // After a deselect, the formula placeholder returns only if no tile is still selected;
            // if any are, sonucKontroluYap then rewrites the sum.
            dokunulanHicYoksaOlusaniSifirla(true);
        }

        sonucKontroluYap();
    }

    private void dokunulanHicYoksaOlusaniSifirla(boolean kontrolluolsunmu) {
        tv_olusan.setTextColor(Color.GRAY);
        // With true, it counts selected tiles and resets only when none are selected; with false,
        // it resets at once. For HEDEF 15 the text becomes "? + ... + ? = 15".
        if (kontrolluolsunmu) {
            int sayac = 0;
            for (Frm_Daireler n : rakamAlanisinifi.daireler) {
                if (n.secildi) {
                    sayac++;
                }
            }

            if (sayac < 1) {
                String formul = str_ilkislem + HEDEF;
                tv_olusan.setText(formul);
            }
        } else {
            String formul = str_ilkislem + HEDEF;
            tv_olusan.setText(formul);
        }
    }

    private void sonucKontroluYap() {
        // Sums selected digits in grid order, updating the text at each step, and stops at the
        // first partial sum that reaches the target. For HEDEF 15, selected 7 and 8 give 15 and a
        // hit, while 9 and 8 give 17 and a miss. With nothing selected, the text is left as it is.
        int kapsamlisayi = 0;
        for (Frm_Daireler n : rakamAlanisinifi.daireler) {
            if (n.secildi) {
                kapsamlisayi += n.rakami;
                tv_olusan.setTextColor(Color.WHITE);
                tv_olusan.setText(String.valueOf(kapsamlisayi));
                if (kapsamlisayi >= HEDEF) {
                    dokunmaSonlansinTamam(kapsamlisayi == HEDEF);
                    return;
                }
            }
        }
    }

    private void dokunmaSonlansinTamam(boolean sonlandirmaliMi) {
        // The formula placeholder is restored before either outcome.
        dokunulanHicYoksaOlusaniSifirla(false);

        if (sonlandirmaliMi) {//hedef ile oluşan aynı ise

            taslariGizlePasifle(true);

            tv_harika.setText(String.valueOf(HEDEF));
            frm_harika.setBackgroundResource(R.drawable.isimlik_a);
            yrdsnf.harikaGoster(frm_harika);

        } else {
            taslariGizlePasifle(false);

            tv_harika.setText("X");
            frm_harika.setBackgroundResource(R.drawable.isimlik);
            yrdsnf.maalesefGoster(frm_harika);

            yrdsnf.sesCal("y");
        }


    }

    private void taslariGizlePasifle(boolean gizlensinMi) {
        // Marks every selected tile hidden at once, so no tap can reach it while its removal or
        // penalty animation is pending.
        for (Frm_Daireler n : rakamAlanisinifi.daireler) {
            if (n.secildi) {
                n.gizlendimi = true;
            }
        }

        // A one-element array holds the running delay step so the scheduled tasks can read it. It
        // starts at 1 and is raised before each tile, so the first tile goes at 400 ms and the
        // next at 600 ms.
        int[] sira = {1};
        int sayac = 0;
        for (Frm_Daireler n : rakamAlanisinifi.daireler) {


            if (n.secildi) {

                sira[0] = sira[0] + 1;
                n.secildi = false;


                if (gizlensinMi) {

                    tv_olusan.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            yrdsnf.yildizSac(OyunEkrani.this, n.frm_daireler_1_49, false);
                            n.frm_daireler_1_49.setVisibility(View.INVISIBLE);
                            n.gizlendimi = true;
                        }
                    }, sira[0] * 200);

                    // Any hit counts as 1, so score and ticks rise by one per hit, not per tile.
                    sayac = 1;
                } else {
                    // On a miss, each tile turns to the h_z_x background and shakes. After 2 s it
                    // returns to h_z_p and becomes tappable again.
                    n.frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_x);
                    yrdsnf.nesneyiTitrestir(n.frm_daireler_1_49, false);
                    tv_olusan.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            n.frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_p);
                            n.gizlendimi = false;
                        }
                    }, 2000);
                }
            }

        }
        if (sayac > 0) {
            skor += sayac;
            tv_skor.setText(String.valueOf(skor));
            if (!OYUN_TURU_SADECE_21) {
                // The tick is drawn before the level check, which may reset the counter to 0 after
                // the fifth tick.
                BASARI_TIK_SAYACI += 1;
                iv_tikler[BASARI_TIK_SAYACI - 1].setImageResource(R.drawable.ic_tik);
                bolumGecildimiKontroluYap();
            }
        }

        if (gizlensinMi) {
            yrdsnf.sesCal("k");
            // Runs 500 ms after the last tile disappears. With two tiles, sira ends at 3, the
            // tiles go at 400 and 600 ms, and the row check runs at 1100 ms.
            tv_olusan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    satirEklenecekmiKontrolEt();
                }
            }, 500 + sira[0] * 200);
        }
    }

    private void satirEklenecekmiKontrolEt() {
        int indeks = 0;
        // A row is refilled only when all 7 of its tiles are hidden. After the inner loop, indeks
        // is the row's last slot, so row 2 gives 20 and yeniRakamlarEklensin(21) refills slots
        // 14..20.
        for (int i = 0; i < 7; i++) {//kat sayısı 7
            int sayac = 0;
            for (int j = 0; j < 7; j++) {//oda sayısı 7
                indeks = i * 7 + j;
                if (rakamAlanisinifi.daireler[indeks].gizlendimi) {
                    sayac++;
                }
            }

            if (sayac == 7) {
                yeniRakamlarEklensin(indeks + 1);
            }

        }


    }

    private void yeniRakamlarEklensin(int buyukindeks) {

        Log.i("buyukindeks", "indeks: " + buyukindeks);

        Handler handler = new Handler(Looper.getMainLooper());
        // Refills the 7 slots just below buyukindeks, one every 300 ms (from 300 to 2100 ms), with
        // digits from the current range and cleared flags.
        int azalt = buyukindeks - 7;
        int rr = 0;
        for (int i = azalt; i < buyukindeks; i++) {
            rr++;
            final int yeniindeks = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rakamAlanisinifi.daireler[yeniindeks].rakami = yrdsnf.rastgeleSayiVer(MINIMUM_RASTGELE_SAYI, MAKSIMUM_RASTGELE_SAYI);
                    rakamAlanisinifi.daireler[yeniindeks].tv_odalar_1_49.setText(String.valueOf(rakamAlanisinifi.daireler[yeniindeks].rakami));
                    rakamAlanisinifi.daireler[yeniindeks].gizlendimi = false;
                    rakamAlanisinifi.daireler[yeniindeks].secildi = false;
                    rakamAlanisinifi.daireler[yeniindeks].frm_daireler_1_49.setBackgroundResource(R.drawable.h_z_p);
                    rakamAlanisinifi.daireler[yeniindeks].frm_daireler_1_49.setVisibility(View.VISIBLE);
                    yrdsnf.yildizSac(OyunEkrani.this, rakamAlanisinifi.daireler[yeniindeks].frm_daireler_1_49, false);
                }
            }, 300 * rr);


        }
    }

    private void bolumGecildimiKontroluYap() {
        // Returns until the fifth tick. Then the counter resets and the five icons turn to ic_x at
        // 400, 800, up to 2000 ms.
        if (BASARI_TIK_SAYACI < BASARILISAYILMA_TIK_SAYISI) {
            return;
        }

        BASARI_TIK_SAYACI = 0;
        int sayac = 1;
        for (ImageView n : iv_tikler) {

            tv_olusan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    n.setImageResource(R.drawable.ic_x);
                }
            }, sayac * 400);
            sayac++;
        }

        hedefiArtiralim();
    }

    private void hedefiArtiralim() {
        // Fixed-21 mode keeps its target.
        if (OYUN_TURU_SADECE_21) return;
        // Raising the target also re-picks the digit range, so going from 25 to 26 moves new
        // digits from 0..9 to 0..15.
        HEDEF += 1;
        tv_hedef.setText(String.valueOf(HEDEF));
        maksimumDegeriAyarla();
        yrdsnf.bolumyildiziSac(this, tv_hedef, false);
        yrdsnf.nesneyiTitrestir(tv_hedef, true);
        dokunulanHicYoksaOlusaniSifirla(false);
    }

    /**
     * Picks the random digit range from the current target, for example HEDEF 26 gives 0..15 and
     * HEDEF 600 gives 9..300. It is called when a saved target is read and when the target rises.
     */
    private void maksimumDegeriAyarla() {
        // Bands are checked from the lowest up, so the boundaries matter: 25 still gives 0..9, 40
        // gives 0..35, and 10000 or more gives 999..9000.
        if (HEDEF <= 25) { // 0-9
            MINIMUM_RASTGELE_SAYI = 0;
            MAKSIMUM_RASTGELE_SAYI = 9;
        } else if (HEDEF < 40) {//0-15
            MINIMUM_RASTGELE_SAYI = 0;
            MAKSIMUM_RASTGELE_SAYI = 15;
        } else if (HEDEF < 75) {//0-35
            MINIMUM_RASTGELE_SAYI = 0;
            MAKSIMUM_RASTGELE_SAYI = 35;
        } else if (HEDEF < 100) {//0-40
            MINIMUM_RASTGELE_SAYI = 0;
            MAKSIMUM_RASTGELE_SAYI = 40;
        } else if (HEDEF < 150) {//0-50
            MINIMUM_RASTGELE_SAYI = 0;
            MAKSIMUM_RASTGELE_SAYI = 50;


        } else if (HEDEF < 250) {//0-90
            MINIMUM_RASTGELE_SAYI = 0;
            MAKSIMUM_RASTGELE_SAYI = 90;


        } else if (HEDEF < 500) {//9-100
            MINIMUM_RASTGELE_SAYI = 9;
            MAKSIMUM_RASTGELE_SAYI = 100;


        } else if (HEDEF < 1000) {//9-300
            MINIMUM_RASTGELE_SAYI = 9;
            MAKSIMUM_RASTGELE_SAYI = 300;


        } else if (HEDEF < 10000) {//99-5000
            MINIMUM_RASTGELE_SAYI = 99;
            MAKSIMUM_RASTGELE_SAYI = 5000;
        } else {//999-9000
            MINIMUM_RASTGELE_SAYI = 999;
            MAKSIMUM_RASTGELE_SAYI = 9000;
        }
    }

}
