/*
 * Starts the app the way a launcher does, under Robolectric. It asks the package manager for the
 * package's launch intent and loads the activity class that intent names. It sets that activity up
 * with the same intent and lets the main looper run pending work. Finally it prints the title, the
 * class's simple name, and the text of each shown TextView, walking depth-first from the window's
 * decor view.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): does the host's part only. It takes the launcher activity from the
 * manifest as the device does, starts it and prints the texts of the visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {
    @Test
    public void baslat() throws Exception {
        Context uygulama = RuntimeEnvironment.getApplication();
        Intent giris = uygulama.getPackageManager().getLaunchIntentForPackage(uygulama.getPackageName());
        Class<? extends Activity> ekranSinifi = Class.forName(giris.getComponent().getClassName()).asSubclass(Activity.class);
        Activity ekran = Robolectric.buildActivity(ekranSinifi, giris).setup().get();
        // Running the queued main-thread tasks first means text set by posted work appears in the
        // printout.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + ekran.getTitle() + " (" + ekranSinifi.getSimpleName() + ")");
        yazdir(ekran.getWindow().getDecorView());
    }

    private static void yazdir(View gorunum) {
        // A view that is not VISIBLE is skipped with its whole subtree, so nothing inside a hidden
        // group is printed.
        if (gorunum.getVisibility() != View.VISIBLE) return;
        // Buttons and edit boxes are TextViews too, so their labels are printed. Empty texts are
        // left out.
        if (gorunum instanceof TextView && ((TextView) gorunum).getText().length() > 0) {
            System.out.println(((TextView) gorunum).getText());
        }
        if (gorunum instanceof ViewGroup) {
            ViewGroup grup = (ViewGroup) gorunum;
            for (int i = 0; i < grup.getChildCount(); i++) yazdir(grup.getChildAt(i));
        }
    }
}
