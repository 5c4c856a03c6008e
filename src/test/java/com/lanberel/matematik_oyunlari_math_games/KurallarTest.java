/*
 * Checks the arithmetic rules of YardimciSinifDortislem and the number range of
 * YardimciSinif.rastgeleSayiVer under Robolectric. Each generated question is split from its "a op
 * b;result" text and handed back to islemveSonucuDogrumu, so the generator and the answer checker
 * are tested against each other. The operation of each question is read from the static
 * EKRANDAKIISLEM right after birIslemGelsin returns, so that read must come after the call.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rules the games rest on: questions, choices, answer checks and random numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class KurallarTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final YardimciSinifDortislem yrdsnfdortislem = new YardimciSinifDortislem(context);
    /**
     * Slot 0 is null so the operation number 1 to 4 indexes its symbol directly; the checks in the
     * next test fix the order: 1 sum (7, 5 gives 12), 2 difference (2), 3 product (35), 4 quotient
     * (12, 4 gives 3).
     */
    private final String[] simgeler = {null, context.getString(R.string.simge_toplama), context.getString(R.string.simge_cikarma),
            context.getString(R.string.simge_carpma), context.getString(R.string.simge_bolme)};

    @Test
    public void sorular_secilenIslemdenGelir_sonucTam_eksiyeVeKesirliBolmeyeDusmez() {
        Set<Integer> gelenIslemler = new HashSet<>();
        for (int seviye = 0; seviye <= 40; seviye++) {
            for (int kez = 0; kez < 10; kez++) {
                // 41 levels times 10 draws gives 410 questions, and by the final assert "234" must
                // yield operations 2, 3 and 4 and nothing else.
                String[] soru = yrdsnfdortislem.birIslemGelsin(seviye, 1, "234").split(";");
                String[] parca = soru[0].split(" ");
                assertEquals(3, parca.length);
                int islem = YardimciSinifDortislem.EKRANDAKIISLEM;
                gelenIslemler.add(islem);
                assertEquals(simgeler[islem], parca[1]);
                int a = Integer.parseInt(parca[0]), b = Integer.parseInt(parca[2]), c = Integer.parseInt(soru[1]);
                // Operands start at 1 and the result is never negative; the checker below also
                // rejects uneven quotients, so a generated division must come out whole.
                assertTrue(a >= 1 && b >= 1 && c >= 0);
                assertTrue(yrdsnfdortislem.islemveSonucuDogrumu(parca[0], parca[2], parca[1], c));
            }
        }
        assertEquals(Set.of(2, 3, 4), gelenIslemler);
    }

    @Test
    public void cevapDenetimi_herIslemiDogruBilir_bosGecersizVeTamCikmayanYanlistir() {
        assertTrue(yrdsnfdortislem.islemveSonucuDogrumu("7", "5", simgeler[1], 12));
        assertTrue(yrdsnfdortislem.islemveSonucuDogrumu("7", "5", simgeler[2], 2));
        assertTrue(yrdsnfdortislem.islemveSonucuDogrumu("7", "5", simgeler[3], 35));
        assertTrue(yrdsnfdortislem.islemveSonucuDogrumu("12", "4", simgeler[4], 3));
        assertFalse(yrdsnfdortislem.islemveSonucuDogrumu("7", "5", simgeler[2], 12));
        // A wrong result, an empty or non-numeric operand, an empty symbol, a zero divisor and 7 /
        // 2 claimed as 3 all give false without throwing.
        assertFalse(yrdsnfdortislem.islemveSonucuDogrumu("", "5", simgeler[1], 5));
        assertFalse(yrdsnfdortislem.islemveSonucuDogrumu("a", "5", simgeler[1], 5));
        assertFalse(yrdsnfdortislem.islemveSonucuDogrumu("7", "5", "", 12));
        assertFalse(yrdsnfdortislem.islemveSonucuDogrumu("7", "0", simgeler[4], 0));
        assertFalse(yrdsnfdortislem.islemveSonucuDogrumu("7", "2", simgeler[4], 3));
    }

    @Test
    public void secenekler_dogruSonuctanFarkli_eksiOlmaz_eklenebilir() {
        // 48 is 6 times 8, while 0 and 1 are the edge cases where the wrong choices must still
        // stay at or above zero.
        for (int dogru : new int[]{0, 1, 48}) {
            List<Integer> yanlislar = yrdsnfdortislem.dortIslemSecenekleriGetir("6", "8", simgeler[3], dogru);
            assertTrue(new HashSet<>(yanlislar).size() >= 3 && new HashSet<>(yanlislar).size() == yanlislar.size());
            assertFalse(yanlislar.contains(dogru));
            for (int yanlis : yanlislar) assertTrue(yanlis >= 0);
            // add must not throw, so the returned list has to be modifiable.
            yanlislar.add(dogru + 13);
        }
        List<Integer> kutular = yrdsnfdortislem.sonucaUlasSecenekleriGetir("0", "1", simgeler[1], 1);
        assertTrue(kutular.size() <= 7);
        assertFalse(kutular.contains(0) || kutular.contains(1));
        for (int kutu : kutular) assertTrue(kutu >= 0);
        kutular.add(13);
    }

    @Test
    public void rastgeleSayi_ikiUcuDaGelir_disinaCikmaz() {
        YardimciSinif yrdsnf = new YardimciSinif(context);
        Set<Integer> gelenler = new HashSet<>();
        // With 500 draws from 0 to 9, the chance that some value never appears is about 10 times
        // 0.9 to the 500th, near 1e-22, so equality with the full set shows both ends are included
        // and nothing falls outside.
        for (int kez = 0; kez < 500; kez++) gelenler.add(yrdsnf.rastgeleSayiVer(0, 9));
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), gelenler);
    }
}
