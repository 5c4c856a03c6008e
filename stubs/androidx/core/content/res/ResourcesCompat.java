/*
 * Stand-in for AndroidX Core's ResourcesCompat (stubs/, see README): hands font loading on to the
 * framework's own.
 */
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
