/*
 * Defines the inputs that TransitionValidator checks against the current state. Each action is a
 * subtype: those carrying data are classes, and argument-free ones are singleton objects. Every
 * toString returns a fixed name, which keeps carried values such as user ids and payloads out of
 * the text.
 */
package com.velsavio.goliathandroidsdk.statemachine

import com.velsavio.goliathandroidsdk.event.response.EventCallbacks

internal sealed class StateAction {
    /**
     * Carries the full Configuration, whether Standard or Advanced, so one action type covers both
     * setup variants.
     */
    class SetupAction(val configuration: Configuration) : StateAction() {
        override fun toString(): String {
            return "Setup"
        }
    }

    object AppGoingToBackgroundAction : StateAction() {
        override fun toString(): String {
            return "AppGoingToBackground"
        }
    }

    object AppComingToForegroundAction : StateAction() {
        override fun toString(): String {
            return "AppComingToForeground"
        }
    }

    class StartSessionAction(val userId: String, val sessionId: String) : StateAction() {
        override fun toString(): String {
            return "StartSession"
        }
    }

    object EndSessionAction : StateAction() {
        override fun toString(): String {
            return "EndSession"
        }
    }

    object StartMatchAction : StateAction() {
        override fun toString(): String {
            return "StartMatch"
        }
    }

    object EndMatchAction : StateAction() {
        override fun toString(): String {
            return "EndMatch"
        }
    }

    /**
     * Bundles the event name and payload string with the callbacks that receive the send result.
     */
    class SendEventAction(val name: String, val payload: String, val responseHandler: EventCallbacks) : StateAction() {
        override fun toString(): String {
            return "SendEvent"
        }
    }

    /**
     * Carries only the new user id, and TransitionValidator decides in which states it may be
     * applied.
     */
    class ReplacePendingUserIdAction(val newUserId: String) : StateAction() {
        override fun toString(): String {
            return "ReplacePendingUserId"
        }
    }
}
