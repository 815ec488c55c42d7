// Stand-in for the Moloco Unity bridge's show callback (implemented on the Unity side).
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityShowCallback {
    void onShowSuccess(String adUnitId);

    void onShowFailure(String error);

    void onClicked(String adUnitId);

    void onHidden(String adUnitId);
}
