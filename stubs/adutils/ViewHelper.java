// Stand-in for an ad SDK's view helpers.
package adutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void release(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
