// Stand-in for a binary-search seeker's timestamp searcher.
package extractor

interface TimestampSearcher {
    fun seek(input: MediaInput, seekTimeUs: Long): SearchResult
    fun flush()
}
