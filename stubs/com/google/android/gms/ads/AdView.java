/*
 * Stand-in for Google Mobile Ads (stubs/, see README): an ad service is not rebuilt and there is
 * no ad server here, so no ad ever loads or shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner's place in a layout; it stays empty. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
