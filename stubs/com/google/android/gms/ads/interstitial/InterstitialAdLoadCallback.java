/*
 * Stand-in for Google Mobile Ads (stubs/, see README): an ad service is not rebuilt and there is
 * no ad server here, so no ad ever loads or shows.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
