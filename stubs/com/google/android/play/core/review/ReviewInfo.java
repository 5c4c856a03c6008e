/*
 * Stand-in for Google Play In-App Review (stubs/, see README): there is no store here, so a review
 * request completes at once and shows no dialog.
 */
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
