package com.velsavio.goliathandroidsdk

import com.velsavio.goliathandroidsdk.autofill.Autofill
import com.velsavio.goliathandroidsdk.coroutines.DispatcherProvider
import com.velsavio.goliathandroidsdk.event.EventKey
import com.velsavio.goliathandroidsdk.event.Queue
import com.velsavio.goliathandroidsdk.event.response.EventCallbacks
import com.velsavio.goliathandroidsdk.event.response.GoliathResponse
import com.velsavio.goliathandroidsdk.event.response.IServerContentListener
import com.velsavio.goliathandroidsdk.event.response.ServerContent
import com.velsavio.goliathandroidsdk.event.response.ServerContentRouter
import com.velsavio.goliathandroidsdk.lifecycle.LifecycleHandler
import com.velsavio.goliathandroidsdk.logger.LogLevel
import com.velsavio.goliathandroidsdk.logger.Logger
import com.velsavio.goliathandroidsdk.statemachine.BulkConfiguration
import com.velsavio.goliathandroidsdk.statemachine.Configuration
import com.velsavio.goliathandroidsdk.statemachine.ConfigurationType
import com.velsavio.goliathandroidsdk.statemachine.StateAction
import com.velsavio.goliathandroidsdk.statemachine.StateMachine
import com.velsavio.goliathandroidsdk.statemachine.TransitionValidator
import com.velsavio.goliathandroidsdk.statemachine.state.ActiveState
import com.velsavio.goliathandroidsdk.statemachine.state.ConfiguredState
import com.velsavio.goliathandroidsdk.statemachine.state.IdleState

import java.util.UUID

import kotlinx.coroutines.launch

/**
 * Process-wide SDK entry point. The init block registers a lifecycle observer when the object is
 * first accessed.
 */
object Goliath {
    data class EnvironmentProperties(
        val apiKey: String,
        val hmacKey: String
    )

    /**
     * Placeholder user id. When a session started with it is followed by startSession for a real
     * user, queued data is moved to that user through replacePendingUserId.
     */
    const val pendingUserId = "_GOLIATH_LOCAL_PENDING_USERID_"

    var userId: String = ""
        @Synchronized
        internal set(value) {
            // Runs only on a real change, so setting the same id twice never relaunches the update
            // block. The block gets the new value as an argument, so it does not depend on when
            // field is assigned.
            if(field != value) {
                serverContentRouter.scope.launch {
                    serverContentRouter.updateUserId(value)
                }
                field = value
            }
        }

    var sessionId: String = ""
        @Synchronized
        internal set

    /**
     * The maximum duration, in milliseconds, that the app is allowed to remain in the background
     * before the session is automatically ended.
     */
    @set:Synchronized
    var backgroundSessionTimeLimitMillis = 120_000L

    /**
     * Provides access to the standard autofill event parameters used by this SDK.
     */
    val autofill = Autofill()

    /**
     * Callback invoked whenever the SDK is about to stop its activity.
     *
     * ### Default Behavior:
     * - No-op, you may override this callback if you wish to execute custom behavior.
     */
    var onStopCallback: () -> Unit = {}

    /**
     * Callback invoked whenever the SDK is about to start its activity.
     *
     * ### Default Behavior:
     * - No-op, you may override this callback if you wish to execute custom behavior.
     */
    var onStartCallback: () -> Unit = {}

    /**
     * This callback enables the retrieval of all raw server responses.
     */
    var serverResponsesCallback: ((String) -> Unit) = {}

    /**
     * Callback invoked when a message delivery fails, with the status code and the request body.
     *
     * MUST be non-blocking, additional operations (such as calling an API of your choosing) should be
     * performed in a separate thread/coroutine.
     */
    var onTransmissionFailureCallback: (statusCode: Int, requestBody: String) -> Unit = { _, _ -> }

    /**
     * Registers a callback to retrieve the server response for each successful message delivery.
     *
     * MUST be non-blocking, additional operations (such as calling an API of your choosing) should be
     * performed in a separate thread/coroutine.
     *
     */
    var onTransmissionSuccessCallback: (serverResponse: String, requestBody: String) -> Unit = { _, _ -> }

