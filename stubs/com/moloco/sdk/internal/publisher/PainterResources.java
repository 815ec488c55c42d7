// Stand-in for the Moloco SDK's painter loader: the drawable of a resource id.
package com.moloco.sdk.internal.publisher;

import g0.x_2;

public final class PainterResources {
    public static Object loadPainter(int id, x_2 composer) {
        return composer.context != null ? composer.context.getDrawable(id) : null;
    }
}
