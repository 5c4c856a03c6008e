/*
 * Runs an arithmetic drill screen. onCreate wires the views, loads the saved level for the current
 * operation and shows the first question. islemGelsin asks YardimciSinifDortislem for a question
 * and its answer, then draws it two ways: inline, one character at a time, and in a stacked
 * vertical layout. Digit taps build an answer string, and cevabiKontrolEt compares it with
 * BUISLEMINDOGRUCEVABI. A right answer raises the stored level and a wrong one lowers it. The
 * aktif flag, cleared in onStop, makes every posted or delayed step skip its work while the screen
 * is stopped.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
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

public class Dortislem extends AppCompatActivity implements View.OnClickListener {
    /**
     * tv_dortislem_cevap_metni is the answer the keys write into. tv_dortislem_cevap_metni_dikey
     * is its copy in the vertical layout and is recreated for every question.
     */
    TextView tv_seviye, tv_dortislem_cevap_metni, tv_tus_0, tv_tus_1, tv_tus_2, tv_tus_3,
            tv_tus_4, tv_tus_5, tv_tus_6, tv_tus_7, tv_tus_8, tv_tus_9, tv_tus_onay, tv_tus_sil,
            tv_harika, tv_yataydikey, tv_dortislem_cevap_metni_dikey;

    FrameLayout frm_harika, frm_dikey, frm_orta_ana;
    LinearLayout lyt_sorumetni_dis, lyt_yatay;

    /**
     * Holds the integer answer to the question on screen, parsed from the generator's output in
     * islemGelsin.
     */
    private int BUISLEMINDOGRUCEVABI;
    /**
     * yataymi chooses which layout is visible: true shows lyt_yatay and false shows frm_dikey.
     * aktif is true between onStart and onStop, and posted runnables test it before touching
     * views.
     */
    boolean yataymi = true, aktif;
    /**
     * True from a right answer until its delayed step runs; confirm taps are ignored meanwhile.
     */
    boolean sonrakiSoruBekleniyor;
    /**
     * Starts at 1 and is overwritten by the stored level whenever
     * YardimciSinifDortislem.EKRANDAKIISLEM is non-zero. A wrong answer can only lower it as far
     * as 1.
     */
    int seviye = 1;
    YardimciSinif yrdsnf;
    YardimciSinifDortislem yrdsnfdortislem;
    CheckBox cb_cizim;
    /**
     * Null whenever the drawing overlay is off, and at most one instance is attached to
     * frm_orta_ana at a time.
     */
    private PaintView paintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dortislem);
        aktif=true;
        yrdsnf = new YardimciSinif(this);
        yrdsnfdortislem = new YardimciSinifDortislem(this);
        // Must run first, because kayitliSeviye writes to tv_seviye and islemGelsin uses
        // lyt_sorumetni_dis and cb_cizim.
        nesneleriTanimla();
        kayitliSeviye();
        islemGelsin();
        reklamlariYukle();
    }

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
     * Loads the level saved for the current operation and shows it with that operation's symbol,
     * for example "3 (" + symbol + ")" at level 3.
     */
    private void kayitliSeviye() {
        // When no operation is set, seviye and the level label are both left unchanged.
        if (YardimciSinifDortislem.EKRANDAKIISLEM == 0) {
            return;
        }
        // Levels are stored per operation, keyed by the operation number as a string.
        seviye = yrdsnf.oku_default_dortislem_seviye(String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM));
        String simge = "";
        // Values 1 to 4 each select their own symbol resource. Any other value leaves the symbol
        // empty, so the label reads like "3 ()".
        switch (YardimciSinifDortislem.EKRANDAKIISLEM) {
            case 1: {
                simge = getString(R.string.simge_toplama);
                break;
            }
            case 2: {
                simge = getString(R.string.simge_cikarma);
                break;
            }
            case 3: {
                simge = getString(R.string.simge_carpma);
                break;
            }
            case 4: {
                simge = getString(R.string.simge_bolme);
                break;
            }
        }
        String ms = seviye + " (" + simge + ")";
        tv_seviye.setText(ms);
    }

    private void nesneleriTanimla() {
        tv_seviye = findViewById(R.id.tv_seviye_dortislem);
        lyt_sorumetni_dis = findViewById(R.id.lyt_dortislem_metin_dis);
        tv_dortislem_cevap_metni = findViewById(R.id.tv_dortislem_cevapmetni);
        // Only the inline answer is edited by the keys. This watcher copies every change into the
        // vertical answer view so both layouts show the same text.
        tv_dortislem_cevap_metni.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The vertical view is set to null while dikeyGorunumHazirla rebuilds it, so a
                // text change during that window is skipped.
                if (tv_dortislem_cevap_metni_dikey != null) {
                    tv_dortislem_cevap_metni_dikey.setText(tv_dortislem_cevap_metni.getText());
                }
            }
        });

        tv_tus_0 = findViewById(R.id.tv_tuslar_0);
        tv_tus_1 = findViewById(R.id.tv_tuslar_1);
        tv_tus_2 = findViewById(R.id.tv_tuslar_2);
        tv_tus_3 = findViewById(R.id.tv_tuslar_3);
        tv_tus_4 = findViewById(R.id.tv_tuslar_4);
        tv_tus_5 = findViewById(R.id.tv_tuslar_5);
        tv_tus_6 = findViewById(R.id.tv_tuslar_6);
        tv_tus_7 = findViewById(R.id.tv_tuslar_7);
        tv_tus_8 = findViewById(R.id.tv_tuslar_8);
        tv_tus_9 = findViewById(R.id.tv_tuslar_9);
        tv_tus_0.setOnClickListener(this);
        tv_tus_1.setOnClickListener(this);
        tv_tus_2.setOnClickListener(this);
        tv_tus_3.setOnClickListener(this);
        tv_tus_4.setOnClickListener(this);
        tv_tus_5.setOnClickListener(this);
        tv_tus_6.setOnClickListener(this);
        tv_tus_7.setOnClickListener(this);
        tv_tus_8.setOnClickListener(this);
        tv_tus_9.setOnClickListener(this);

        // Each key gets a pressed/released background swap, and clicks still reach onClick.
        buttonEffect(tv_tus_0);
        buttonEffect(tv_tus_1);
        buttonEffect(tv_tus_2);
        buttonEffect(tv_tus_3);
        buttonEffect(tv_tus_4);
        buttonEffect(tv_tus_5);
        buttonEffect(tv_tus_6);
        buttonEffect(tv_tus_7);
        buttonEffect(tv_tus_8);
        buttonEffect(tv_tus_9);

        tv_tus_sil = findViewById(R.id.tv_tuslar_sil);
        // The delete key resets the whole answer to the placeholder instead of removing the last
        // digit.
        tv_tus_sil.setOnClickListener(v -> tv_dortislem_cevap_metni.setText(getString(R.string.simge_soruisareti)));

        tv_tus_onay = findViewById(R.id.tv_tuslar_onay);
        tv_tus_onay.setOnClickListener(v -> cevabiKontrolEt());

        frm_harika = findViewById(R.id.frm_harika);
        tv_harika = findViewById(R.id.tv_harikametin);
        lyt_yatay = findViewById(R.id.lyt_dortislem_yatay_dis);
        frm_dikey = findViewById(R.id.frm_dortislem_dikeyislem);
        frm_orta_ana = findViewById(R.id.frm_dortislem_orta_ana);
        tv_yataydikey = findViewById(R.id.tv_dortislem_yataydikey);
        // Switching only changes visibility. The question is not rebuilt, and the star animation
        // already started keeps its original target.
        tv_yataydikey.setOnClickListener(v -> {
            yataymi = !yataymi;
            yatay_dikey_ayariniYap();
        });
        cb_cizim = findViewById(R.id.cb_kalem_ac_kapa);
        cb_cizim.setOnClickListener(v -> cizimNesnesiAyari());
    }

    /**
     * Syncs the overlay with the checkbox: adds a PaintView only if none exists, and on uncheck
     * removes it and clears the reference.
     */
    private void cizimNesnesiAyari() {
        Log.i("cizimdurum", "durum: " + cb_cizim.isChecked());
        if (cb_cizim.isChecked()) {
            if (paintView == null) {
                cizimNesnesiEkle();
            }
        } else {
            if (paintView != null) {
                frm_orta_ana.removeView(paintView);
                paintView = null;
            }
        }
    }

    private void cizimNesnesiEkle() {
        paintView = new PaintView(this);
        // The current display metrics are read and handed to the new PaintView before it is
        // attached.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        paintView.init(displayMetrics);
        frm_orta_ana.addView(paintView);
    }

    private void yatay_dikey_ayariniYap() {
        if (yataymi) {
            lyt_yatay.setVisibility(View.VISIBLE);
            frm_dikey.setVisibility(View.GONE);
        } else {
            lyt_yatay.setVisibility(View.GONE);
            frm_dikey.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepares a new question: clears old views and the overlay, resets the answer, fetches and
     * parses the question, draws both layouts, then runs a staggered star animation over the
     * visible layout's children.
     */
    private void islemGelsin() {
        lyt_sorumetni_dis.removeAllViews();
        // setChecked does not fire the click listener, so the explicit cizimNesnesiAyari call is
        // what removes any overlay left from the last question.
        cb_cizim.setChecked(false);
        cizimNesnesiAyari();
        tv_dortislem_cevap_metni.setText(getString(R.string.simge_soruisareti));
        // The result has the form "<a> <sign> <b>;<answer>". Part 0 is the question text and part
        // 1 is the integer answer.
        String[] sonuc = yrdsnfdortislem.birIslemGelsin(seviye, 1, StatiklerSnf.ISLEMLER).split(";");
        // Re-reads the level here because the answer handler writes only a bare number into
        // tv_seviye. This restores the label with its symbol.
        kayitliSeviye();
        // parseInt throws if part 1 is not a plain integer.
        BUISLEMINDOGRUCEVABI = Integer.parseInt(sonuc[1]);
        Log.i("islemsonucu", "sonuç: " + BUISLEMINDOGRUCEVABI);
        String[] karakterler = sonuc[0].split(" ");

        // One runnable is posted per character, spaces included. They run in order on the UI
        // thread, each adding one TextView, and are skipped if the screen has stopped.
        for (char c : sonuc[0].toCharArray()) {
            Runnable islemGir = new Runnable() {
                @Override
                public void run() {
                    if (!aktif) {return;}
                    islemSoruKarakteriEkle(c);
                }
            };
            lyt_sorumetni_dis.post(islemGir);
        }
        // Token 0 is the first number, token 1 is the sign and token 2 is the second number, so
        // the question text must have at least three space-separated tokens.
        dikeyGorunumHazirla(karakterler[1], karakterler[0], karakterler[2]);
        // The animation targets the visible layout: the inline row, or the root container
        // dikeyGorunumHazirla placed as frm_dikey's first child.
        ViewGroup kapsayici = lyt_sorumetni_dis;
        if (!yataymi) {
            kapsayici = (ViewGroup) frm_dikey.getChildAt(0);
        }
        final ViewGroup ana_dip = kapsayici;
        // Posted rather than run directly. In the inline case it queues behind the character posts
        // above, so the child count already includes every character view.
        kapsayici.post(() -> {
            if (!aktif) {return;}
            for (int n = 0; n < ana_dip.getChildCount(); n++) {
                int finalN = n;
                Runnable yildizSac = new Runnable() {
                    @Override
                    public void run() {
                        if (!aktif) { return;}
                        yrdsnf.yildizSac(Dortislem.this, ana_dip.getChildAt(finalN), false);
                    }
                };
                // Child n starts after (n + 1) * 50 ms. For example, the fifth child (n = 4)
                // sparkles at 250 ms.
                ana_dip.postDelayed(yildizSac, (n + 1) * 50);
            }
        });
    }
    /**
     * Adds one white question character to the inline row in the shared text size and font.
     */
    private void islemSoruKarakteriEkle(char harfi) {
        final String harf_cevrildi = Character.toString(harfi);
        LinearLayout.LayoutParams soru_dip_yatay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView yeni = new TextView(this);
        yeni.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
        yeni.setTextColor(Color.WHITE);
        // Font resources can be loaded from API 26 (O) onward. Older devices load the same font
        // from the assets folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            yeni.setTypeface(getResources().getFont(R.font.mb));
        } else {
            Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf");
            yeni.setTypeface(face1);
        }
        yeni.setText(harf_cevrildi);
        lyt_sorumetni_dis.addView(yeni, soru_dip_yatay);
    }

    /**
     * Rebuilds the vertical layout for the new question and then reapplies which layout is
     * visible. Division uses a side-by-side layout with a vertical divider. Other operations stack
     * the first number, then the sign with the second number, a rule and the answer, all
     * end-aligned.
     */
    private void dikeyGorunumHazirla(String isaret, String sayi1, String sayi2) {
        // Cleared before the old views are removed, so the text watcher cannot write into a view
        // that is being discarded.
        tv_dortislem_cevap_metni_dikey = null;
        frm_dikey.removeAllViews();
        if (!isaret.equals(getString(R.string.simge_bolme))) {
            LinearLayout.LayoutParams genisvalign = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.f);
            LinearLayout ana_dip = new LinearLayout(this);
            ana_dip.setOrientation(LinearLayout.VERTICAL);
            LinearLayout ust_yatay = new LinearLayout(this);
            ust_yatay.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout orta_yatay = new LinearLayout(this);
            orta_yatay.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout alt_yatay = new LinearLayout(this);
            alt_yatay.setOrientation(LinearLayout.HORIZONTAL);
            //---------------üst yatay------------------------------------------------------------
            TextView sayi_1 = new TextView(this);
            sayi_1.setTextColor(Color.WHITE);
            // The four leading spaces pad the operand; with END gravity and full width, its last
            // digit sits at the right edge.
            sayi_1.setText("    " + sayi1);
            sayi_1.setGravity(Gravity.END);
            sayi_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sayi_1.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf");
                sayi_1.setTypeface(face1);
            }
            ust_yatay.addView(sayi_1, genisvalign);
            ana_dip.addView(ust_yatay, genisvalign);
            //---------------ortayatay-----------------------------------------------------------
            TextView isareti = new TextView(this);
            isareti.setTextColor(Color.WHITE);
            isareti.setText(isaret);
            isareti.setGravity(Gravity.END);
            isareti.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isareti.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf");
                isareti.setTypeface(face1);
            }
            orta_yatay.addView(isareti, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView sayi_2 = new TextView(this);
            sayi_2.setTextColor(Color.WHITE);
            sayi_2.setText("    " + sayi2);
            sayi_2.setGravity(Gravity.END);
            sayi_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sayi_2.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf");
                sayi_2.setTypeface(face1);
            }
            orta_yatay.addView(sayi_2, genisvalign);
            ana_dip.addView(orta_yatay);
            //-------------yatay çizgi----------------------------------------------------------------------
            TextView yatay_cizgi = new TextView(this);
            yatay_cizgi.setBackgroundColor(Color.WHITE);
            // A 4-pixel-high white view serves as the rule under the operands.
            ana_dip.addView(yatay_cizgi, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4));
            //--------cevap yazidigi satir------------------------------------------------------------------
            tv_dortislem_cevap_metni_dikey = new TextView(this);
            tv_dortislem_cevap_metni_dikey.setTextColor(getColor(R.color.sari_mat));
            tv_dortislem_cevap_metni_dikey.setText(getString(R.string.simge_soruisareti));
            tv_dortislem_cevap_metni_dikey.setGravity(Gravity.END);
            tv_dortislem_cevap_metni_dikey.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tv_dortislem_cevap_metni_dikey.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf");
                tv_dortislem_cevap_metni_dikey.setTypeface(face1);
            }
            alt_yatay.addView(tv_dortislem_cevap_metni_dikey, genisvalign);
            ana_dip.addView(alt_yatay);
            FrameLayout.LayoutParams my_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            my_params.gravity = Gravity.CENTER_HORIZONTAL;
            frm_dikey.addView(ana_dip, my_params);

        } else {
            // Division branch: the left column holds the first number, then comes a 4-pixel white
            // divider, then a right column with the second number over a rule over the answer.
            LinearLayout.LayoutParams genisvalign = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.f);
            LinearLayout ana_dip = new LinearLayout(this);
            ana_dip.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout sol_dik = new LinearLayout(this);
            sol_dik.setOrientation(LinearLayout.VERTICAL);
            LinearLayout orta_yatay = new LinearLayout(this);
            orta_yatay.setOrientation(LinearLayout.VERTICAL);
            //----------------sayi1----------------------------------------------------------------
            TextView sayi_1 = new TextView(this);
            sayi_1.setTextColor(Color.WHITE);
            sayi_1.setText(sayi1 + " ");
            sayi_1.setGravity(Gravity.CENTER_HORIZONTAL);
            sayi_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sayi_1.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf");
                sayi_1.setTypeface(face1);
            }
            sol_dik.addView(sayi_1, genisvalign);
            ana_dip.addView(sol_dik, genisvalign);
            //----------------dikey Çizgi değdirme-------------------------------------------------------------------------------
            TextView dikey_cizgi = new TextView(this);
            dikey_cizgi.setBackgroundColor(Color.WHITE);
            // A fixed 4-pixel width with parent height draws the vertical divider between the two
            // numbers.
            ana_dip.addView(dikey_cizgi, new LinearLayout.LayoutParams(4, ViewGroup.LayoutParams.MATCH_PARENT));
            //------sayı2--------------------------------------------------------------
            TextView sayi_2 = new TextView(this);
            sayi_2.setTextColor(Color.WHITE);
            sayi_2.setText("  " + sayi2 + "  ");
            sayi_2.setGravity(Gravity.CENTER);
            sayi_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sayi_2.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf");
                sayi_2.setTypeface(face1);
            }
            orta_yatay.addView(sayi_2, genisvalign);
            TextView yatay_cizgi = new TextView(this);
            yatay_cizgi.setBackgroundColor(Color.WHITE);
            orta_yatay.addView(yatay_cizgi, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4));
            //------cevap satiri----------------------------------------------------------------------
            tv_dortislem_cevap_metni_dikey = new TextView(this);
            tv_dortislem_cevap_metni_dikey.setTextColor(getColor(R.color.sari_mat));
            tv_dortislem_cevap_metni_dikey.setText(getString(R.string.simge_soruisareti));
            tv_dortislem_cevap_metni_dikey.setGravity(Gravity.CENTER);
            tv_dortislem_cevap_metni_dikey.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dortislem_soru_metin_boyutu));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tv_dortislem_cevap_metni_dikey.setTypeface(getResources().getFont(R.font.mb));
            } else {
                Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/mb.ttf");
                tv_dortislem_cevap_metni_dikey.setTypeface(face1);
            }
            // The answer sits under the rule in the right column, centered like the second number
            // above it.
            orta_yatay.addView(tv_dortislem_cevap_metni_dikey, genisvalign);
            ana_dip.addView(orta_yatay);
            FrameLayout.LayoutParams my_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            my_params.gravity = Gravity.CENTER_HORIZONTAL;
            frm_dikey.addView(ana_dip, my_params);
        }
        // Applies the current yataymi choice to the freshly built layout.
        yatay_dikey_ayariniYap();
    }

    /**
     * All ten digit keys share this listener, and each appends its own label text to the answer.
     */
    @Override
    public void onClick(View view) {
        tusaBasildi(((TextView) view).getText().toString());
    }

    /**
     * Swaps the key's background on press and release. Returning false leaves the event
     * unconsumed, so the view's click handling still runs.
     */
    public static void buttonEffect(View button) {
        button.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    v.setBackgroundResource(R.drawable.h_z_s);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    v.setBackgroundResource(R.drawable.h_z_p);
                    break;
                }
            }
            return false;
        });
    }

    /**
     * The first digit replaces the placeholder instead of appending to it: placeholder, then "4",
     * then "2" gives "42".
     */
    private void tusaBasildi(String text) {
        if (tv_dortislem_cevap_metni.getText().toString().equals(getString(R.string.simge_soruisareti))) {
            tv_dortislem_cevap_metni.setText("");
        }
        String guncel = tv_dortislem_cevap_metni.getText().toString() + text;
        tv_dortislem_cevap_metni.setText(guncel);
    }

    /**
     * Checks the typed answer against BUISLEMINDOGRUCEVABI. An empty answer only shakes the field.
     * A right answer celebrates, then after a delay raises the level and loads the next question.
     * A wrong answer lowers the level at once.
     */
    private void cevabiKontrolEt() {
        // Drops confirm taps during the 2-second wait after a right answer, so one correct answer
        // cannot raise the level twice.
        if (sonrakiSoruBekleniyor) return;
        if (tv_dortislem_cevap_metni.getText().toString().equals(getString(R.string.simge_soruisareti))) {
            yrdsnf.nesneyiTitrestir(tv_dortislem_cevap_metni, true);
            return;
        }
        // Checking length first means text of 9 or more characters goes to the wrong-answer branch
        // without parsing. Text of up to 8 digits always fits in an int, so "123456789" never
        // reaches parseInt.
        if (tv_dortislem_cevap_metni.getText().toString().length() < 9 && Integer.parseInt(tv_dortislem_cevap_metni.getText().toString()) == BUISLEMINDOGRUCEVABI) {
            // The star burst starts from whichever answer view is currently visible.
            if (yataymi) {
                yrdsnf.bolumyildiziSac(this, tv_dortislem_cevap_metni, true);
            } else {
                yrdsnf.bolumyildiziSac(this, tv_dortislem_cevap_metni_dikey, true);
            }
            tv_harika.setText(getString(R.string.cevap_dogru));
            frm_harika.setBackgroundResource(R.drawable.isimlik_a);
            yrdsnf.harikaGoster(frm_harika);
            // Set before the delay and cleared first thing inside it, even when the screen has
            // stopped. In that case the level is not raised and no new question is loaded.
            sonrakiSoruBekleniyor = true;
            Handler gecciktir = new Handler(Looper.getMainLooper());
            gecciktir.postDelayed(() -> {
                sonrakiSoruBekleniyor = false;
                if (!aktif) {return;}
                seviye++;
                // Shows a bare number for now; islemGelsin's kayitliSeviye call puts the symbol
                // back.
                tv_seviye.setText(String.valueOf(seviye));
                // The raised level is saved under the current operation's key before the next
                // question is generated, so birIslemGelsin receives the new level.
                yrdsnf.yaz_default_dortislem_seviye(seviye, String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM));
                islemGelsin();
            }, 2000);

        } else {
            yrdsnf.nesneyiTitrestir(tv_dortislem_cevap_metni, false);
            yrdsnf.sesCal("y");
            tv_harika.setText(getString(R.string.cevap_yanlis));
            frm_harika.setBackgroundResource(R.drawable.isimlik);
            yrdsnf.harikaGoster(frm_harika);
            // A wrong answer lowers the level by one, but not below 1, and saves it at once. The
            // typed answer stays on screen for correction.
            seviye--;
            if (seviye < 1) {
                seviye = 1;
            }
            tv_seviye.setText(String.valueOf(seviye));
            yrdsnf.yaz_default_dortislem_seviye(seviye, String.valueOf(YardimciSinifDortislem.EKRANDAKIISLEM));
        }
    }

    /**
     * When the stored flag read by default_reklam_oku is true, the ad area is hidden. Otherwise a
     * banner request is made.
     */
    private void reklamlariYukle() {
        if (yrdsnf.default_reklam_oku(this)) {
            LinearLayout lyt_reklam = findViewById(R.id.lyt_reklam);
            lyt_reklam.setVisibility(View.GONE);
        } else {
            bannerYukle();
        }
    }


    private void bannerYukle() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
