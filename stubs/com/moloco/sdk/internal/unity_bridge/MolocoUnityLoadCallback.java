// Stand-in for the Moloco Unity bridge's load callback (implemented on the Unity side).
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityLoadCallback {
    void onLoadSuccess(String adUnitId);

    void onLoadFailure(String adUnitId, String error);
}
