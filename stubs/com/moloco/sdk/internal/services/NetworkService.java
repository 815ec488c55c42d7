// Stand-in for the Moloco SDK's network service: whether the device has an active network.
package com.moloco.sdk.internal.services;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkService {
    public final Context context;

    public NetworkService(Context context) {
        this.context = context;
    }

    public NetworkInfo getInfo() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = manager != null ? manager.getActiveNetworkInfo() : null;
        return new NetworkInfo(active != null && active.isConnected());
    }
}
