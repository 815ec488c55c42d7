// Stand-in for an image loader's weak memory cache: bitmaps held by weak references.
package weakcache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class WeakCache {
    private val map = HashMap<Any, WeakReference<Bitmap>>()

    fun set(key: Any, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        map[key] = WeakReference(bitmap)
    }

    fun get(key: Any): Bitmap? = map[key]?.get()
}
