// Stand-in for Compose foundation's Image composable: nothing is drawn here.
package androidx.compose.foundation;

import g0.x_2;

public final class ImageKt {
    public static void Image(Object content, Object contentDescription, Object alignment, Object modifier, x_2 composer, int changed) {
    }
}
