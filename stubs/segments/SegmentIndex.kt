// Listener interface of a media segment index (a joining part of app.bridge.CallbackBridge, written
// from it).
package segments

import ranges.UriRange

interface SegmentIndex {
    fun getSeekMap(position: Long): UriRange?
    fun getDuration(durationUs: Long): Long
    fun computeLimit(first: Long, second: Long): Long
    fun getTimeUs(position: Long): Long
    fun computeOffset(first: Long, second: Long): Long
    fun computeMaxDelta(first: Long, second: Long): Long
    fun computeRate(first: Long, second: Long): Long
    fun computeSkipDelta(first: Long, second: Long): Long
    fun isExact(): Boolean
}
