// Stand-in for the Unity Ads SDK's datastore package: a proto data store kept in one file, and the
// serializer of its GL info store.
package datastore

import kotlinx.coroutines.CoroutineDispatcher
import androidx.datastore.core.DataStore
import java.io.File

/** A store kept in [file], read and written on [dispatcher]; [serializer] null keeps raw bytes. */
class ProtoDataStore(
    val file: File,
    val dispatcher: CoroutineDispatcher,
    val serializer: GlInfoSerializer? = null,
) : DataStore

class GlInfoSerializer
