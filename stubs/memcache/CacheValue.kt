// Stand-in for an image loader's memory cache value.
package memcache

import android.graphics.Bitmap

class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>)
