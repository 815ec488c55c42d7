// Stand-in for ExoPlayer's SeekMap.
package extractor

interface SeekMap {
    fun getDurationUs(): Long

    fun isSeekable(): Boolean
}
