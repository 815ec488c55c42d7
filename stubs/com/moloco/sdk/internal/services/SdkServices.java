// Stand-in for the Moloco SDK's core services bundle.
package com.moloco.sdk.internal.services;

public class SdkServices {
    public final StorageService storage;
    public final NetworkService network;

    public SdkServices(StorageService storage, NetworkService network) {
        this.storage = storage;
        this.network = network;
    }
}
