// Stand-in for a merged clock by kind: wall time, else elapsed time.
package clocks

import android.os.SystemClock

class TickSource(@JvmField val kind: Int) {
    fun now(): Long = if (kind == 11) System.currentTimeMillis() else SystemClock.elapsedRealtime()
}
