// Stand-in for a Moloco init cache under its obfuscated name (a the preferences).
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

public class i {
    public final SharedPreferences a;

    public i(SharedPreferences a) {
        this.a = a;
    }
}
