// Stand-in for an ad SDK's video container view.
package player;

import android.content.Context;
import android.widget.RelativeLayout;

public class VideoContainer extends RelativeLayout {
    public VideoContainer(Context context) {
        super(context);
    }
}
