/*
 * Stand-in for Google Play In-App Review (stubs/, see README): there is no store here, so a review
 * request completes at once and shows no dialog.
 */
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
