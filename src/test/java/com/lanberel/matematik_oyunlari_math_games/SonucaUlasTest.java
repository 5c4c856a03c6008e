/*
 * Plays SonucaUlas, where two number tiles and a symbol are dragged into the three boxes of the
 * question row (children 0, 1 and 2 of lyt_sorubolumu) to reach the shown result. Drags are
 * simulated by dispatching only an ACTION_DROP event to the target box, with the dragged view as
 * local state. The level stored for operation "1" is read through oku_default_dortislem_seviye to
 * see whether an answer advanced it.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.junit.Assert.assertEquals;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.DragEventBuilder;

import java.util.ArrayList;
import java.util.List;

public class SonucaUlasTest extends EkranTesti {
    private SonucaUlas ekran;
    private TextView[] kutular;

    @Before
    public void oyunuAc() {
        // Both are static and outlive a test, so they are reset before each build; with ISLEMLER
        // "1" the symbol must be the addition one, as asserted below.
        YardimciSinifDortislem.EKRANDAKIISLEM = 0;
        StatiklerSnf.ISLEMLER = "1";
        ekran = Robolectric.buildActivity(SonucaUlas.class).setup().get();
        bekle(500);
        kutulariBul();
    }

    private void kutulariBul() {
        ViewGroup soru = ekran.findViewById(R.id.lyt_sorubolumu);
        // This runs again after the reset, so the array follows whatever views sit in the row at
        // that point.
        kutular = new TextView[]{(TextView) soru.getChildAt(0), (TextView) soru.getChildAt(1), (TextView) soru.getChildAt(2)};
    }

    private static void surukle(View kaynak, View hedef) {
        hedef.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(kaynak).build());
    }

    private List<TextView> rakamKutulari() {
        List<TextView> rakamlar = new ArrayList<>();
        for (int satir : new int[]{R.id.lyt_secenek_ust, R.id.lyt_secenek_alt}) {
            ViewGroup grup = ekran.findViewById(satir);
            for (int i = 0; i < grup.getChildCount(); i++) rakamlar.add((TextView) grup.getChildAt(i));
        }
        return rakamlar;
    }

    private static boolean bos(TextView kutu) {
        return kutu.getText().length() == 0;
    }

    @Test
    public void suruklenenRakamVeSimgeSonucuVerirse_dogruSayilirSeviyeArtar() {
        // The result reads as the equals symbol followed by the number, so the symbol is stripped
        // and the rest trimmed.
        int sonuc = Integer.parseInt(metin(ekran, R.id.tv_sonucaulas_isleminsonucu).replace(ekran.getString(R.string.simge_esittir), "").trim());
        if (bos(kutular[1])) {
            surukle(ekran.findViewById(R.id.lyt_sonucaulas_simge_dis).findViewWithTag("simge"), kutular[1]);
        }
        assertEquals(ekran.getString(R.string.simge_toplama), kutular[1].getText().toString());

        // the first number box: a fixed one or the first tile that leaves a tile for the rest
        List<TextView> rakamlar = rakamKutulari();
        // A prefilled box offers only itself, and ilk != ikinci keeps one tile from filling both
        // boxes; for example, result 9 with tiles 4 and 5 puts 4 first and 5 second.
        outer:
        for (TextView ilk : bos(kutular[0]) ? rakamlar : List.of(kutular[0])) {
            for (TextView ikinci : bos(kutular[2]) ? rakamlar : List.of(kutular[2])) {
                if (ilk != ikinci && Integer.parseInt(ilk.getText().toString()) + Integer.parseInt(ikinci.getText().toString()) == sonuc) {
                    if (ilk != kutular[0]) surukle(ilk, kutular[0]);
                    if (ikinci != kutular[2]) surukle(ikinci, kutular[2]);
                    break outer;
                }
            }
        }
        assertEquals(sonuc, Integer.parseInt(kutular[0].getText().toString()) + Integer.parseInt(kutular[2].getText().toString()));

        // One confirm shows the cevap_dogru text; a second confirm, then 2100 ms, stores level 2.
        tikla(ekran, R.id.tv_onayla_sonucaulas);
        assertEquals(ekran.getString(R.string.cevap_dogru), metin(ekran, R.id.tv_harikametin));
        tikla(ekran, R.id.tv_onayla_sonucaulas);
        bekle(2100);
        assertEquals(2, yrdsnf().oku_default_dortislem_seviye("1"));
    }

    @Test
    public void bosKutuYanlisSayilir_rakamSimgeKutusunaGirmez_sifirlaKutulariBosaltir() {
        // Empty boxes count as wrong, and the level stays at 1.
        tikla(ekran, R.id.tv_onayla_sonucaulas);
        assertEquals(ekran.getString(R.string.cevap_yanlis), metin(ekran, R.id.tv_harikametin));
        assertEquals(1, yrdsnf().oku_default_dortislem_seviye("1"));

        TextView rakam = rakamKutulari().get(0);
        String simgeKutusu = kutular[1].getText().toString();
        // A digit dropped on the symbol box leaves that box as it was.
        surukle(rakam, kutular[1]);
        assertEquals(simgeKutusu, kutular[1].getText().toString());

        // One number box may be prefilled; if box 0 is filled, box 2 is taken as the empty one.
        int bosKutu = bos(kutular[0]) ? 0 : 2;
        String rakami = rakam.getText().toString();
        surukle(rakam, kutular[bosKutu]);
        assertEquals(rakami, kutular[bosKutu].getText().toString());
        tikla(ekran, R.id.tv_kutu_sifirla_sonucaulas);
        bekle(100);
        kutulariBul();
        assertEquals("", kutular[bosKutu].getText().toString());
    }
}
