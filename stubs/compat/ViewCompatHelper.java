// Stand-in for androidx.core's ViewCompat helper: the view animator map.
package compat;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap<View, ViewPropertyAnimator> animatorMap = new WeakHashMap<>();
}
