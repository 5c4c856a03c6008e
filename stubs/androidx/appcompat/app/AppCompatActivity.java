/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity (stubs/, see README). AppCompat is served
 * only as an AAR whose resources Debian's aapt cannot link, and it refuses to run without its
 * theme, so the screens run as plain framework activities.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
