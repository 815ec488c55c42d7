// Stand-in for an ad SDK's watermark overlay: draws its drawable over the whole view.
package watermark;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class WatermarkView extends View {
    public WatermarkView(Context context) {
        super(context);
    }

    public void setWatermark(Drawable watermark) {
        setBackground(watermark);
    }
}
