// Stand-in for Compose's PathMeasure over an Android PathMeasure.
package graphics;

import android.graphics.PathMeasure;

public class AndroidPathMeasure {
    public final PathMeasure internalPathMeasure;

    public AndroidPathMeasure(PathMeasure pathMeasure) {
        this.internalPathMeasure = pathMeasure;
    }

    public float getLength() {
        return internalPathMeasure.getLength();
    }
}