    /**
     * Internal configuration properties required by the SDK.
     *
     * This value should be set during the [setup] process.
     *
     * ### Default Behavior:
     * - All properties are empty.
     */
    var environmentProperties = EnvironmentProperties(
        apiKey = "",
        hmacKey = ""
    )
        @Synchronized
        internal set

    val logger: Logger by lazy { Logger() }

    private val eventQueue: Queue by lazy { Queue(DispatcherProvider()) }

    internal val serverContentRouter = ServerContentRouter(DispatcherProvider())

    internal val stateMachine = StateMachine(TransitionValidator())

    /**
     * Starts with "client_init" and "init". addEventNameToVipList can add names, but nothing here
     * removes them.
     */
    private val vipEventNames = mutableSetOf("client_init", "init")

    init {
        LifecycleHandler().registerObserverOnMainThread()
    }

    fun setup(configuration: Configuration) {
        if(configuration.environmentProperties.hmacKey.isEmpty()) {
            logger.log(LogLevel.WARN, "Ignoring setup request: Empty hmacKey.")
            return
        }

        if(configuration.environmentProperties.apiKey.isEmpty()) {
            logger.log(LogLevel.WARN, "Ignoring setup request: Empty apiKey.")
            return
        }

        // Only states that are ConfiguredState are rebuilt. Idle and Active states take the new
        // configuration type and bulk size limit. Any other state keeps its old info.
        var updatedState = stateMachine.state

        if(updatedState is ConfiguredState) {
            val stateInfo = StateMachine.StateInfo(configuration.configurationType, BulkConfiguration(configuration.bulkSizeLimit))
            if(updatedState is IdleState) {
                updatedState = IdleState(stateInfo)
            } else if(updatedState is ActiveState) {
                updatedState = ActiveState(stateInfo)
            }
        }

        stateMachine.state = updatedState

        // For a rebuilt Idle or Active state this check always passes. It can fail only for a
        // state that kept its old info, or for one whose info is null.
        if(updatedState.info?.configurationType == configuration.configurationType) {
            stateMachine.dispatch(StateAction.SetupAction(configuration))
        } else {
            logger.log(LogLevel.WARN, "Ignoring setup request: ConfigurationType mismatch.")
        }
    }

    /**
     * Starts a new session for the given [userId].
     *
     * If a user id is already set, the current session is ended before starting the new one.
     *
     * This method is non-blocking.
     *
     * @param userId The unique identifier for the user for whom the session should be started.
     * @param sessionId The session identifier, required when using an advanced configuration.
     */
    @JvmOverloads
    fun startSession(userId: String, sessionId: String = "") {
        val currentState = stateMachine.state

        // The checks run in this order, and each one returns before any session is ended. A
        // rejected call therefore leaves the current session untouched.
        if(userId.isEmpty()) {
            logger.log(LogLevel.WARN, "Ignoring startSession: Empty userId. Please use endSession() if you wish to end the current user's session without starting a new one.")
            return
        }

        // Advanced configuration needs a sessionId and Standard configuration forbids one. With no
        // configuration type set, both checks are skipped.
        if(sessionId.isEmpty() && currentState.info?.configurationType == ConfigurationType.Advanced) {
            logger.log(LogLevel.WARN, "Ignoring startSession: No sessionId provided while using AdvancedConfiguration. Did you mean to use StandardConfiguration?")
            return
        }

        if(sessionId.isNotEmpty() && currentState.info?.configurationType == ConfigurationType.Standard) {
            logger.log(LogLevel.WARN, "Ignoring startSession: SessionId provided while using StandardConfiguration. Did you mean to use AdvancedConfiguration?")
            return
        }

        val previousUserId = this.userId

        // An empty userId means no session is running, so there is nothing to end.
        if(previousUserId.isNotEmpty()) {
            stateMachine.dispatch(StateAction.EndSessionAction)
        }

        // Runs after the end action and before the start action. Passing the pending id again does
        // not replace it with itself.
        if(previousUserId == pendingUserId && userId != pendingUserId) {
            replacePendingUserId(userId)
        }
        stateMachine.dispatch(StateAction.StartSessionAction(userId, sessionId))
    }

    fun endSession() {
        stateMachine.dispatch(StateAction.EndSessionAction)
    }

