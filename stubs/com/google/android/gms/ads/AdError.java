/*
 * Stand-in for Google Mobile Ads (stubs/, see README): an ad service is not rebuilt and there is
 * no ad server here, so no ad ever loads or shows.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
