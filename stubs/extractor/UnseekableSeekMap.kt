// Stand-in for ExoPlayer's SeekMap.Unseekable.
package extractor

class UnseekableSeekMap(private val durationUs: Long) : SeekMap {
    override fun getDurationUs(): Long = durationUs

    override fun isSeekable(): Boolean = false
}
