package org.ralnevo.lib.network_connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Broadcast receiver that logs each delivered broadcast under the NetworkConnectivity tag.
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {
    public final void onReceive(final Context context, final Intent intent) {
    	Log.d("NetworkConnectivity", "onReceive");
    	throw null;
    }
}
