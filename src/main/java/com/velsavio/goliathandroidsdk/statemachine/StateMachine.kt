package com.velsavio.goliathandroidsdk.statemachine

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.event.BulkKey
import com.velsavio.goliathandroidsdk.event.Content
import com.velsavio.goliathandroidsdk.event.QueueLoadFromDeviceCoroutine
import com.velsavio.goliathandroidsdk.event.QueuePostImmediatelyCoroutine
import com.velsavio.goliathandroidsdk.event.ReplacePendingUserIdAction
import com.velsavio.goliathandroidsdk.event.SaveToDeviceAction
import com.velsavio.goliathandroidsdk.event.TimeoutResponseJob
import com.velsavio.goliathandroidsdk.event.response.EventCallbacks
import com.velsavio.goliathandroidsdk.logger.LogLevel
import com.velsavio.goliathandroidsdk.statemachine.state.ActiveState
import com.velsavio.goliathandroidsdk.statemachine.state.BackgroundState
import com.velsavio.goliathandroidsdk.statemachine.state.ForegroundState
import com.velsavio.goliathandroidsdk.statemachine.state.IdleState
import com.velsavio.goliathandroidsdk.statemachine.state.State
import com.velsavio.goliathandroidsdk.statemachine.state.StoppedState
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Drives the SDK: each action allowed in the current state (TransitionValidator) does its work on
 * the event queue and moves to the next state. Setup applies the configuration, a session start
 * or a return to the foreground starts sending (onStartCallback), a session end or the background
 * stops it (onStopCallback); the queue is saved on the device in the background and reloaded in
 * the foreground.
 */
internal class StateMachine(private val transitionValidator: TransitionValidator) {
    data class StateInfo(
        val configurationType: ConfigurationType,
        val bulkConfiguration: BulkConfiguration?
    )

    @Volatile
    var state: State = IdleState(null)

    /** Lifecycle actions are seen in every state, so a session starts in the app's actual state. */
    private var appInBackground = false

    fun sendEvent(name: String, payload: String, callbacks: EventCallbacks) {
        dispatch(StateAction.SendEventAction(name, payload, callbacks))
    }

    @Synchronized
    fun dispatch(action: StateAction) {
        val current = state
        if (action is StateAction.AppGoingToBackgroundAction) appInBackground = true
        if (action is StateAction.AppComingToForegroundAction) appInBackground = false
        if (!transitionValidator.isActionAllowed(current, action)) {
            Goliath.logger.log(LogLevel.WARN, "Ignoring $action in ${current::class.simpleName}.")
            return
        }
        Goliath.logger.log(LogLevel.DEBUG, "$action in ${current::class.simpleName}.")
        val info = current.info
        val queue = Goliath.getEventQueue()
        state = when (action) {
            is StateAction.SetupAction -> {
                setup(action.configuration, info)
                if (current is IdleState) ActiveState(info) else current
            }
            is StateAction.StartSessionAction -> {
                Goliath.userId = action.userId
                Goliath.sessionId = action.sessionId
                if (appInBackground) {
                    BackgroundState(info)
                } else {
                    Goliath.onStartCallback()
                    ForegroundState(info)
                }
            }
            StateAction.EndSessionAction -> {
                if (current is ForegroundState) Goliath.onStopCallback()
                Goliath.userId = ""
                Goliath.sessionId = ""
                StoppedState(info)
            }
            StateAction.AppGoingToBackgroundAction -> {
                if (current is ForegroundState) {
                    Goliath.onStopCallback()
                    SaveToDeviceAction(queue.scope, queue).execute()
                    BackgroundState(info)
                } else current
            }
            StateAction.AppComingToForegroundAction -> {
                if (current is BackgroundState) {
                    queue.scope.launch { QueueLoadFromDeviceCoroutine(queue).run(this) }
                    Goliath.onStartCallback()
                    ForegroundState(info)
                } else current
            }
            is StateAction.SendEventAction -> {
                send(action)
                current
            }
            is StateAction.ReplacePendingUserIdAction -> {
                Goliath.userId = action.newUserId
                ReplacePendingUserIdAction(queue).execute()
                current
            }
            StateAction.StartMatchAction, StateAction.EndMatchAction -> current
        }
    }

    private fun setup(configuration: Configuration, info: StateInfo?) {
        Goliath.environmentProperties = configuration.environmentProperties
        configuration.context?.let { Goliath.autofill.context = WeakReference(it.applicationContext ?: it) }
        info?.bulkConfiguration?.let { Goliath.getEventQueue().setBatchSize(it.bulkSizeLimit) }
    }

    /**
     * VIP events and events whose sender waits for the response are sent at once, each in its own
     * bulk; the others are batched by the queue.
     */
    private fun send(action: StateAction.SendEventAction) {
        val queue = Goliath.getEventQueue()
        val properties = Goliath.environmentProperties
        val key = BulkKey(Goliath.userId, Goliath.sessionId, properties.hmacKey, properties.apiKey)
        val content = Content(action.name, action.payload)
        val callbacks = action.responseHandler
        if (Goliath.isEventVIP(action.name) || callbacks.onResponse != null || callbacks.onStatus != null) {
            if (callbacks.isActive) {
                callbacks.timeoutJob = queue.scope.launch { TimeoutResponseJob(callbacks).execute() }
            }
            queue.scope.launch { QueuePostImmediatelyCoroutine(queue, key, callbacks, content).run() }
        } else {
            queue.add(key, content)
        }
    }
}
