// Stand-in for a binary-search seeker's result: a code, a timestamp and a byte position.
package extractor

class SearchResult(@JvmField val type: Int, @JvmField val timestampToUpdate: Long, @JvmField val bytePositionToUpdate: Long) {
    companion object {
        @JvmField val NONE = SearchResult(-3, -9223372036854775807L, -1L)
    }
}
