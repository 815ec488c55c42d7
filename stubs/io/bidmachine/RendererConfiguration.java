// Stand-in for BidMachine's renderer configuration: the watermark drawn over a native ad, if any.
package io.bidmachine;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RendererConfiguration {
    private final Drawable watermark;

    public RendererConfiguration(Drawable watermark) {
        this.watermark = watermark;
    }

    public Drawable getWatermarkDrawable(Context context) {
        return watermark;
    }
}
