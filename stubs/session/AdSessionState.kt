// Stand-in for an ad SDK's session state: active flag, finished latch and current state.
package session

import java.util.concurrent.atomic.AtomicBoolean
import state.AdStateExpired

class AdSessionState {
    @JvmField
    val finished = AtomicBoolean(false)
    var isActive = true
    var current = AdStateExpired.Created
        private set

    fun transition(next: AdStateExpired) {
        current = next
        if (next == AdStateExpired.Finished) isActive = false
    }
}
