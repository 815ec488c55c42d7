/*
 * Counts down on a Handler bound to the main looper and measures time with uptimeMillis, so
 * onExpired runs on the main thread and time spent in deep sleep is not counted.
 */
package ads.display

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Runs onExpired once a phase has been on screen for durationMs. pause keeps the time left; resume
 * counts down from it again.
 */
class PhaseTimer(private val durationMs: Long, private val onExpired: Runnable) : AdTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMs = durationMs
    private var startedAt = -1L

    fun resume() {
        // A startedAt of -1 marks a paused timer, so a running or spent timer is never posted
        // twice.
        if (startedAt >= 0 || remainingMs <= 0) return
        startedAt = SystemClock.uptimeMillis()
        handler.postDelayed(onExpired, remainingMs)
    }

    fun pause() {
        if (startedAt < 0) return
        handler.removeCallbacks(onExpired)
        // Example: 5000 ms left, resumed at 1000 and paused at 3000, leaves 3000 for the next
        // resume.
        remainingMs -= SystemClock.uptimeMillis() - startedAt
        startedAt = -1L
    }

    fun reset() {
        pause()
        remainingMs = durationMs
    }

    override fun getDelay(): Long =
        if (startedAt < 0) remainingMs else remainingMs - (SystemClock.uptimeMillis() - startedAt)
}
