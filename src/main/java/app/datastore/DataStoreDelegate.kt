/*
 * Acts as a Context property delegate that builds one PreferenceDataStore on first read and
 * returns it afterwards. The volatile field serves later reads without locking, and creation
 * happens inside the synchronized block. The store's file comes from a kind-0 DeferredAction given
 * the application context and this delegate.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the preferences data store for [name] on first access and keeps that single instance.
 */
class DataStoreDelegate(
    val name: String,
    val handler: ReplaceFileCorruptionHandler?,
    val scope: CoroutineScope
) {

    @Volatile
    private var cachedDataStore: PreferenceDataStore? = null
    val lock = Any()

    operator fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): PreferenceDataStore = cachedDataStore ?: synchronized(lock) {
        // Checked again under the lock, since another thread may have created the store after the
        // unlocked read.
        if (cachedDataStore == null) {
            val applicationContext: Context = thisRef.applicationContext
            cachedDataStore = PreferenceDataStoreFactory.create(
                handler,
                emptyList(),
                scope,
                DeferredAction(kind = 0, firstArg = applicationContext, secondArg = this)
            )
        }
        cachedDataStore!!
    }
}
