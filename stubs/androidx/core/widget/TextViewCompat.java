/*
 * Stand-in for AndroidX Core's TextViewCompat (stubs/, see README): hands auto-sizing on to
 * TextView's own where the SDK has it (API 26 and up); older SDKs keep a fixed size.
 */
package androidx.core.widget;

import android.os.Build;
import android.widget.TextView;

public final class TextViewCompat {
    private TextViewCompat() {
    }

    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int enKucuk,
            int enBuyuk, int adim, int birim) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.setAutoSizeTextTypeUniformWithConfiguration(enKucuk, enBuyuk, adim, birim);
        }
    }
}
