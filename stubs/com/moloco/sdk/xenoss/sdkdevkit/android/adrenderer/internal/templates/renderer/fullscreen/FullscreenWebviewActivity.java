// Stand-in for the Moloco ad renderer's full-screen web view activity (ad network); c holds the
// activity while it is shown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen;

import android.app.Activity;
import android.os.Bundle;

public class FullscreenWebviewActivity extends Activity {
    public static FullscreenWebviewActivity c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = this;
    }

    @Override
    protected void onDestroy() {
        if (c == this) c = null;
        super.onDestroy();
    }
}
