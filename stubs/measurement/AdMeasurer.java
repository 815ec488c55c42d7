// Stand-in for the ad SDK's viewability measurer (open measurement); the stand-in records the views it is given.
package measurement;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdMeasurer {
    public final List<View> views = new ArrayList<>();

    public void registerAdView(View view) {
        views.add(view);
    }
}
