// Stand-in for Compose foundation's Image composable: nothing is drawn here.
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;

public final class ImageKt {
    public static void Image(Object content, Object contentDescription, Object alignment, Object modifier, Composer composer, int changed) {
    }
}
