// Stand-in for the Facebook SDK's shake trigger of codeless view indexing: its listener.
package com.facebook.appevents.codeless;

public class ViewIndexingTrigger {
    public interface OnShakeListener {
        void onShake();
    }
}
