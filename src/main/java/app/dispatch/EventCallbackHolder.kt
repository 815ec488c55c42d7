/*
 * Base class whose four player hooks do nothing unless a subclass overrides them. Placement is
 * read from the event callback and cast to a nullable String.
 */
package app.dispatch

import callbacks.EventCallback

/**
 * Holds the event callback of a playing ad element; player events that subclasses forward go to it.
 */
open class EventCallbackHolder(@JvmField val eventCallback: EventCallback) {
    open fun onUnMute(`val`: Int?) {}

    open fun onMute(`val`: Int?) {}

    open fun onPlay() {}

    open fun onStop() {}

    open fun getPlacement(): String? = eventCallback.placement as String?

    /** Sends the events the callback still holds. */
    fun flush() {
        eventCallback.flush()
    }
}
