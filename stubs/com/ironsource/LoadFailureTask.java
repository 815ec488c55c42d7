// Stand-in for a runnable of several kinds; kind 8 forwards a Moloco load failure to the Unity
// bridge's load callback.
package com.ironsource;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;

public final class LoadFailureTask implements Runnable {
    private final Object target;
    private final Object arg;
    private final Object extra;
    private final int kind;

    public LoadFailureTask(Object target, Object arg, Object extra, int kind) {
        this.target = target;
        this.arg = arg;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((MolocoUnityLoadCallback) target).onLoadFailure((String) arg, ((MolocoAdError) extra).description);
        }
    }
}
