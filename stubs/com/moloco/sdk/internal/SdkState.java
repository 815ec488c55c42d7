// Stand-in for the Moloco SDK's initialized state.
package com.moloco.sdk.internal;

public final class SdkState {
    public final String appKey;
    public final String mediator;

    public SdkState(String appKey, String mediator) {
        this.appKey = appKey;
        this.mediator = mediator;
    }
}
