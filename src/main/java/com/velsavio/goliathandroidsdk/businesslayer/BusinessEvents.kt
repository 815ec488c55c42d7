/*
 * Defines a sealed set of business-layer events, so a when over Event can be exhaustive, and keeps
 * events in a mutable list in insertion order.
 */
package com.velsavio.goliathandroidsdk.businesslayer

import com.velsavio.goliathandroidsdk.statemachine.Configuration

internal class BusinessEvents {

    val events : ArrayList<Event> = ArrayList()

    sealed interface Event

    class UserSessionEvent(val userId: String, val sessionId: String) : Event

    object ResetEvent : Event

    object StartEvent : Event

    object StopEvent : Event

    class UserIdChangedEvent(val newUserId: String) : Event

    class ConfigurationEvent(val configuration: Configuration) : Event
}
