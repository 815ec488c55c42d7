/*
 * Undoes one registration. The kind decides how target and argument are cast, and dispose removes
 * the observer, child state or animation that was registered. Every kind other than 0, 4, 5 and 6
 * is handled as an insets record attached to a view.
 */
package app.ui.callbacks

import animation.TransitionAnimation
import animation.TransitionState
import android.view.View
import insets.WindowInsetsHolder

/**
 * What DispatchFunction's effects return: dispose undoes what the effect of the same kind did.
 */
class CacheManager(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) {
    fun dispose() {
        when (kind) {
            0 -> (target as EffectHolder).listeners.remove(argument as Observer)
            4 -> (target as TransitionState).children.remove(argument as TransitionState)
            5 -> (target as TransitionState).removeAnimation(argument as TransitionAnimation)
            6 -> (target as TransitionState).animations.remove(argument)
            else -> {
                val record = target as WindowInsetsHolder
                val view = argument as View
                // The record counts how many attachments share it. Its listeners come off the view
                // only when the count reaches zero, so two attaches need two disposes.
                record.attachCount--
                if (record.attachCount == 0) {
                    view.setOnApplyWindowInsetsListener(null)
                    view.removeOnAttachStateChangeListener(record.listener)
                }
            }
        }
    }
}
