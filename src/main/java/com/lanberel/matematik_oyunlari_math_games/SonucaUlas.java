/*
 * Runs a math puzzle screen in which the player is shown only a result and must build the
 * operation that produces it, by dragging number tiles into the two outer boxes and an operator
 * tile into the middle box. soruGelsin gets an "expression;result" string from yrdsnfdortislem,
 * keeps its parts as the correct answer and passes them to dogruCevabiveDigerSecenekleriAyarla.
 * That method mixes the correct numbers with distractors, and kutularinHepsiniYerlerineKoy then
 * rebuilds every box on a later main-thread pass. Dragging swaps texts between views whose tags
 * match. The confirm button scores the three boxes and moves the stored level up or down.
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
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SonucaUlas extends AppCompatActivity implements View.OnTouchListener, View.OnDragListener {
    /**
     * True between onStart and onStop; each delayed callback checks it so no UI work or level
     * change happens while the screen is stopped.
     */
    private boolean aktif;
    /**
     * True from a right answer until its delayed step runs; confirm taps are ignored meanwhile.
     */
    private boolean sonrakiSoruBekleniyor;

    YardimciSinif yrdsnf;
    YardimciSinifDortislem yrdsnfdortislem;

    LinearLayout lyt_soru_bolumu, lyt_secenekler_ust, lyt_secenekler_alt;
    LinearLayout lyt_simgeler;
    TextView tv_simge_toplama,tv_simge_cikarma, tv_simge_carpma, tv_simge_bolme;
    TextView tv_islemincevabi;
    FrameLayout frm_harika; TextView tv_harika;

    List<Integer> GOSTERILECEK_RAKAMLAR_LISTESI;
    String DOGRUCEVAP_ILK_RAKAM = "-1";
    String DOGRUCEVAP_IKINCI_RAKAM = "-1";
    String DOGRUCEVAP_ISLEM_SIMGESI = "-1";
    /**
     * Target result of the current question, parsed in soruGelsin; stays -1 until the first
     * question is built.
     */
    private int BUISLEMINDOGRUCEVABI = -1;
    /**
     * Random 0..3 from dogruCevabiveDigerSecenekleriAyarla: 1 prefills the first number, 2 the
     * second number, 3 the operator, and 0 prefills nothing.
     */
    int SABIT_KALAN_KUTU;
    TextView tv_onay,tv_sil;

    int seviye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sonuca_ulas);

        aktif = true;
        yrdsnf = new YardimciSinif(SonucaUlas.this);
        yrdsnfdortislem = new YardimciSinifDortislem(SonucaUlas.this);

        // Views must be looked up before soruGelsin, which writes to tv_islemincevabi and the box
        // rows.
        nesneleriAyarla();
        soruGelsin();

        reklamlariYukle();
    }//oncreate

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

    private void nesneleriAyarla() {
        lyt_soru_bolumu = findViewById(R.id.lyt_sorubolumu);
        lyt_secenekler_ust = findViewById(R.id.lyt_secenek_ust);
        lyt_secenekler_alt = findViewById(R.id.lyt_secenek_alt);

        lyt_simgeler = findViewById(R.id.lyt_sonucaulas_simge_dis);
        tv_simge_toplama = findViewById(R.id.tv_sonucaulas_simge_toplama);
        tv_simge_cikarma = findViewById(R.id.tv_sonucaulas_simge_cikarma);
        tv_simge_carpma = findViewById(R.id.tv_sonucaulas_simge_carpma);
        tv_simge_bolme = findViewById(R.id.tv_sonucaulas_simge_bolme);

        tv_simge_toplama.setTag("simge");
        tv_simge_cikarma.setTag("simge");
        tv_simge_carpma.setTag("simge");
        tv_simge_bolme.setTag("simge");

        tv_simge_toplama.setOnTouchListener(this);
        tv_simge_toplama.setOnDragListener(this);
        tv_simge_cikarma.setOnTouchListener(this);
        tv_simge_cikarma.setOnDragListener(this);
        tv_simge_carpma.setOnTouchListener(this);
        tv_simge_carpma.setOnDragListener(this);
        tv_simge_bolme.setOnTouchListener(this);
        tv_simge_bolme.setOnDragListener(this);

        tv_islemincevabi = findViewById(R.id.tv_sonucaulas_isleminsonucu);

        frm_harika = findViewById(R.id.frm_harika);
        tv_harika = findViewById(R.id.tv_harikametin);

        tv_onay= findViewById(R.id.tv_onayla_sonucaulas);
        tv_onay.setOnClickListener((View v)->{
            sonucuKontrolEt();
        });//onclick

        tv_sil= findViewById(R.id.tv_kutu_sifirla_sonucaulas);
        tv_sil.setOnClickListener((View v)-> {
            // Passing false rebuilds the boxes from the same tile list, which clears what the
            // player placed, but skips the star effect on the operator tiles.
            kutularinHepsiniYerlerineKoy(false);
        });//onclick
    }//end method


    private void sonucuKontrolEt(){
        // A second confirm during the two-second wait would raise the level again and queue
        // another question.
        if (sonrakiSoruBekleniyor) return;
        TextView tv_0index,tv_1index,tv_2index;
        tv_0index = (TextView)lyt_soru_bolumu.getChildAt(0);
        tv_1index =  (TextView)lyt_soru_bolumu.getChildAt(1);

        tv_2index = (TextView)lyt_soru_bolumu.getChildAt(2);

        // Arguments go in the order first number (child 0), second number (child 2), operator
        // (child 1), then the expected result; empty boxes are passed as empty strings.
        boolean cevapDogrumu =  yrdsnfdortislem.islemveSonucuDogrumu(tv_0index.getText().toString(),tv_2index.getText().toString(),tv_1index.getText().toString(),BUISLEMINDOGRUCEVABI);

         if (cevapDogrumu){
            if (!aktif)return;//activite ekran kapanmis

             yrdsnf.bolumyildiziSac(SonucaUlas.this,tv_islemincevabi,true);

             tv_harika.setText(getString(R.string.cevap_dogru));
             frm_harika.setBackgroundResource(R.drawable.isimlik_a);
             yrdsnf.harikaGoster(frm_harika);

             sonrakiSoruBekleniyor = true;
             // After 2000 ms the flag is cleared before the aktif check, so confirming works again
             // even if the screen was stopped meanwhile.
             new Handler(Looper.getMainLooper()).postDelayed(()->{
                 sonrakiSoruBekleniyor = false;
                 if (!aktif)return;

                 seviye++;
                 // The level is saved under the current operation's key so kayitliSeviye reads it
                 // back for the next question.
                 yrdsnf.yaz_default_dortislem_seviye(seviye , String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM)); //int seviye,String islem
                 soruGelsin();

             },2_000);
         }else{
             yrdsnf.sesCal("y");

             tv_harika.setText(getString(R.string.cevap_yanlis));
             frm_harika.setBackgroundResource(R.drawable.isimlik);
             yrdsnf.harikaGoster(frm_harika);

             // A wrong answer lowers the level by one with a floor of 1, e.g. 1 stays 1 and 4
             // becomes 3.
             seviye--;
             if(seviye < 1)seviye =  1 ;
             yrdsnf.yaz_default_dortislem_seviye(seviye , String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM)); //int seviye,String islem
         }
    }//end method


    private void kayitliSeviye(){
        // With EKRANDAKIISLEM at 0 the in-memory seviye is kept unchanged, starting from the
        // field's default of 0.
        if (YardimciSinifDortislem.EKRANDAKIISLEM == 0) return;

        seviye = yrdsnf.oku_default_dortislem_seviye(String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM));
        switch (YardimciSinifDortislem.EKRANDAKIISLEM){
            case 1:getString(R.string.simge_toplama); break;
            case 2:getString(R.string.simge_cikarma); break;
            case 3:getString(R.string.simge_carpma); break;
            case 4:getString(R.string.simge_bolme); break;

        }//case
    }//end method

    private void soruGelsin(){
        GOSTERILECEK_RAKAMLAR_LISTESI = null;

        // The question is requested with the level held before kayitliSeviye runs; element [0] is
        // the expression text and [1] the result.
        String islemsonucrakamlarisimge[] = yrdsnfdortislem.birIslemGelsin(seviye , 1, StatiklerSnf.ISLEMLER).split(";");  //[0]- ekranda yazacak islem  [1]-sonuc

        // Loading the stored level here affects the next request, not the one just made.
        kayitliSeviye();

        BUISLEMINDOGRUCEVABI = Integer.parseInt(islemsonucrakamlarisimge[1]);
        String sonuc = getString(R.string.simge_esittir) + "  " + islemsonucrakamlarisimge[1];
        tv_islemincevabi.setText(sonuc);

        Log.i("islemsonucu" , "sonuç: " + BUISLEMINDOGRUCEVABI);


       // The expression is expected as three space-separated parts, e.g. "5 + 3" gives first 5,
       // operator +, second 3.
       String[] islemRakamSimge = islemsonucrakamlarisimge[0].split(" ");
       String ilkRakam   = islemRakamSimge[0];
       String ikinciRakam = islemRakamSimge[2];
       String islemSimgesi = islemRakamSimge[1];

            DOGRUCEVAP_ILK_RAKAM = ilkRakam;
            DOGRUCEVAP_IKINCI_RAKAM = ikinciRakam;
            DOGRUCEVAP_ISLEM_SIMGESI = islemSimgesi;

        dogruCevabiveDigerSecenekleriAyarla( ilkRakam, ikinciRakam, islemSimgesi);
    }//end method

    private void dogruCevabiveDigerSecenekleriAyarla(String dogruCevapIlkRakam , String dogruCevapIkinciRakam ,String dogruCevapIslemSimgesi){
        // The returned list must accept add, because extra values are appended to it below.
        List<Integer> digerSecenekler = yrdsnfdortislem.sonucaUlasSecenekleriGetir(dogruCevapIlkRakam,dogruCevapIkinciRakam,dogruCevapIslemSimgesi, BUISLEMINDOGRUCEVABI);
        // With fewer than 7 distractors, three derived values are added; for first 5 and second 3
        // these are 18, 12 and 6.
        if (digerSecenekler.size() < 7){
            digerSecenekler.add(Integer.parseInt(dogruCevapIlkRakam) + 13);
            digerSecenekler.add(Integer.parseInt(dogruCevapIlkRakam) + 7);
            digerSecenekler.add(Integer.parseInt(dogruCevapIkinciRakam) + 3);
        }
        // Shuffling before the cap picks a random subset of at most 7 distractors.
        Collections.shuffle(digerSecenekler);
        List<Integer> siralanacakListe = new ArrayList<>();

        siralanacakListe.add(Integer.parseInt( dogruCevapIlkRakam));
        siralanacakListe.add(Integer.parseInt(dogruCevapIkinciRakam));

        // sayac runs 1..7, so at most 7 distractors join the two correct numbers, giving at most 9
        // tiles.
        int sayac = 1;
        for (Integer deger : digerSecenekler){
            if(sayac > 7)break;
            siralanacakListe.add(deger);
            sayac++;
        }


        Collections.shuffle(siralanacakListe);
        GOSTERILECEK_RAKAMLAR_LISTESI = siralanacakListe;

        // Rolled after the tiles are ready so each new question may prefill a different box.
        SABIT_KALAN_KUTU = new Random().nextInt(4);

        kutularinHepsiniYerlerineKoy(true);
    }//end method

    private void kutularinHepsiniYerlerineKoy(boolean tekrarligi){
        if (!aktif)return;//activite ekran kapanmis
        // A null list means no question has been built yet, so there is nothing to rebuild.
        if(GOSTERILECEK_RAKAMLAR_LISTESI == null)return;

        // The rebuild is posted because altRakamKutulari divides the row width, and getWidth
        // returns 0 before the view is laid out.
        lyt_soru_bolumu.post(() -> {
            soruRakamKutulari();
            altRakamKutulari(GOSTERILECEK_RAKAMLAR_LISTESI);

            islemSimgelerininSurukleBirakOlayiniTanimlayalim();

            //sabit kalan kutu var ise , diger rakamlar , onlara yerlestirilen-i ayarla
            TextView tv;
            if (SABIT_KALAN_KUTU == 1) { //ilk rakam
               tv = (TextView) lyt_soru_bolumu.getChildAt(0);
               tv.setText(DOGRUCEVAP_ILK_RAKAM);
               // The "sabit" tag matches no dragged tile's "rakam" or "simge" tag, so onDrag
               // rejects every drop on this box and it keeps the given value.
               tv.setTag("sabit");
               tv.setTextColor(Color.CYAN);
            } else if (SABIT_KALAN_KUTU == 2) { //ikinci rakam
                tv = (TextView) lyt_soru_bolumu.getChildAt(2);
                tv.setText(DOGRUCEVAP_IKINCI_RAKAM);
                tv.setTag("sabit");
                tv.setTextColor(Color.CYAN);
            } else if (SABIT_KALAN_KUTU == 3) { //islem simgesi
                tv = (TextView) lyt_soru_bolumu.getChildAt(1);
                tv.setText(DOGRUCEVAP_ISLEM_SIMGESI);
                tv.setTag("sabit");
                tv.setTextColor(Color.CYAN);
            }//e-if


        }); //post

        if (tekrarligi) {
            // Counts the operator row's children as they are now; each delayed callback looks its
            // child up only when it runs, 50, 100, 150, 200 ms later.
            for (int i = 0; i < lyt_simgeler.getChildCount(); i++) {
                int simgeIndex = i;
                lyt_simgeler.postDelayed(() -> {
                    if (!aktif)return;//activite ekran kapanmis
                    yrdsnf.yildizSac(SonucaUlas.this,lyt_simgeler.getChildAt(simgeIndex), false);
                },(i+1)*50);
            }//for
        }//e-if
    }//end method

    /**
     * Clears both option rows and adds one white "rakam" tile per value, the first four in the
     * upper row and the rest in the lower row.
     */
    public void altRakamKutulari(List<Integer> listemiz){
        lyt_secenekler_ust.removeAllViews();
        lyt_secenekler_alt.removeAllViews();

        Typeface ubuntufont = ResourcesCompat.getFont(SonucaUlas.this, R.font.ubuntu_font);

        // Each tile gets a sixth of the upper row's width, e.g. 600 px gives 100 px tiles; one
        // params object is shared by all tiles.
        int width = lyt_secenekler_ust.getWidth() / 6; //her kutu this kadar genislikte

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width ,  LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(6,6,6,6);
        int sayac = 1;
        for (int i = 0; i < listemiz.size(); i++) {

            TextView tv = new TextView(SonucaUlas.this);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.incecercevebeyaz);
            String deger = listemiz.get(i)+"";
            tv.setText(deger);
            tv.setTypeface(ubuntufont);
            tv.setTag("rakam");

            // On API 26 and above the platform auto-size method is used; older devices go through
            // TextViewCompat with the same 6 px to rakam_text_size range in 1 px steps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                tv.setAutoSizeTextTypeUniformWithConfiguration(6 , (int) getResources().getDimension(R.dimen.rakam_text_size) ,  1 ,TypedValue.COMPLEX_UNIT_PX);
            }else{
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, 6, (int) getResources().getDimension(R.dimen.rakam_text_size), 1 , TypedValue.COMPLEX_UNIT_PX);
            }
            tv.setLayoutParams(layoutParams);
            tv.setGravity(Gravity.CENTER);

            // sayac starts at 1, so tiles 1 to 4 go to the upper row and tiles 5 to 9 to the lower
            // row.
            if (sayac < 5) {// yukaridan 4 tane
                lyt_secenekler_ust.addView(tv);
            } else {
                lyt_secenekler_alt.addView(tv);
            }
            tv.setOnTouchListener(this);
            tv.setOnDragListener(this);

            sayac++;
        }//for

    }//end method

    /**
     * Replaces the answer row with three empty boxes: two white "rakam" boxes for numbers around a
     * yellow "simge" box for the operator.
     */
    public void soruRakamKutulari(){
        lyt_soru_bolumu.removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.sonucaulas_secenek_kutulari_gensiligi), LinearLayout.LayoutParams.MATCH_PARENT);
        Typeface ubuntufont = ResourcesCompat.getFont(SonucaUlas.this, R.font.ubuntu_font);

        for (int i = 0; i < 3; i++) { //3 tane koyacaz ilk-sari-ikinci
            TextView tv = new TextView(SonucaUlas.this);
            tv.setTextColor(Color.WHITE);
            tv.setText("");
            tv.setTypeface(ubuntufont);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                tv.setAutoSizeTextTypeUniformWithConfiguration(6 , (int) getResources().getDimension(R.dimen.rakam_text_size) ,  1 ,TypedValue.COMPLEX_UNIT_PX);
            }else{
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, 6, (int) getResources().getDimension(R.dimen.rakam_text_size), 1 , TypedValue.COMPLEX_UNIT_PX);
            }

                // The middle box's tag limits drops on it to operator tiles, and the outer boxes
                // accept only number tiles.
                if (i == 1) { //sari kutu-simge olacak
                    tv.setTag("simge");
                    tv.setBackgroundResource(R.drawable.incecercevesari);
                    tv.setTextColor(getColor(R.color.sari_mat));

                    LinearLayout.LayoutParams layoutParamsSimge = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.sonucaulas_secenek_kutulari_gensiligi), LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParamsSimge.setMargins(8, 8, 8, 8);
                    tv.setLayoutParams(layoutParamsSimge);
                } else {
                    tv.setTag("rakam");
                    tv.setBackgroundResource(R.drawable.incecercevebeyaz);
                    layoutParams.setMargins(0,0,0,0);
                    tv.setLayoutParams(layoutParams);
                }
            tv.setGravity(Gravity.CENTER);
            tv.setOnTouchListener(this);
            tv.setOnDragListener(this);
            lyt_soru_bolumu.addView(tv);
        }//for
    }//end method

    /**
     * Recreates the four operator tiles in the order plus, minus, times, divide, each tagged
     * "simge" so it can only swap with the operator box.
     */
    private void islemSimgelerininSurukleBirakOlayiniTanimlayalim(){
        lyt_simgeler.removeAllViews();
        String simgeler[] = {getString(R.string.simge_toplama),getString(R.string.simge_cikarma),getString(R.string.simge_carpma),getString(R.string.simge_bolme)};

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.sonucaulas_secenek_kutulari_gensiligi), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(6,6,6,6);
        Typeface ubuntufont = ResourcesCompat.getFont(SonucaUlas.this, R.font.ubuntu_font);

        for (int i = 0; i < 4; i++) {
            TextView tv = new TextView(SonucaUlas.this);
            tv.setTextColor(getColor(R.color.sari_mat));
            tv.setText(simgeler[i]);
            tv.setBackgroundResource(R.drawable.incecercevesari);
            tv.setTypeface(ubuntufont);
            tv.setTag("simge");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                tv.setAutoSizeTextTypeUniformWithConfiguration(6 , (int) getResources().getDimension(R.dimen.rakam_text_size) ,  1 ,TypedValue.COMPLEX_UNIT_PX);
            }else{
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, 6, (int) getResources().getDimension(R.dimen.rakam_text_size), 1 , TypedValue.COMPLEX_UNIT_PX);
            }

            tv.setLayoutParams(layoutParams);
            tv.setGravity(Gravity.CENTER);
            tv.setOnTouchListener(this);
            tv.setOnDragListener(this);

            lyt_simgeler.addView(tv);
        }//for
    }//end method

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch-down starts a drag that carries the touched view itself as local state, which
        // onDrag reads back as the source.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View.DragShadowBuilder gölge = new View.DragShadowBuilder(v);
            v.startDrag(null, gölge, v, 1);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for every event keeps this view receiving drag events; only the drop is
        // acted on.
        if (event.getAction() == DragEvent.ACTION_DROP) {

            View v_birakilan = (View) event.getLocalState();

            // Dropping onto a view with a different tag is ignored, which keeps numbers out of the
            // operator box and blocks the prefilled "sabit" box.
            if(!v.getTag().toString().equals(v_birakilan.getTag().toString())){ //tag leri uyumsuz
                return true;
            }
            TextView tvkaynak = (TextView) v_birakilan;
            TextView tvhedef = (TextView) v;

            // Tiles never move; the source and target swap texts, so dropping a number into an
            // empty box leaves the source tile blank.
            String gecici = tvkaynak.getText().toString();
            tvkaynak.setText(tvhedef.getText().toString());
            tvhedef.setText(gecici);

            yrdsnf.sesCal("birak");
        }
        return true;
    }


    private void reklamlariYukle(){
        // When yrdsnf.default_reklam_oku returns true the whole ad container is hidden and no
        // banner request is made.
        if (yrdsnf.default_reklam_oku(SonucaUlas.this)){
            LinearLayout reklamToplu = findViewById(R.id.lyt_reklam);
            reklamToplu.setVisibility(View.GONE);
        }else{
            bannerYukle();
        }
    }

    private void bannerYukle() {
        AdView reklam = findViewById(R.id.adView);
        AdRequest reklamIstek = new AdRequest.Builder().build();
        reklam.loadAd(reklamIstek);
    }


}//end class
