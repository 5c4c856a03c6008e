/*
 * Runs OyunEkrani, opened from Giris_yirmibir through a mode button, and plays its board of 49
 * circles by clicking them and waiting with bekle for the screen's timed steps. Circle index i has
 * view id i + 1 and shows its digit in its first child TextView. Free-mode tests first store a
 * saved game so the screen opens on a known board, target, score and tick count, and the last test
 * checks the reverse path, from closing the screen to the stored data.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class OyunEkraniTest extends EkranTesti {
    /**
     * Index 3 lights when the saved tick count is "4", and all five show ic_x again after a fifth
     * success.
     */
    private static final int[] TIKLER = {R.id.iv_tik_1, R.id.iv_tik_2, R.id.iv_tik_3, R.id.iv_tik_4, R.id.iv_tik_5};

    private static ActivityController<OyunEkrani> oyunuAc(int modDugmesi) {
        return giristenAc(Giris_yirmibir.class, modDugmesi, OyunEkrani.class, 4000);
    }

    private static FrameLayout daire(Activity ekran, int indeks) {
        return ekran.findViewById(indeks + 1);
    }

    private static int rakami(Activity ekran, int indeks) {
        return Integer.parseInt(((TextView) daire(ekran, indeks).getChildAt(0)).getText().toString());
    }

    /** A saved free-mode game: target 15, score 7, four ticks; row 0 cleared but for 7 and 8, the rest 9s. */
    private static void kayitliOyunHazirla() {
        kayitliOyunHazirla("15", 7, 8, "4");
    }

    private static void kayitliOyunHazirla(String hedef, int ilk, int ikinci, String tik) {
        // Of the first seven circles, which the refill checks below treat as one row, 0 to 4 are
        // hidden and 5 and 6 hold the two given digits; all the others show 9.
        RakamAlanisinifi alan = new RakamAlanisinifi();
        alan.daireler = new Frm_Daireler[49];
        for (int i = 0; i < 49; i++) {
            alan.daireler[i] = new Frm_Daireler();
            alan.daireler[i].rakami = i == 5 ? ilk : i == 6 ? ikinci : 9;
            alan.daireler[i].gizlendimi = i < 5;
        }
        // The second argument, "7", is the saved score, since the score label reads 7 after
        // loading.
        yrdsnf().yaz_default_topla_verileri_serbest(hedef, "7", tik, alan);
    }

    @Test
    public void sadece21_toplami21OlanRakamlarPuanVerir() {
        OyunEkrani ekran = oyunuAc(R.id.tv_sec_sadece21).get();
        assertEquals("21", metin(ekran, R.id.tv_hedef));
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.lyt_tikler).getVisibility());

        // biggest digits first, each taken while the sum stays at most 21
        List<Integer> secilenler = new ArrayList<>();
        int toplam = 0;
        for (int rakam = 9; rakam >= 1; rakam--) {
            for (int i = 0; i < 49; i++) {
                if (rakami(ekran, i) == rakam && toplam + rakam <= 21) {
                    secilenler.add(i);
                    toplam += rakam;
                }
            }
        }
        // Greedy pick, for example 9 + 9 = 18; then every digit from 9 down to 4 would pass 21,
        // and a 3 ends at 21. A board with no such set fails here.
        assertEquals(21, toplam);
        for (int i : secilenler) daire(ekran, i).performClick();
        // The banner shows "21" at once. It is still up at 1500 ms with the score at 1, and by
        // 2000 ms it is gone along with the chosen circles.
        assertEquals(View.VISIBLE, ekran.findViewById(R.id.frm_harika).getVisibility());
        assertEquals("21", metin(ekran, R.id.tv_harikametin));
        bekle(1500);
        assertEquals(View.VISIBLE, ekran.findViewById(R.id.frm_harika).getVisibility());
        assertEquals("1", metin(ekran, R.id.tv_skor));
        bekle(500);
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.frm_harika).getVisibility());
        for (int i : secilenler) assertEquals(View.INVISIBLE, daire(ekran, i).getVisibility());
    }

    @Test
    public void serbest_kayitliOyunGelir_besinciBasariHedefiArtirir_bosalanSatirDolar() {
        kayitliOyunHazirla();
        OyunEkrani ekran = oyunuAc(R.id.tv_sec_artmali).get();
        assertEquals("15", metin(ekran, R.id.tv_hedef));
        assertEquals("7", metin(ekran, R.id.tv_skor));
        assertEquals(R.drawable.ic_tik, resmi(((ImageView) ekran.findViewById(TIKLER[3])).getDrawable()));
        assertEquals(View.INVISIBLE, daire(ekran, 0).getVisibility());

        // 7 + 8 reaches target 15, so the score goes from 7 to 8, and as the fifth success after
        // four ticks it raises the target to 16.
        daire(ekran, 5).performClick();
        daire(ekran, 6).performClick();
        assertEquals("8", metin(ekran, R.id.tv_skor));
        assertEquals("16", metin(ekran, R.id.tv_hedef));
        bekle(4000);
        for (int tik : TIKLER) assertEquals(R.drawable.ic_x, resmi(((ImageView) ekran.findViewById(tik)).getDrawable()));
        // After 4000 ms the emptied row of seven, indexes 0 to 6, is visible again.
        for (int i = 0; i < 7; i++) assertEquals(View.VISIBLE, daire(ekran, i).getVisibility());
    }

    @Test
    public void serbest_yuksekHedefliKayit_bosalanSatirHedefeGoreRakamlarlaDolar() {
        // 120 + 80 = 200 with no ticks, so one success raises the score but not the target.
        kayitliOyunHazirla("200", 120, 80, "0");
        OyunEkrani ekran = oyunuAc(R.id.tv_sec_artmali).get();
        daire(ekran, 5).performClick();
        daire(ekran, 6).performClick();
        assertEquals("8", metin(ekran, R.id.tv_skor));
        assertEquals("200", metin(ekran, R.id.tv_hedef));
        bekle(4000);
        int enBuyuk = 0;
        for (int i = 0; i < 7; i++) enBuyuk = Math.max(enBuyuk, rakami(ekran, i));
        // Refill digits follow the target: at least one digit in the new row exceeds 9.
        assertTrue(enBuyuk > 9);
    }

    @Test
    public void serbest_yanlisToplamPuanVermez_rakamlarGeriGelir() {
        kayitliOyunHazirla();
        OyunEkrani ekran = oyunuAc(R.id.tv_sec_artmali).get();
        // 9 + 9 = 18 misses 15: no point, an "X" banner and h_z_x on the circle, which is back to
        // h_z_p after 2100 ms; a new click selects it (h_z_g) and tv_olusan shows 9.
        daire(ekran, 7).performClick();
        daire(ekran, 8).performClick();
        assertEquals("7", metin(ekran, R.id.tv_skor));
        assertEquals("X", metin(ekran, R.id.tv_harikametin));
        assertEquals(R.drawable.h_z_x, resmi(daire(ekran, 7).getBackground()));
        bekle(2100);
        assertEquals(R.drawable.h_z_p, resmi(daire(ekran, 7).getBackground()));
        daire(ekran, 7).performClick();
        assertEquals(R.drawable.h_z_g, resmi(daire(ekran, 7).getBackground()));
        assertEquals("9", metin(ekran, R.id.tv_olusan));
    }

    @Test
    public void serbest_oyunDurunccaKaydedilir_yenidenAcilincaAyniRakamlarGelir() {
        ActivityController<OyunEkrani> oyun = oyunuAc(R.id.tv_sec_artmali);
        List<Integer> rakamlar = new ArrayList<>();
        for (int i = 0; i < 49; i++) rakamlar.add(rakami(oyun.get(), i));
        // After pause, stop and destroy, the stored free-mode target equals the static
        // OyunEkrani.HEDEF.
        oyun.pause().stop().destroy();
        assertEquals(String.valueOf(OyunEkrani.HEDEF), yrdsnf().oku_default_topla_verileri_serbest(KayitAdlari.HEDEF_SERBEST.name()));

        // A new screen built with no Intent restores the same 49 digits in the same places.
        OyunEkrani yeniden = Robolectric.buildActivity(OyunEkrani.class).setup().get();
        bekle(4000);
        for (int i = 0; i < 49; i++) assertEquals((int) rakamlar.get(i), rakami(yeniden, i));
    }
}
