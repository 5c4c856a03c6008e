/*
 * Stand-in for Google Mobile Ads (stubs/, see README): an ad service is not rebuilt and there is
 * no ad server here, so no ad ever loads or shows.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
