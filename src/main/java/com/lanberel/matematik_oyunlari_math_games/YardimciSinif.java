package com.lanberel.matematik_oyunlari_math_games;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Helper every screen calls: the stored settings and games, random numbers, sounds and the small
 * effects on views.
 */
public class YardimciSinif {
    private static final String AYARLAR = "matematik_oyunlari_ayarlar";
    /**
     * Shared by every screen, made when the first sound plays.
     */
    private static ToneGenerator tonUretici;

    private final Context context;
    private final Random random = new Random();

    public YardimciSinif(Context context) {
        this.context = context;
    }

    private SharedPreferences ayarlar(Context c) {
        return c.getSharedPreferences(AYARLAR, Context.MODE_PRIVATE);
    }

    //---------------------------KAYITLI AYARLAR--------------------------------------

    /**
     * Sound is on until the player turns it off.
     */
    public boolean oku_sesacikmi(Context c) {
        return ayarlar(c).getBoolean("sesacikmi", true);
    }

    public void yaz_sesacikmi(Context c, boolean acikmi) {
        ayarlar(c).edit().putBoolean("sesacikmi", acikmi).apply();
    }

    /**
     * True once the ad-free version was found bought; every screen then hides its ad area.
     */
    public boolean default_reklam_oku(Context c) {
        return ayarlar(c).getBoolean("reklamsiz", false);
    }

    public void default_reklam_yaz(Context c, boolean reklamsiz) {
        ayarlar(c).edit().putBoolean("reklamsiz", reklamsiz).apply();
    }

    /**
     * The ticked operations as digits, for example "14"; addition alone until a choice is saved.
     */
    public String oku_default_dortislem_secimler() {
        return ayarlar(context).getString("dortislem_secimler", "1");
    }

    public void yaz_default_dortislem_secimler(String secimler) {
        ayarlar(context).edit().putString("dortislem_secimler", secimler).apply();
    }

    /**
     * The level of operation "1" to "4"; 1 when none is stored.
     */
    public int oku_default_dortislem_seviye(String islem) {
        return ayarlar(context).getInt("dortislem_seviye_" + islem, 1);
    }

    public void yaz_default_dortislem_seviye(int seviye, String islem) {
        ayarlar(context).edit().putInt("dortislem_seviye_" + islem, seviye).apply();
    }

    /**
     * Saves OyunEkrani's free-mode game under the names of KayitAdlari: the cells' numbers and,
     * for each cell, "1" if hidden and "0" if not, both joined by ";". Cells not built yet are
     * left out, and such a short list is not restored.
     */
    public void yaz_default_topla_verileri_serbest(String hedef, String skor, String basariliTik, RakamAlanisinifi rakamAlanisinifi) {
        List<String> rakamlar = new ArrayList<>();
        List<String> gorunurluk = new ArrayList<>();
        for (Frm_Daireler daire : rakamAlanisinifi.daireler) {
            if (daire == null) continue;
            rakamlar.add(String.valueOf(daire.rakami));
            gorunurluk.add(daire.gizlendimi ? "1" : "0");
        }
        ayarlar(context).edit()
                .putString(KayitAdlari.HEDEF_SERBEST.name(), hedef)
                .putString(KayitAdlari.SKOR_SERBEST.name(), skor)
                .putString(KayitAdlari.BASARILI_TIK_SERBEST.name(), basariliTik)
                .putString(KayitAdlari.RAKAMLAR_SERBEST.name(), TextUtils.join(";", rakamlar))
                .putString(KayitAdlari.GORUNURLUK_SERBEST.name(), TextUtils.join(";", gorunurluk))
                .apply();
    }

    /**
     * The value stored under ad, "" when there is none.
     */
    public String oku_default_topla_verileri_serbest(String ad) {
        return ayarlar(context).getString(ad, "");
    }

    /**
     * Sayisay's score under the mode's name, read back with oku_default_topla_verileri_serbest.
     */
    public void yaz_default_say_verileri_serbest(String skor, String ad) {
        ayarlar(context).edit().putString(ad, skor).apply();
    }

    //---------------------------SAYILAR--------------------------------------

