// Stand-in for an ad SDK's placeholder views: the content and overlay, dismissed together.
package placeholder;

import android.view.View;

public class PlaceholderViews {
    public View contentView;
    public View overlayView;
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}
