// Stand-in for a fraction-aware RelativeLayout params class (obfuscated si.h_2): a and b are the
// requested width and height, c and d the width and height fractions.
package si;

import android.widget.RelativeLayout;

public class h_2 extends RelativeLayout.LayoutParams {
    public final int a;
    public final int b;
    public final float c;
    public final float d;

    public h_2(int width, int height, float widthFraction, float heightFraction) {
        super(width, height);
        this.a = width;
        this.b = height;
        this.c = widthFraction;
        this.d = heightFraction;
    }
}
