/*
 * Robolectric tests of the main menu, run through EkranTesti's helpers. Each test builds
 * MainActivity and taps its views. The tests then check the activities it starts and the settings
 * stored through YardimciSinif. They also check the tones the ToneGenerator shadow records and the
 * log tags written by the ad code.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ToneGenerator;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.HashSet;
import java.util.Set;

public class AnaMenuTest extends EkranTesti {

    @Test
    public void menuAcilir_oyunDugmeleriEkranlariniAcar_reklamAlaniSatinAlininncaGizlenir() {
        MainActivity ekran = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is stored as bought yet, and default_reklam_oku defaults to false, so the ad
        // area is shown.
        assertEquals(View.VISIBLE, ekran.findViewById(R.id.lyt_reklam).getVisibility());

        tikla(ekran, R.id.tv_haydi_say);
        sonrakiEkran(ekran, Giris_sayisay.class);
        tikla(ekran, R.id.tv_haydi_topla21);
        sonrakiEkran(ekran, Giris_yirmibir.class);
        // Each pair is a button and the value that tapping it must leave in
        // Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3. sonrakiEkran takes one started
        // intent per tap, in order.
        int[][] dortislemDugmeleri = {{R.id.tv_haydi_testcoz, 1}, {R.id.tv_haydi_dortislem, 2}, {R.id.tv_haydi_sonucaulas, 3}};
        for (int[] dugme : dortislemDugmeleri) {
            tikla(ekran, dugme[0]);
            sonrakiEkran(ekran, Giris_dortislem.class);
            assertEquals(dugme[1], Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3);
        }
        tikla(ekran, R.id.lyt_market);
        sonrakiEkran(ekran, Market.class);

        // The flag is checked on a menu built after it was written, not on the one already open.
        yrdsnf().default_reklam_yaz(ekran, true);
        MainActivity reklamsiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, reklamsiz.findViewById(R.id.lyt_reklam).getVisibility());
    }

    @Test
    public void sesAnahtari_kaydedilirEtiketiIzler_seslerYalnizcaAcikkenCalar() {
        MainActivity ekran = Robolectric.buildActivity(MainActivity.class).setup().get();
        CheckBox cb_ses = ekran.findViewById(R.id.cb_ses);
        // oku_sesacikmi defaults to true, so on a fresh install the box is ticked and the label
        // reads sound on.
        assertTrue(cb_ses.isChecked());
        assertEquals(ekran.getString(R.string.ses_acik), metin(ekran, R.id.tv_sesacikkapali));

        cb_ses.performClick();
        assertEquals(ekran.getString(R.string.ses_kapali), metin(ekran, R.id.tv_sesacikkapali));
        // A rebuilt menu still shows sound off, which proves the click stored the choice rather
        // than only changing the view.
        MainActivity yeniden = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((CheckBox) yeniden.findViewById(R.id.cb_ses)).isChecked());
        assertEquals(ekran.getString(R.string.ses_kapali), metin(yeniden, R.id.tv_sesacikkapali));
        YardimciSinif yrdsnf = new YardimciSinif(ekran);
        // With sound off, sesCal returns before any tone generator is made, so no tone is
        // recorded.
        yrdsnf.sesCal("k");
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

        cb_ses.performClick();
        // The second click turns sound back on. The same helper works because sesCal reads the
        // stored setting on every call.
        for (String ad : new String[]{"sec", "birak", "y", "k"}) yrdsnf.sesCal(ad);
        Set<Integer> tonlar = new HashSet<>();
        for (ShadowToneGenerator.Tone ton : ShadowToneGenerator.getPlayedTones()) tonlar.add(ton.type());
        assertEquals(4, ShadowToneGenerator.getPlayedTones().size());
        // Four plays with four different tone types show that each name has its own tone. The NACK
        // tone belongs to "y".
        assertEquals(4, tonlar.size());
        assertTrue(tonlar.contains(ToneGenerator.TONE_PROP_NACK));
    }

    @Test
    public void paylas_seciciYerelMetinVeMagazaBaglantisiylaAcilir() {
        MainActivity ekran = Robolectric.buildActivity(MainActivity.class).setup().get();
        tikla(ekran, R.id.lyt_uygulamayipaylas);
        Intent secici = shadowOf(ekran).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        Intent paylas = secici.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", paylas.getType());
        String metin = paylas.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(metin.contains(ekran.getString(R.string.uygulama_oner)));
        assertTrue(metin.contains("https://play.google.com/store/apps/details?id=com.lanberel.matematik_oyunlari_math_games"));
    }

    @Test
    public void menuDugmesindenSonra_gecisReklamiYoksaDegerlendirmeIstenir() {
        MainActivity ekran = Robolectric.buildActivity(MainActivity.class).setup().get();
        // bekle lets the posted ad work run, and that work logs under the "reklam" tag.
        bekle(100);
        assertFalse(ShadowLog.getLogsForTag("reklam").isEmpty());
        tikla(ekran, R.id.tv_haydi_dortislem);
        bekle(100);
        // The menu tap must log exactly one "reklam_gecis" entry. The first "ad_market" entry must
        // carry the given message.
        assertEquals(1, ShadowLog.getLogsForTag("reklam_gecis").size());
        assertEquals("başladı", ShadowLog.getLogsForTag("ad_market").get(0).msg);
    }
}