    /**
     * Sends a custom event.
     *
     * @param name The name of the event.
     * @param payload A map of key-value pairs representing the event data. The payload should be
     * serialized as a string before passing it to this method.
     */
    fun sendEvent(name: String, payload: String) {
        stateMachine.sendEvent(name, payload, EventCallbacks())
    }

    /**
     * Sends a custom event with a response callback.
     *
     * @param name The name of the event.
     * @param payload A map of key-value pairs representing the event data. The payload should be
     * serialized as a string before passing it to this method.
     * @param callback A callback to notify with the response for this event.
     */
    @JvmSynthetic
    fun sendEvent(name: String, payload: String, callback: ((GoliathResponse) -> Unit)?, transmissionTimeout: Long? = null) {
        stateMachine.sendEvent(name, payload, EventCallbacks(responseCallback = callback, deliveryTimeout = transmissionTimeout))
    }

    /**
     * Sends a custom event with a response callback.
     *
     * @param name The name of the event.
     * @param payload A map of key-value pairs representing the event data. The payload should be
     * serialized as a string before passing it to this method.
     * @param callback A java callback to notify with the response for this event.
     */
    fun sendEvent(name: String, payload: String, callback: ((status: String, code: Int) -> Unit)?, transmissionTimeout: Long? = null) {
        stateMachine.sendEvent(name, payload, EventCallbacks(legacyResponseCallback = callback, deliveryTimeout = transmissionTimeout))
    }

    /**
     * Allows your backend to send data back to the app.
     *
     * Subscribes [listener] to server content of the given [type] and returns the subscription identifier.
     * When [notifyLatestValue] is true, the listener is immediately notified with the already known contents.
     */
    @JvmOverloads
    fun subscribeToServerContent(type: String, listener: IServerContentListener, notifyLatestValue: Boolean = true): String {
        // Read once before taking the lock. A userId change during the call therefore affects
        // neither the content lookup nor the notification.
        val currentUserId = userId

        synchronized(serverContentRouter.lock) {
            if(notifyLatestValue) {
                // getOrPut leaves an empty map for this user even when no content arrives.
                val currentUserContents = serverContentRouter.userContents.getOrPut(currentUserId) { mutableMapOf() }

                // "user_property" content is stored per user and comes from userContents. Every
                // other type is shared across users and comes from contentsByType.
                if(type == "user_property") {
                    if (currentUserContents.isNotEmpty()) {
                        serverContentRouter.notifyListener(
                            listener,
                            currentUserContents.values
                        )
                    }
                } else {
                    serverContentRouter.contentsByType[type]?.let {
                        serverContentRouter.notifyListener(listener, it)
                    }
                }
            }

            val subscription = ServerContentRouter.ServerContentSubscription(
                listener = listener,
                type = type,
                key = EventKey()
            )

            // The subscription is stored in both indexes. unsubscribeFromServerContent looks up by
            // key and then removes from the type set, so the two must stay in step.
            serverContentRouter.subscriptionsByType.getOrPut(type) { mutableSetOf() }.add(subscription)
            serverContentRouter.subscriptionsByKey[subscription.key] = subscription

            return subscription.key.identifier
        }
    }

    /**
     * Unsubscribes a listener from the Goliath server content feed.
     *
     * This function is used to remove a listener identified by its key from the Goliath server content subscriptions.
     *
     * @param identifier The identifier associated with the listener to be unsubscribed.
     *                   This is the identifier returned by the subscribeToServerContent function.
     * @return Whether the subscription was removed, or null if no subscription was found.
     */
    fun unsubscribeFromServerContent(identifier: String): Boolean? {
        // Returns null when the identifier matches no subscription. Returns false if the type set
        // no longer holds the subscription.
        val key = EventKey(identifier)
        synchronized(serverContentRouter.lock) {
            val removedSub = serverContentRouter.subscriptionsByKey.remove(key)

            val list = removedSub?.let { serverContentRouter.subscriptionsByType[it.type] }
            return list?.remove(removedSub)
        }
    }

    /**
     * Enables or disables SDK logs.
     *
     * @param enabled Set to true to enable SDK logs, false to disable them.
     */
    fun enableInternalLogs(enabled: Boolean) {
        logger.internalLoggerIsEnabled = enabled
    }

