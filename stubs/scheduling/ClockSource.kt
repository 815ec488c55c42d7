// Stand-in for a merged clock by kind: wall time, else elapsed time.
package scheduling

import android.os.SystemClock

class ClockSource(@JvmField val kind: Int) {
    fun now(): Long = if (kind == 4) System.currentTimeMillis() else SystemClock.elapsedRealtime()
}
