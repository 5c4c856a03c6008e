/*
 * Base class for the screen tests. Subclasses run under Robolectric with native graphics, so drawn
 * pixels can be read, and they use the static helpers here on a built activity. Posted and delayed
 * main-thread work runs when bekle moves the looper forward. sonrakiEkran takes the started
 * intents one at a time, so its checks must follow the taps in the same order.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanberel.matematik_oyunlari_math_games.Cizim.PaintView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * What the screen tests share: waiting on the main thread, reading and tapping views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class EkranTesti {
    /**
     * The index is the digit: TUSLAR[7] is the 7 key, so a digit character minus '0' finds its
     * key.
     */
    static final int[] TUSLAR = {R.id.tv_tuslar_0, R.id.tv_tuslar_1, R.id.tv_tuslar_2, R.id.tv_tuslar_3,
            R.id.tv_tuslar_4, R.id.tv_tuslar_5, R.id.tv_tuslar_6, R.id.tv_tuslar_7, R.id.tv_tuslar_8, R.id.tv_tuslar_9};

    static void bekle(long milisaniye) {
        // Runs every main-thread task due within the span, including delayed ones; bekle(2100)
        // gets past a 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisaniye));
    }

    static String metin(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    static void tikla(Activity ekran, int id) {
        ekran.findViewById(id).performClick();
    }

    static Intent sonrakiEkran(Activity ekran, Class<?> beklenen) {
        // Removes the intent from the shadow's queue of started activities. A later call sees the
        // next one.
        Intent intent = shadowOf(ekran).getNextStartedActivity();
        assertEquals(beklenen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens a game as the player does: from its entry screen, through the given button. */
    static <T extends Activity> ActivityController<T> giristenAc(Class<? extends Activity> giris, int dugme, Class<T> oyun, long bekleme) {
        Activity girisEkrani = Robolectric.buildActivity(giris).setup().get();
        tikla(girisEkrani, dugme);
        // The game is built from the exact intent the entry screen sent, so the game receives the
        // extras the entry screen put on it.
        ActivityController<T> acilan = Robolectric.buildActivity(oyun, sonrakiEkran(girisEkrani, oyun)).setup();
        bekle(bekleme);
        return acilan;
    }

    static int resmi(Drawable resim) {
        // Drawables are compared by the resource id they were loaded from, not by their content.
        return shadowOf(resim).getCreatedFromResId();
    }

    static YardimciSinif yrdsnf() {
        // Built on the application context. The preferences file name is fixed, so the test reads
        // and writes the same settings as the screens.
        return new YardimciSinif(RuntimeEnvironment.getApplication());
    }

    /** The question of Dortislem and Testcoz as shown in a row, e.g. "12 + 7". */
    static String soru(Activity ekran) {
        ViewGroup karakterler = ekran.findViewById(R.id.lyt_dortislem_metin_dis);
        StringBuilder soru = new StringBuilder();
        for (int i = 0; i < karakterler.getChildCount(); i++) {
            // Each child holds one part of the question. Joined, they must give the operands and
            // the sign separated by single spaces, because cevap splits on spaces.
            soru.append(((TextView) karakterler.getChildAt(i)).getText());
        }
        return soru.toString();
    }

    static int cevap(Activity ekran, String soru) {
        // Splitting "12 + 7" gives 12, the sign and 7, and the sign then picks the operation.
        String[] parcalar = soru.split(" ");
        int a = Integer.parseInt(parcalar[0]);
        int b = Integer.parseInt(parcalar[2]);
        if (parcalar[1].equals(ekran.getString(R.string.simge_toplama))) return a + b;
        if (parcalar[1].equals(ekran.getString(R.string.simge_cikarma))) return a - b;
        if (parcalar[1].equals(ekran.getString(R.string.simge_carpma))) return a * b;
        // Any other sign fails here. A division must also come out whole, or the test fails before
        // dividing.
        assertEquals(ekran.getString(R.string.simge_bolme), parcalar[1]);
        assertEquals(0, a % b);
        return a / b;
    }

    /** Row/column switch and the scratch pad, as Dortislem and Testcoz both offer them. */
    static void yatayDikeyVeKalemDenetle(Activity ekran) {
        tikla(ekran, R.id.tv_dortislem_yataydikey);
        // One tap hides the row layout and shows the column layout. A second tap brings the row
        // back.
        assertEquals(View.GONE, ekran.findViewById(R.id.lyt_dortislem_yatay_dis).getVisibility());
        assertEquals(View.VISIBLE, ekran.findViewById(R.id.frm_dortislem_dikeyislem).getVisibility());
        tikla(ekran, R.id.tv_dortislem_yataydikey);
        assertEquals(View.VISIBLE, ekran.findViewById(R.id.lyt_dortislem_yatay_dis).getVisibility());

        FrameLayout orta = ekran.findViewById(R.id.frm_dortislem_orta_ana);
        int cocukSayisi = orta.getChildCount();
        tikla(ekran, R.id.cb_kalem_ac_kapa);
        // The pad is expected as the last child of the middle frame, on top of the question.
        View ped = orta.getChildAt(orta.getChildCount() - 1);
        assertTrue(ped instanceof PaintView);
        // A stroke from (10,20) through (60,20) to (110,20). The UP event paints it onto the pad's
        // bitmap.
        ped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        ped.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 20, 0));
        ped.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 110, 20, 0));
        Bitmap goruntu = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        ped.draw(new Canvas(goruntu));
        // The pixel on the stroke is painted, while (60,50), 30 pixels below it, stays fully
        // transparent, so the pad itself is see-through.
        assertNotEquals(0, Color.alpha(goruntu.getPixel(60, 20)));
        assertEquals(0, Color.alpha(goruntu.getPixel(60, 50)));

        tikla(ekran, R.id.cb_kalem_ac_kapa);
        // Unticking removes the pad again and restores the frame's original child count.
        assertEquals(cocukSayisi, orta.getChildCount());
    }
}
