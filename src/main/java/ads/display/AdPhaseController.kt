/*
 * Holds the phases of one ad session and passes them on. advance starts two event tasks for a
 * phase and then releases showLock with it, and finish releases disappearLock with it.
 */
package ads.display

import holder.AdSessionHolder
import session.AdSession
import tasks.AdLock
import java.util.Collections

/**
 * Runs an ad's phases in turn for its session: a loaded phase is shown once the display is ready,
 * appears, and disappears when the next one is shown or its timer ends.
 */
class AdPhaseController(session: AdSession, val readiness: Readiness) {
    fun interface Readiness {
        fun isReady(): Boolean
    }

    val sessionHolder = AdSessionHolder(session)
    val pendingPhases: MutableList<AdPhase> = Collections.synchronizedList(ArrayList())
    val showLock = AdLock()
    val disappearLock = AdLock()
    var animator = AdAnimator()

    fun add(phase: AdPhase) {
        pendingPhases.add(phase)
    }

    /** A phase has all its forms: it leaves the pending list and is shown. */
    fun advance(phase: AdPhase) {
        // Both tasks are started before showLock is released, in this order.
        AdEventTask(this, 0).execute(phase)
        AdEventTask(this, 1).execute(phase)
        showLock.release(phase)
    }

    /** A phase's time is up: it disappears. */
    fun finish(phase: AdPhase) {
        disappearLock.release(phase)
    }
}
