/*
 * Runs Sayisay from Giris_sayisay in each counting mode and checks which numbers the tiles show.
 * Tiles are the views with ids 1 to 49, each with its number in the first child TextView. The
 * visible numbers are read and sorted, so each check compares a set of numbers, not positions,
 * against an ascending run built by dizi.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SayisayTest extends EkranTesti {

    private static ActivityController<Sayisay> oyunuAc(int modDugmesi) {
        return giristenAc(Giris_sayisay.class, modDugmesi, Sayisay.class, 5000);
    }

    /** The tile showing this number, or null. */
    private static FrameLayout tas(Activity ekran, int sayi) {
        // Hidden tiles are skipped, so a number that was already cleared no longer matches and
        // null comes back.
        for (int id = 1; id <= 49; id++) {
            FrameLayout tas = ekran.findViewById(id);
            if (tas.getVisibility() == View.VISIBLE && ((TextView) tas.getChildAt(0)).getText().toString().equals(String.valueOf(sayi))) {
                return tas;
            }
        }
        return null;
    }

    private static List<Integer> gorunenSayilar(Activity ekran) {
        List<Integer> sayilar = new ArrayList<>();
        for (int id = 1; id <= 49; id++) {
            FrameLayout tas = ekran.findViewById(id);
            if (tas.getVisibility() == View.VISIBLE) sayilar.add(Integer.parseInt(((TextView) tas.getChildAt(0)).getText().toString()));
        }
        Collections.sort(sayilar);
        return sayilar;
    }

    /**
     * The sort lets a downward run match: dizi(99, 10, -1) gives 99 down to 90, returned as 90 to
     * 99.
     */
    private static List<Integer> dizi(int ilk, int adet, int adim) {
        List<Integer> sayilar = new ArrayList<>();
        for (int i = 0; i < adet; i++) sayilar.add(ilk + i * adim);
        Collections.sort(sayilar);
        return sayilar;
    }

    @Test
    public void birerSay_siradakiSayiPuanVerir_yanlisTasVermez_skorKaydedilirSifirlanir() {
        ActivityController<Sayisay> oyun = oyunuAc(R.id.tv_sec_say_birer);
        Sayisay ekran = oyun.get();
        assertEquals(ekran.getString(R.string.say_birer), metin(ekran, R.id.tv_sayisay_altbaslik));
        assertEquals(dizi(1, 10, 1), gorunenSayilar(ekran));

        // 2 before 1 is wrong: the tile gets the h_z_x background and no point, and returns to
        // h_z_p after 1000 ms.
        FrameLayout iki = tas(ekran, 2);
        iki.performClick();
        assertEquals(R.drawable.h_z_x, resmi(iki.getBackground()));
        assertEquals("0", metin(ekran, R.id.tv_skor_say));
        bekle(1000);
        assertEquals(R.drawable.h_z_p, resmi(iki.getBackground()));

        FrameLayout bir = tas(ekran, 1);
        bir.performClick();
        bekle(500);
        assertEquals("1", metin(ekran, R.id.tv_skor_say));
        assertEquals(View.INVISIBLE, bir.getVisibility());

        // pause stores the score "1" under the mode's name; a new screen with no Intent then
        // resumes from it, showing 2 to 11.
        oyun.pause();
        assertEquals("1", yrdsnf().oku_default_topla_verileri_serbest(Sayisay.SecilenBolumTuru.BIRERLI_SAY.name()));
        Sayisay yeniden = Robolectric.buildActivity(Sayisay.class).setup().get();
        bekle(5000);
        assertEquals("1", metin(yeniden, R.id.tv_skor_say));
        assertEquals(dizi(2, 10, 1), gorunenSayilar(yeniden));

        // Reset sets the score to zero and deals 1 to 10 again.
        tikla(yeniden, R.id.tv_skor_sifirla_say);
        bekle(5000);
        assertEquals("0", metin(yeniden, R.id.tv_skor_say));
        assertEquals(dizi(1, 10, 1), gorunenSayilar(yeniden));
    }

    @Test
    public void alanBosalincaYeniSayilarGelir() {
        Sayisay ekran = oyunuAc(R.id.tv_sec_say_birer).get();
        for (int sayi = 1; sayi <= 10; sayi++) {
            // Ten correct clicks, 400 ms apart, clear the board.
            tas(ekran, sayi).performClick();
            bekle(400);
        }
        bekle(6000);
        assertEquals("10", metin(ekran, R.id.tv_skor_say));
        // The next deal holds 15 numbers, 11 to 25, not 10.
        assertEquals(dizi(11, 15, 1), gorunenSayilar(ekran));
    }

    @Test
    public void herModKendiAdimiylaBaslar() {
        // Each row gives the mode button, the first number and the step; odd twos start at 3, not
        // 1, and counting back starts at 99.
        int[][] modlar = {{R.id.tv_sec_say_birer, 1, 1}, {R.id.tv_sec_say_ikiser_cift, 2, 2},
                {R.id.tv_sec_say_ikiser_tek, 3, 2}, {R.id.tv_sec_say_beser, 5, 5},
                {R.id.tv_sec_say_on, 10, 10}, {R.id.tv_sec_say_geri_bir, 99, -1}};
        for (int[] mod : modlar) {
            Sayisay ekran = oyunuAc(mod[0]).get();
            assertEquals(dizi(mod[1], 10, mod[2]), gorunenSayilar(ekran));
        }
    }

    @Test
    public void geriSaymaSifiraVarinca100denYenidenBaslar() {
        // A saved "3" for counting back leaves only 2 and 1 above zero, so two tiles show.
        yrdsnf().yaz_default_say_verileri_serbest("3", Sayisay.SecilenBolumTuru.GERIYE_DOGRU_SAY_BIR.name());
        Sayisay ekran = oyunuAc(R.id.tv_sec_say_geri_bir).get();
        assertEquals(dizi(1, 2, 1), gorunenSayilar(ekran));
        tas(ekran, 2).performClick();
        bekle(400);
        tas(ekran, 1).performClick();
        bekle(6000);
        assertEquals("100", metin(ekran, R.id.tv_skor_say));
        assertEquals(ekran.getString(R.string.yenileniyor), ShadowToast.getTextOfLatestToast());
        // Reaching zero restarts at 100 with the yenileniyor toast and deals the 30 numbers 70 to
        // 99.
        assertEquals(dizi(70, 30, 1), gorunenSayilar(ekran));
    }
}
