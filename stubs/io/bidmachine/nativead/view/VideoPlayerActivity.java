// Stand-in for BidMachine's full-screen video activity.
package io.bidmachine.nativead.view;

import android.app.Activity;

public class VideoPlayerActivity extends Activity {
}
