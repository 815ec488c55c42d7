// Stand-in for an image loader's strong memory cache interface.
package memcache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface StrongCache {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)
    fun onTrimMemory(level: Int)
    fun getFromCache(key: MemoryCache.Key): CacheValue?
}
