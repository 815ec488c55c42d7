// Stand-in for androidx.core's ViewCompat.setAccessibilityDelegate under an obfuscated name (j).
package r2;

import android.view.View;

public final class s0_2 {
    public static void j(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
