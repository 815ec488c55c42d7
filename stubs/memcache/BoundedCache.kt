// Stand-in for an image loader's LRU cache bounded by the entries' sizes.
package memcache

class BoundedCache(private val maxSize: Int, val owner: Any?) {
    private val map = LinkedHashMap<Any, CachedEntry>(0, 0.75f, true)
    private var size = 0

    fun maxSize(): Int = maxSize

    fun size(): Int = size

    fun get(key: Any): Any? = map[key]

    fun put(key: Any, entry: CachedEntry) {
        // Replaced or trimmed entries get no entryRemoved call here, unlike LruCache.
        map.put(key, entry)?.let { size -= it.size }
        size += entry.size
        trimToSize(maxSize)
    }

    fun remove(key: Any): CachedEntry? = map.remove(key)?.also { size -= it.size }

    fun trimToSize(target: Int) {
        val iterator = map.entries.iterator()
        while (size > target && iterator.hasNext()) {
            size -= iterator.next().value.size
            iterator.remove()
        }
    }

    fun evictAll() {
        trimToSize(-1)
    }
}
