// Stand-in for the Moloco SDK's network info.
package com.moloco.sdk.internal.services;

public final class NetworkInfo {
    public final boolean connected;

    public NetworkInfo(boolean connected) {
        this.connected = connected;
    }
}
