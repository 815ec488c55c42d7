// Stand-in for a merged runnable (obfuscated com.applovin.adview.b_2); kind 12 forwards a Moloco
// show failure to the Unity bridge's show callback.
package com.applovin.adview;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;

public final class b_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final Object arg;

    public b_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((MolocoUnityShowCallback) target).onShowFailure(((MolocoAdError) arg).description);
        }
    }
}
