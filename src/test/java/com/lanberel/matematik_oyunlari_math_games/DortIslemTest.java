/*
 * Robolectric tests for the arithmetic games: the Giris_dortislem entry screen and the Dortislem
 * and Testcoz question screens. Each test first sets the static choices the screens read and the
 * stored levels, then builds the screen. It reads the shown question with soru and cevap and
 * answers by tapping keys or choices. To reach the next question, it moves the main looper past
 * the two-second wait.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

public class DortIslemTest extends EkranTesti {

    @Before
    public void ilkSoru() {
        // This is a static field, so a value left by an earlier test could carry over. Resetting
        // it to 0 restores the before-first-question state.
        YardimciSinifDortislem.EKRANDAKIISLEM = 0;
    }

    private static boolean secili(Giris_dortislem ekran, int id) {
        return ((CheckBox) ekran.findViewById(id)).isChecked();
    }

    @Test
    public void islemSecimi_seviyelerGosterilirSifirlanir_secilenOyunAcilir() {
        // Multiplication is stored at level 4 before the screen opens. Addition has no stored
        // level, so it shows the default 1.
        yrdsnf().yaz_default_dortislem_seviye(4, "3");
        Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3 = 2;
        Giris_dortislem ekran = Robolectric.buildActivity(Giris_dortislem.class).setup().get();
        assertEquals("4", metin(ekran, R.id.tv_dortislem_seviye_carpma));
        assertEquals("1", metin(ekran, R.id.tv_dortislem_seviye_toplama));
        assertTrue(secili(ekran, R.id.cb_dortislem_toplama));

        // Ticking division and then unticking addition leaves only "4", which the start button
        // both uses and saves.
        tikla(ekran, R.id.cb_dortislem_bolme);
        tikla(ekran, R.id.cb_dortislem_toplama);
        tikla(ekran, R.id.tv_baslat_dortislem);
        sonrakiEkran(ekran, Dortislem.class);
        assertEquals("4", StatiklerSnf.ISLEMLER);
        assertEquals("4", yrdsnf().oku_default_dortislem_secimler());

        // Changing the static mode on the same open screen starts a different game, so the mode is
        // read when start is tapped.
        Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3 = 1;
        tikla(ekran, R.id.tv_baslat_dortislem);
        sonrakiEkran(ekran, Testcoz.class);
        Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3 = 3;
        tikla(ekran, R.id.tv_baslat_dortislem);
        sonrakiEkran(ekran, SonucaUlas.class);

        // The reset puts the levels back to 1 on screen and in storage, but leaves the ticked
        // operations as they were.
        tikla(ekran, R.id.tv_dorislemgiris_seviye_sifirla);
        assertEquals("1", metin(ekran, R.id.tv_dortislem_seviye_carpma));
        assertEquals(1, yrdsnf().oku_default_dortislem_seviye("3"));
        assertTrue(secili(ekran, R.id.cb_dortislem_bolme));
    }

    @Test
    public void hicIslemSecilmezse_uyarilirToplamaSecilir() {
        Giris_dortislem ekran = Robolectric.buildActivity(Giris_dortislem.class).setup().get();
        // Unticking the only ticked operation shows a warning toast, and addition stays ticked.
        // The start button then uses "1".
        tikla(ekran, R.id.cb_dortislem_toplama);
        bekle(100);
        assertEquals(ekran.getString(R.string.birislemsec), ShadowToast.getTextOfLatestToast());
        assertTrue(secili(ekran, R.id.cb_dortislem_toplama));
        tikla(ekran, R.id.tv_baslat_dortislem);
        assertEquals("1", StatiklerSnf.ISLEMLER);
    }

    @Test
    public void dortIslem_dogruCevapSeviyeyiArtirir_sonrakiSoruGelir() {
        StatiklerSnf.ISLEMLER = "2";
        Dortislem ekran = Robolectric.buildActivity(Dortislem.class).setup().get();
        bekle(100);
        String soru = soru(ekran);
        // Each digit of the answer taps its key: the character minus '0' indexes TUSLAR, so an
        // answer of 13 taps 1 and then 3.
        for (char rakam : String.valueOf(cevap(ekran, soru)).toCharArray()) tikla(ekran, TUSLAR[rakam - '0']);
        assertEquals(String.valueOf(cevap(ekran, soru)), metin(ekran, R.id.tv_dortislem_cevapmetni));
        tikla(ekran, R.id.tv_tuslar_onay);
        assertEquals(ekran.getString(R.string.cevap_dogru), metin(ekran, R.id.tv_harikametin));
        // A second confirm while the next question is pending must not count again. The level
        // check below expects 2, not 3.
        tikla(ekran, R.id.tv_tuslar_onay); // a second tap while the next question is on its way
        // 2100 ms takes the looper past the 2-second wait before the next question.
        bekle(2100);
        assertEquals(2, yrdsnf().oku_default_dortislem_seviye("2"));
        assertEquals("2 (" + ekran.getString(R.string.simge_cikarma) + ")", metin(ekran, R.id.tv_seviye_dortislem));
        assertEquals(ekran.getString(R.string.simge_soruisareti), metin(ekran, R.id.tv_dortislem_cevapmetni));
        assertTrue(soru(ekran).contains(ekran.getString(R.string.simge_cikarma)));

        yatayDikeyVeKalemDenetle(ekran);
    }

    @Test
    public void dortIslem_bosCevapSayilmaz_silTemizler_yanlisSeviyeyiBireKadarDusurur() {
        StatiklerSnf.ISLEMLER = "1";
        yrdsnf().yaz_default_dortislem_seviye(2, "1");
        Dortislem ekran = Robolectric.buildActivity(Dortislem.class).setup().get();
        bekle(100);
        String soru = soru(ekran);
        // Confirming with an empty answer is ignored, so the stored level stays 2.
        tikla(ekran, R.id.tv_tuslar_onay);
        assertEquals(2, yrdsnf().oku_default_dortislem_seviye("1"));

        tikla(ekran, R.id.tv_tuslar_5);
        tikla(ekran, R.id.tv_tuslar_sil);
        assertEquals(ekran.getString(R.string.simge_soruisareti), metin(ekran, R.id.tv_dortislem_cevapmetni));

        // The right result plus one is always wrong; for a question whose result is 7, the keys 8
        // are typed.
        String yanlis = String.valueOf(cevap(ekran, soru) + 1);
        // Each round clears the box first. The first wrong answer drops the level from 2 to 1, and
        // the second leaves it at 1, since the level does not go below 1.
        for (int kez = 0; kez < 2; kez++) {
            tikla(ekran, R.id.tv_tuslar_sil);
            for (char rakam : yanlis.toCharArray()) tikla(ekran, TUSLAR[rakam - '0']);
            tikla(ekran, R.id.tv_tuslar_onay);
            assertEquals(ekran.getString(R.string.cevap_yanlis), metin(ekran, R.id.tv_harikametin));
            assertEquals(1, yrdsnf().oku_default_dortislem_seviye("1"));
        }
        bekle(2100);
        // After wrong answers the same question is still shown once the wait has passed.
        assertEquals(soru, soru(ekran));
    }

    @Test
    public void test_dortSecenekDogruyuIcerir_yanlisSeviyeyiDusurur_dogruArtirir() {
        StatiklerSnf.ISLEMLER = "3";
        yrdsnf().yaz_default_dortislem_seviye(3, "3");
        Testcoz ekran = Robolectric.buildActivity(Testcoz.class).setup().get();
        bekle(100);
        String dogru = String.valueOf(cevap(ekran, soru(ekran)));
        int[] secenekler = {R.id.tv_secenek_a, R.id.tv_secenek_b, R.id.tv_secenek_c, R.id.tv_secenek_d};
        Set<String> farkli = new HashSet<>();
        int dogruSecenek = 0, yanlisSecenek = 0;
        for (int id : secenekler) {
            farkli.add(metin(ekran, id));
            if (metin(ekran, id).equals(dogru)) dogruSecenek = id;
            else yanlisSecenek = id;
        }
        // Four different texts, one of them the right result, so the wrong choices never repeat
        // the answer or each other.
        assertEquals(4, farkli.size());
        assertTrue(dogruSecenek != 0);

        tikla(ekran, yanlisSecenek);
        // A wrong pick turns red and drops multiplication from 3 to 2.
        assertEquals(R.drawable.shape_kirmizi, resmi(ekran.findViewById(yanlisSecenek).getBackground()));
        assertEquals(2, yrdsnf().oku_default_dortislem_seviye("3"));

        tikla(ekran, dogruSecenek);
        // The right choice is tapped twice. After the wait the level is 3, one above 2, so the
        // pick counted once.
        tikla(ekran, dogruSecenek);
        assertEquals(R.drawable.shape_yesil, resmi(ekran.findViewById(dogruSecenek).getBackground()));
        assertEquals(dogru, metin(ekran, R.id.tv_dortislem_cevapmetni));
        bekle(2100);
        assertEquals(3, yrdsnf().oku_default_dortislem_seviye("3"));
        // When the next question arrives, the red choice has its plain frame again and the answer
        // box no longer holds the old result.
        assertEquals(R.drawable.incecercevebeyaz, resmi(ekran.findViewById(yanlisSecenek).getBackground()));
        assertFalse(metin(ekran, R.id.tv_dortislem_cevapmetni).equals(dogru));

        yatayDikeyVeKalemDenetle(ekran);
    }
}
