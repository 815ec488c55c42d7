// Stand-in for an image loader's strong cache entry: bitmap, extras and size.
package memcache

import android.graphics.Bitmap

class CachedEntry(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>, @JvmField val size: Int)
