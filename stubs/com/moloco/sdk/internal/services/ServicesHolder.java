// Stand-in for the Moloco SDK's services holder: the application context the services run in.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class ServicesHolder {
    public final Context context;

    public ServicesHolder(Context context) {
        this.context = context;
    }
}
