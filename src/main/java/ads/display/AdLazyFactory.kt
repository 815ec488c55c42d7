package ads.display

import android.widget.FrameLayout
import element.AdFormViewProvider

/**
 * Lazy factories of a phase: its form view provider, the id of its frame, and its
 * system event forwarder.
 */
class AdLazyFactory(val owner: AdPhase, val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val phase = owner
                val context = phase.context
                // Builds a new form view provider from the phase's context and config on each
                // call.
                return AdFormViewProvider(
                    context,
                    phase.config
                )
            }

            1 -> {
                val frame = owner.viewHolder.frame as FrameLayout?
                return if (frame == null) null else frame.id
            }

            else -> {
                val phase = owner
                // Each call creates a new "system" event callback and a new forwarder wrapping it.
                val callback = phase.createEventCallback("system")
                return AdEventForwarder(phase, callback)
            }
        }
    }
}
