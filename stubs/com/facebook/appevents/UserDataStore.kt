// Stand-in for the Facebook SDK's user-data store: user data hashed with SHA-256, written to an
// in-memory cache under its keys.
package com.facebook.appevents

import android.os.Bundle
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object UserDataStore {
    private const val TAG = "UserDataStore"
    private val initialized = AtomicBoolean(false)
    private val externalHashedUserData = ConcurrentHashMap<String, String>()
    private val internalHashedUserData = ConcurrentHashMap<String, String>()
    @JvmField
    val cache = ConcurrentHashMap<String, String>()

    fun `access$getInitialized$p`(store: UserDataStore) = store.initialized
    fun `access$getTAG$p`(store: UserDataStore) = TAG
    fun `access$initAndWait`(store: UserDataStore) { store.initialized.set(true) }
    fun `access$getExternalHashedUserData$p`(store: UserDataStore): Map<String, String> = store.externalHashedUserData
    fun `access$getInternalHashedUserData$p`(store: UserDataStore): Map<String, String> = store.internalHashedUserData

    fun `access$updateHashUserData`(store: UserDataStore, data: Bundle?) {
        data ?: return
        for (key in data.keySet()) {
            // Every value is trimmed and lowercased here; the SDK normalizes per key (a phone
            // keeps only digits) and keeps values already hashed.
            val value = data.getString(key)?.trim()?.lowercase() ?: continue
            val hash = MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
            store.externalHashedUserData[key] = hash
        }
    }

    fun `access$writeDataIntoCache`(store: UserDataStore, key: String, value: String) {
        store.cache[key] = value
    }
}
