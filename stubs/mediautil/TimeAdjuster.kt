// Stand-in for a media player's timestamp adjuster: shifts stream time by a fixed offset.
package mediautil

class TimeAdjuster(private val offsetUs: Long) {
    fun adjust(timeUs: Long): Long = timeUs + offsetUs
}
