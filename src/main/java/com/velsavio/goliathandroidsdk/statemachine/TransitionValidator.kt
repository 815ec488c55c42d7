/*
 * Acts as the transition table for the state machine, answering whether an action may be applied
 * in the current state without changing anything itself. Background and foreground states use deny
 * lists, while the other listed states use allow lists. Any state type not listed rejects every
 * action.
 */
package com.velsavio.goliathandroidsdk.statemachine

import com.velsavio.goliathandroidsdk.statemachine.StateAction.AppComingToForegroundAction
import com.velsavio.goliathandroidsdk.statemachine.StateAction.AppGoingToBackgroundAction
import com.velsavio.goliathandroidsdk.statemachine.StateAction.ReplacePendingUserIdAction
import com.velsavio.goliathandroidsdk.statemachine.StateAction.SendEventAction
import com.velsavio.goliathandroidsdk.statemachine.StateAction.SetupAction
import com.velsavio.goliathandroidsdk.statemachine.StateAction.StartSessionAction
import com.velsavio.goliathandroidsdk.statemachine.state.ActiveState
import com.velsavio.goliathandroidsdk.statemachine.state.BackgroundState
import com.velsavio.goliathandroidsdk.statemachine.state.ConfiguredState
import com.velsavio.goliathandroidsdk.statemachine.state.ForegroundState
import com.velsavio.goliathandroidsdk.statemachine.state.IdleState
import com.velsavio.goliathandroidsdk.statemachine.state.State
import com.velsavio.goliathandroidsdk.statemachine.state.StoppedState

internal class TransitionValidator {

    /**
     * Determine if the Action is allowed for the given State.
     */
    fun isActionAllowed(currentState: State, action: StateAction): Boolean {
        // Branches are checked in order, so a state matching more than one type takes the first
        // branch. For example, IdleState accepts SetupAction but rejects StartSessionAction, and
        // BackgroundState rejects SendEventAction but accepts EndMatchAction. ActiveState accepts
        // only foregrounding and setup, and StoppedState allows AppComingToForegroundAction but
        // not AppGoingToBackgroundAction.
        return when (currentState) {
            is BackgroundState -> action !is AppGoingToBackgroundAction && action !is SendEventAction
            is ForegroundState -> action !is AppComingToForegroundAction
            is IdleState -> action is SetupAction || action is AppGoingToBackgroundAction
            is ConfiguredState -> action is SetupAction || action is StartSessionAction || action is ReplacePendingUserIdAction || action is AppGoingToBackgroundAction
            is ActiveState -> action is AppComingToForegroundAction || action is SetupAction
            is StoppedState -> action is SetupAction || action is ReplacePendingUserIdAction || action is AppComingToForegroundAction || action is StartSessionAction
            else -> false
        }
    }
}