    /**
     * Registers a callback to handle internal log messages logged by the SDK.
     *
     * This callback will receive all log messages along with their associated LogLevel, and can be used to integrate
     * the SDK’s logs into the global logging system.
     *
     * ### Default Behavior:
     * - No-op, you MUST register a callback to receive internal SDK logs.
     */
    fun setLogCallback(callback: ((level: LogLevel, message: String) -> Unit)?) {
        logger.onLog = callback
    }

    /**
     * Sets the log level for the SDK.
     *
     * The log level controls which messages are logged. Only messages with a level equal to or
     * higher than the current log level will be logged.
     *
     * @param logLevel The desired [LogLevel] to enable logging.
     */
    fun setLogLevel(logLevel: LogLevel) {
        logger.currentLogLevel = logLevel
    }

    /**
     * Generates a random unique identifier.
     */
    @JvmSynthetic
    fun generateUniqueIdentifier(): String {
        return UUID.randomUUID().toString()
    }

    fun addEventNameToVipList(name: String) {
        vipEventNames.add(name)
    }

    internal fun onResponseFromServer(eventNames: Collection<String>, response: List<ServerContent>, userId: String) {
        synchronized(serverContentRouter.lock) {
            // The response is grouped by type. For example, three items of type "a" and one of
            // type "b" give two groups.
            val contentsByType = response.groupBy { it.type }

            val preparedServerContent = serverContentRouter.prepareContents(
                contentsByType = contentsByType,
                isInitResponse = eventNames.contains("client_init"),
                userId = userId
            )

            // Listeners are notified only for the current user. Content for any other user is
            // still routed, so it stays available under that user's id.
            if(userId == this.userId) {
                serverContentRouter.dispatchContents(preparedServerContent)
            }

            serverContentRouter.routeContents(
                preparedServerContent = preparedServerContent,
                userId = userId
            )
        }
    }

    internal fun onResponseFromServer(response: String) {
        serverResponsesCallback(response)
    }

    internal fun reset() {
        userId = ""
        sessionId = ""
        environmentProperties = EnvironmentProperties(apiKey = "", hmacKey = "")
        autofill.reset()
        logger.reset()
        // The event queue is only cleared when a bulk configuration is in place
        if(stateMachine.state.info?.bulkConfiguration != null) {
            val queue = getEventQueue()
            queue.deliveryJob?.cancel()
            queue.deliveryJob = null
            queue.queueData = Queue.QueueData()
        }
        // A reset leaves an Idle state with no info. The next setup rebuilds it with the given
        // configuration.
        stateMachine.state = IdleState(null)
        synchronized(serverContentRouter.lock) {
            serverContentRouter.userContents.clear()
            serverContentRouter.contentsByType.clear()
            serverContentRouter.subscriptionsByType.clear()
            serverContentRouter.subscriptionsByKey.clear()
        }
        // The content cache is cleared outside the router lock.
        serverContentRouter.contentCache.items.clear()
        // Restores the default limit of 120_000 ms, which is two minutes.
        backgroundSessionTimeLimitMillis = 120_000L
    }

    internal fun getEventQueue(): Queue { return eventQueue }

    internal fun onTransmissionSuccess(serverResponse: String, requestBody: String) {
        onTransmissionSuccessCallback(serverResponse, requestBody)
    }

    internal fun onTransmissionFailure(statusCode: Int, requestBody: String) {
        onTransmissionFailureCallback(statusCode, requestBody)
    }

    internal fun onAppComingToForeground() {
        stateMachine.dispatch(StateAction.AppComingToForegroundAction)
    }

    internal fun onAppGoingToBackground() {
        // The router is notified before the state machine handles the background action.
        serverContentRouter.onAppBackground()
        stateMachine.dispatch(StateAction.AppGoingToBackgroundAction)
    }

    internal fun isEventVIP(eventName: String) = vipEventNames.contains(eventName)

    fun replacePendingUserId(newUserId: String) {
        stateMachine.dispatch(StateAction.ReplacePendingUserIdAction(newUserId))
    }

    fun onMatchStart() {
        stateMachine.dispatch(StateAction.StartMatchAction)
    }

    fun onMatchEnd() {
        stateMachine.dispatch(StateAction.EndMatchAction)
    }
}
