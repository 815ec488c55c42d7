// Stand-in for the Moloco SDK's settings store: strings kept in the app's preferences.
package com.moloco.sdk.internal.services;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
