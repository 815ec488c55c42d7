// Stand-in for a journaled disk LRU cache: entries and sizes, trimming to the maximum size and
// rewriting the journal (one line per entry).
package app.moloco.coroutines

import java.io.IOException
import java.io.Writer

class CacheManager(private val maxSize: Long, @JvmField var journalWriter: Writer) {
    @JvmField var initialized = true
    @JvmField var closed = false
    @JvmField var trimFailed = false
    @JvmField var rewriteFailed = false
    @JvmField var operationCount = 0
    @JvmField val entries = LinkedHashMap<String, Long>(0, 0.75f, true)

    fun size(): Long = entries.values.sum()

    @Throws(IOException::class)
    fun trimToSize() {
        val iterator = entries.entries.iterator()
        while (size() > maxSize && iterator.hasNext()) {
            val entry = iterator.next()
            iterator.remove()
            journalWriter.write("REMOVE ${entry.key}\n")
            operationCount++
        }
    }

    @Throws(IOException::class)
    fun rewriteJournal() {
        for ((key, length) in entries) journalWriter.write("CLEAN $key $length\n")
        journalWriter.flush()
        operationCount = 0
    }
}