    /**
     * A whole number from min to max, both included.
     */
    public int rastgeleSayiVer(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * toplam cells for Sayisay's grid: ilksayi + adim, ilksayi + 2 * adim, ... (adet numbers) at
     * random places, 0 (an empty cell) everywhere else. Counting back stops before 0.
     */
    public List<Integer> sayilariDaginikVer(int ilksayi, int adet, int toplam, int adim) {
        List<Integer> sayilar = new ArrayList<>(Collections.nCopies(toplam, 0));
        List<Integer> yerler = new ArrayList<>();
        for (int i = 0; i < toplam; i++) yerler.add(i);
        Collections.shuffle(yerler, random);
        for (int i = 1; i <= Math.min(adet, toplam); i++) {
            int sayi = ilksayi + i * adim;
            if (sayi <= 0) break;
            sayilar.set(yerler.get(i - 1), sayi);
        }
        return sayilar;
    }

    //---------------------------SES VE EFEKTLER--------------------------------------

    /**
     * Plays "sec" (select), "birak" (release), "y" (wrong) or "k" (right), only when sound is on.
     */
    public void sesCal(String ad) {
        if (!oku_sesacikmi(context)) return;
        int ton;
        switch (ad) {
            case "sec": ton = ToneGenerator.TONE_PROP_BEEP; break;
            case "birak": ton = ToneGenerator.TONE_PROP_BEEP2; break;
            case "k": ton = ToneGenerator.TONE_PROP_ACK; break;
            case "y": ton = ToneGenerator.TONE_PROP_NACK; break;
            default: return;
        }
        if (tonUretici == null) tonUretici = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        tonUretici.startTone(ton, 150);
    }

    /**
     * Hides the banner that harikaGoster showed last; replaced when a new one is shown.
     */
    private Runnable bandiGizle;

    /**
     * Shows the result banner with a short pop and hides it again before the next question comes
     * (2 s).
     */
    public void harikaGoster(View bant) {
        bant.removeCallbacks(bandiGizle);
        bandiGizle = () -> bant.setVisibility(View.INVISIBLE);
        bant.setVisibility(View.VISIBLE);
        bant.setScaleX(0.6f);
        bant.setScaleY(0.6f);
        bant.animate().scaleX(1f).scaleY(1f).setDuration(250);
        bant.postDelayed(bandiGizle, 1800);
    }

    /**
     * The same banner for a failure, shaken.
     */
    public void maalesefGoster(View bant) {
        harikaGoster(bant);
        nesneyiTitrestir(bant, false);
    }

    /**
     * Shakes the view: hafifmi gives the soft nudge of an empty answer or a new target, otherwise
     * the hard shake of a wrong pick.
     */
    public void nesneyiTitrestir(View nesne, boolean hafifmi) {
        float genlik = (hafifmi ? 4 : 10) * context.getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(nesne, View.TRANSLATION_X, 0, genlik, -genlik, genlik, -genlik, 0)
                .setDuration(hafifmi ? 500 : 300).start();
    }

    /**
     * A small burst of stars from the view; sesli also plays the success sound.
     */
    public void yildizSac(Activity activity, View kaynak, boolean sesli) {
        yildizlariSac(activity, kaynak, 6, 40, sesli);
    }

    /**
     * A bigger burst for a right answer or a new target; sesli where the caller plays no success
     * sound of its own.
     */
    public void bolumyildiziSac(Activity activity, View kaynak, boolean sesli) {
        yildizlariSac(activity, kaynak, 12, 120, sesli);
    }

    private void yildizlariSac(Activity activity, View kaynak, int adet, int uzaklikDp, boolean sesli) {
        if (sesli) sesCal("k");
        ViewGroup icerik = activity.findViewById(android.R.id.content);
        int[] kaynakYeri = new int[2];
        int[] icerikYeri = new int[2];
        kaynak.getLocationInWindow(kaynakYeri);
        icerik.getLocationInWindow(icerikYeri);
        float x = kaynakYeri[0] - icerikYeri[0] + kaynak.getWidth() / 2f;
        float y = kaynakYeri[1] - icerikYeri[1] + kaynak.getHeight() / 2f;
        float uzaklik = uzaklikDp * context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < adet; i++) {
            TextView yildiz = new TextView(activity);
            yildiz.setText("★");
            yildiz.setTextColor(activity.getColor(R.color.sari_mat));
            icerik.addView(yildiz, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            yildiz.setX(x);
            yildiz.setY(y);
            double aci = 2 * Math.PI * i / adet;
            yildiz.animate().translationXBy((float) Math.cos(aci) * uzaklik)
                    .translationYBy((float) Math.sin(aci) * uzaklik)
                    .alpha(0f).setDuration(700)
                    .withEndAction(() -> icerik.removeView(yildiz));
        }
    }

    //---------------------------REKLAM--------------------------------------

    /**
     * Hands the ads SDK its request configuration for test devices.
     */
    public void admob_reklam_reqConfigTestCihazlariicin() {
        RequestConfiguration ayar = new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList(AdRequest.DEVICE_ID_EMULATOR))
                .build();
        MobileAds.setRequestConfiguration(ayar);
    }
}
