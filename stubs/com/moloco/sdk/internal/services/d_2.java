// Stand-in for a Moloco preferences holder under its obfuscated name (a the preferences).
package com.moloco.sdk.internal.services;

import android.content.SharedPreferences;

public class d_2 {
    public final SharedPreferences a;

    public d_2(SharedPreferences a) {
        this.a = a;
    }
}
