package com.velsavio.goliathandroidsdk.storage

import android.content.Context
import com.velsavio.goliathandroidsdk.Goliath

/**
 * Keeps strings on the device, in the app's private preferences, through the context set up with
 * the configuration. Without a context nothing is saved and nothing loads.
 */
object DeviceStorage {
    private const val NAME = "goliath_storage"

    fun save(data: String, key: String) {
        val context = Goliath.autofill.context?.get() ?: return
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, data).commit()
    }

    fun load(key: String): String? {
        val context = Goliath.autofill.context?.get() ?: return null
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null)
    }
}
