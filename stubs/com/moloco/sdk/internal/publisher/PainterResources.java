// Stand-in for the Moloco SDK's painter loader: the drawable of a resource id.
package com.moloco.sdk.internal.publisher;

import androidx.compose.runtime.Composer;

public final class PainterResources {
    public static Object loadPainter(int id, Composer composer) {
        return composer.context != null ? composer.context.getDrawable(id) : null;
    }
}
