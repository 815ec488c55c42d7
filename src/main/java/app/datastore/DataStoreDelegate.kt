package app.datastore

import android.content.Context
import i4.p_2
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the preferences data store for [name] on first access and keeps that single instance.
 */
class DataStoreDelegate(
    val name: String,
    val handler: p_2?,
    val scope: CoroutineScope
) {

    @Volatile
    private var cachedDataStore: c3.d_2? = null
    val lock = Any()

    operator fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): c3.d_2 = cachedDataStore ?: synchronized(lock) {
        // Rechecked under the lock so two racing threads never both create a store.
        if (cachedDataStore == null) {
            val applicationContext: Context = thisRef.applicationContext
            cachedDataStore = mm.a_2.d0(
                handler,
                emptyList(),
                scope,
                DeferredAction(kind = 0, firstArg = applicationContext, secondArg = this)
            )
        }
        // Non-null here: set just above or by an earlier holder of the lock.
        cachedDataStore!!
    }
}
