/*
 * Implements one single-argument callback whose behaviour is picked by arity, and each case casts
 * capturedValue and p1 to the types that case expects. The cases cover drawing, journal error
 * flags, channel signals, future and job completion, recomposer shutdown, snapshot read recording,
 * broken-creative detection, HTTP plugin installation and timeout errors, enter/exit animation
 * specs, focus and graphics-layer properties. An instance built with an arity that does not match
 * its captured object fails with ClassCastException at the first cast. Cases 1, 4, 18, 22, 23, 25
 * and 26 return their own value; every other case falls through to the final return of Unit.
 */
package app.functions

import androidx.compose.ui.platform.n0_2
import androidx.compose.ui.platform.x1_2
import androidx.compose.ui.platform.z_2
import androidx.work.JobListenableFuture
import ads.AdController
import animation.TransitionSegment
import app.ui.callbacks.DispatchFunction
import app.render.log
import com.moloco.sdk.internal.http.a_2
import creative.BrokenCreativeEvent
import creative.FrameSample
import creative.StopPolicy
import detector.BrokenCreativeDetector
import drawing.DrawScope
import focus.FocusProperties
import focus.FocusTargetNode
import graphics.GraphicsLayerElement
import graphics.GraphicsLayerScope
import input.PointerAwaiter
import inputmode.InputMode
import inputmode.InputModeManagerImpl
import io.ktor.utils.io.jvm.javaio.c_2
import java.net.SocketTimeoutException
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.SendChannel
import layout.LayoutNode
import navigation.FocusRequests
import net.client.AttributesFactory
import net.client.HttpClient
import net.engine.ClientEngine
import net.errors.SocketTimeoutError
import net.request.HttpRequestData
import net.timeout.EngineLog
import net.timeout.HttpClientPlugin
import net.timeout.HttpTimeoutConfig
import net.timeout.PluginRegistry
import net.timeout.TimeoutConfiguration
import net.util.Attributes
import observers.StateHolder
import runtime.ChoreographerHolder
import runtime.MutableStateHolder
import runtime.Recomposer
import runtime.RecomposerState
import semantics.Role
import semantics.SemanticsKeys
import semantics.SemanticsPropertyReceiver
import snapshots.ObservedScopeMap
import snapshots.ReadonlySnapshot
import snapshots.SnapshotGlobals
import snapshots.SnapshotIdSet
import storage.JournalCache
import tasks.ScheduledTask
import text.FontLoader
import text.TypefaceRequest
import transitions.EnterExitState
import transitions.EnterExitTransitions
import transitions.SlideSpec
import transitions.TransitionDefaults
import units.Density

/**
 * arity is fixed at construction, so every call on one instance runs the same case against the
 * same capturedValue.
 */
class SwitchCallback(val capturedValue: Any?, val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val it = p1 as DrawScope
                val analyticsBatchProcessor = capturedValue as DrawingComponent
                analyticsBatchProcessor.root.draw(it)
            }
            1 -> {
                return DisposeCallback(capturedValue, 0)
            }
            2 -> {
                val resumable = capturedValue as JournalCache
                resumable.hasJournalErrors = true
            }
            3 -> {
                val entry = p1 as x1_2
                val owner = capturedValue as z_2
                // The observation starts only while the entry is still contained in its own b
                // collection; otherwise the call does nothing.
                if (entry.b.contains(entry)) {
                    owner.d.snapshotObserver.a(entry, owner.y, ObservationBlock(entry, owner))
                }
            }
            4 -> {
                return DisposeCallback(capturedValue, 1)
            }
            5 -> {
                val channel = capturedValue as SendChannel<Unit>
                // trySend never suspends, so a full or closed channel drops this signal and the
                // result is ignored.
                channel.trySend(Unit)
            }
            6 -> {
                // Completion handler: null means normal completion, which requires the underlying
                // future to be done already, or require throws IllegalArgumentException.
                val throwable = p1 as Throwable?
                val future = capturedValue as JobListenableFuture
                if (throwable == null) {
                    require(future.underlying.isDone)
                } else if (throwable is CancellationException) {
                    future.underlying.cancel(true)
                } else {
                    // The wrapper is unwrapped one level: a failure whose cause is an IOException
                    // sets that IOException; a failure without a cause is set as is.
                    future.underlying.setException(throwable.cause ?: throwable)
                }
            }
            7 -> {
                val task = capturedValue as ScheduledTask
                task.cancel(false)
            }
            8 -> {
                val event = p1 as Density
                (capturedValue as LayoutNode).setDensity(event)
            }
            9 -> {
                ChoreographerHolder.choreographer.removeFrameCallback(capturedValue as n0_2)
            }
            10 -> {
                // The cancellation carries the job's failure, or null on normal completion, as its
                // cause, so shutdown keeps the original error.
                val throwable = p1 as Throwable?
                val cancellation = kotlinx.coroutines.CancellationException("Recomposer effect job completed", throwable)
                val recomposer = capturedValue as Recomposer
                // The effectJob read and the state change happen under stateLock together, so the
                // two cannot be split by another holder of that lock.
                synchronized(recomposer.stateLock) {
                    val completableJob = recomposer.effectJob
                    // With a live effect job the recomposer only moves to ShuttingDown and drops
                    // its pending continuation; DispatchFunction case 8 runs once the cancelled
                    // job completes. Without one it records the cause and goes straight to
                    // ShutDown.
                    if (completableJob != null) {
                        recomposer.state.value = RecomposerState.ShuttingDown
                        completableJob.cancel(cancellation)
                        recomposer.pendingContinuation = null
                        completableJob.invokeOnCompletion(DispatchFunction(8, recomposer, throwable)::invoke)
                    } else {
                        recomposer.closeCause = cancellation
                        recomposer.state.value = RecomposerState.ShutDown
                        Unit
                    }
                }
            }
            11 -> {
                val value = p1
                val mutableStateHolder = capturedValue as MutableStateHolder
                mutableStateHolder.recordWrite(value)
            }
            12 -> {
                val value = p1
                (capturedValue as LinkedHashSet<Any?>).add(value)
            }
            13 -> {
                val throwable = p1 as Throwable?
                val awaiter = capturedValue as PointerAwaiter
                // Any waiting continuation is cancelled with the failure, and the field is cleared
                // whether or not it existed.
                val continuation = awaiter.continuation
                if (continuation != null) {
                    continuation.cancel(throwable)
                }
                awaiter.continuation = null
            }
            14 -> {
                // Only a failure is forwarded; a normal completion with null leaves the
                // continuation untouched.
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    (capturedValue as c_2).b.resumeWith(Result.failure(throwable))
                }
            }
            15 -> {
                val list = p1 as List<*>
                val interruptDetector = capturedValue as BrokenCreativeDetector
                // Samples are ignored once the detector is no longer active.
                if (interruptDetector.isActive()) {
                    var totalClicks = 0.0
                    var interruptClicks = 0.0
                    // Computes the weight share of broken samples, e.g. weights 2 (broken) and 6
                    // (not broken) give 2 / 8 = 0.25; an empty list gives 0.0.
                    for (p in list) {
                        val view = p as FrameSample
                        val n = view.region.weight
                        if (view.broken) {
                            interruptClicks += n
                        }
                        totalClicks += n
                    }
                    val interruptRatio = if (totalClicks == 0.0) 0.0 else interruptClicks / totalClicks
                    val config = interruptDetector.config
                    // With threshold 0.3 the 0.25 above is not an interrupt; with threshold 0.25
                    // it is, because the comparison is inclusive.
                    val isInterrupt = interruptRatio >= config.threshold
                    // With reportOnlyBroken set, a non-broken result is not reported, but the stop
                    // policy below still runs.
                    if (config.reportOnlyBroken && !isInterrupt) {
                        Unit
                    } else {
                        val result = BrokenCreativeEvent(
                            if (isInterrupt) {
                                1.0
                            } else {
                                0.0
                            },
                            interruptDetector.detectorId,
                            interruptDetector.detectorName,
                            System.currentTimeMillis() - interruptDetector.startTimeMillis,
                            list
                        )
                        // Unless reportDuplicates is set, an event equal to one already in
                        // reportedEvents is neither stored nor sent again.
                        if (interruptDetector.config.reportDuplicates || !interruptDetector.reportedEvents.contains(result)) {
                            interruptDetector.reportedEvents.add(result)
                            // Activity is checked again before notifying, and the ad listener is
                            // skipped once its controller is destroyed.
                            if (interruptDetector.isActive()) {
                                log("BrokenCreativeDetector", "Notify detector result: %s", false, result)
                                val adController = interruptDetector.listener.owner as AdController
                                if (!adController.state.isDestroyed.get()) {
                                    adController.listener?.onBrokenCreative(result)
                                }
                            }
                        }
                    }
                    val stopPolicy = interruptDetector.config.stopPolicy
                    // Stops at once for ValidCreative when broken, for BrokenCreative when not
                    // broken, or for Never; any other case only sets pendingStop.
                    if (stopPolicy == StopPolicy.ValidCreative && isInterrupt ||
                        stopPolicy == StopPolicy.BrokenCreative && !isInterrupt ||
                        stopPolicy == StopPolicy.Never
                    ) {
                        interruptDetector.stop()
                    } else {
                        interruptDetector.pendingStop.set(true)
                    }
                }
            }
            16 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                val `object` = capturedValue as Role
                SemanticsKeys.setRole(semanticsPropertyReceiver, `object`.value)
            }
            17 -> {
                val value = p1
                val listeners = capturedValue as List<(Any?) -> Any?>
                val size = listeners.size
                // Listeners are called in list order with the same value; the size is read once
                // before the loop.
                for (i in 0 until size) {
                    listeners[i].invoke(value)
                }
            }
            18 -> {
                val readObserver = p1 as SnapshotIdSet
                // The id is taken and the counter advanced under SnapshotGlobals.lock, so
                // concurrent callers get distinct ids: with nextSnapshotId at 5 the snapshot gets
                // 5 and the counter becomes 6.
                val snapshotId = synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.nextSnapshotId++
                }
                return ReadonlySnapshot(snapshotId, readObserver, capturedValue as (Any) -> Unit)
            }
            19 -> {
                val value = p1
                val stateHolder = capturedValue as StateHolder
                // Under the holder's lock the value is mapped to the current scope; a missing map
                // or scope throws NullPointerException.
                synchronized(stateHolder.lock) {
                    val observerSequence = (stateHolder.currentMap as ObservedScopeMap?)!!
                    observerSequence.valueToScopes.add(value, observerSequence.currentScope!!)
                }
            }
            20 -> {
                val context = p1 as HttpClient
                // Gets the client's installed-plugins Attributes, creating it on first use through
                // AttributesFactory.
                val await = context.attributes.computeIfAbsent(PluginRegistry.installedPluginsKey, AttributesFactory.instance) as Attributes
                val plugin = capturedValue as HttpClientPlugin
                // A configuration must be registered under the plugin key, or this throws
                // NullPointerException.
                val pluginConfig = context.config.pluginConfigurations.get(plugin.key)!!
                val inverse = plugin.prepare(pluginConfig as (Any?) -> Unit)
                // The prepared instance is installed on the client first, then recorded under the
                // plugin key.
                plugin.install(inverse, context)
                await.put(plugin.key, inverse)
            }
            21 -> {
                (capturedValue as ClientEngine).close()
            }
            22 -> {
                val transition = p1 as TransitionSegment
                val stateHolder = capturedValue as EnterExitTransitions
                // Entering (PreEnter to Visible) uses the enter slide's spec and exiting (Visible
                // to PostExit) uses the exit slide's spec; any other pair, or a missing slide or
                // spec, falls back to the default.
                val sizeValue = if (transition.isTransition(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    (stateHolder.enterSlide.value as SlideSpec?)?.animationSpec
                } else if (transition.isTransition(EnterExitState.Visible, EnterExitState.PostExit)) {
                    (stateHolder.exitSlide.value as SlideSpec?)?.animationSpec
                } else {
                    TransitionDefaults.defaultSpec
                }
                return sizeValue ?: TransitionDefaults.defaultSpec
            }
            23 -> {
                val it = p1 as FocusTargetNode
                val focusEventNode = capturedValue as FocusTargetNode

                // Returns false when the search reached the captured node itself, throws when the
                // node has no parent, and otherwise requests focus on it and returns true.
                return if (it == focusEventNode) {
                    false
                } else if (it.parent == null) {
                    throw IllegalStateException("Move focus landed at the root.".toString())
                } else {
                    FocusRequests.requestFocus(it)
                    true
                }
            }
            24 -> {
                val focusProperties = p1 as FocusProperties
                val scope = capturedValue as InputModeManagerImpl
                // Focus is disabled exactly when the input mode value equals 1.
                val canFocus = (scope.inputMode.value as InputMode).value != 1
                focusProperties.canFocus = canFocus
            }
            25 -> {
                val request = p1 as TypefaceRequest
                val loader = capturedValue as FontLoader
                // Resolves the request again with its first field set to null, keeping weight,
                // style, synthesis and cache key.
                return loader.resolve(TypefaceRequest(
                    null,
                    request.fontWeight,
                    request.fontStyle,
                    request.fontSynthesis,
                    request.resourceLoaderCacheKey
                )).typeface
            }
            26 -> {
                val e = p1 as Throwable?
                var cause: Throwable? = null
                // Walks to the deepest cause, e.g. an IOException caused by a
                // SocketTimeoutException yields the SocketTimeoutException.
                if (e != null) {
                    cause = e
                    while (cause?.cause != null) {
                        cause = cause.cause
                    }
                }
                // Only a root socket timeout is turned into a SocketTimeoutError that wraps the
                // original error; anything else, including null, is returned unchanged.
                return if (cause is SocketTimeoutException) {
                    val request = capturedValue as HttpRequestData

                    val msg = buildString {
                        append("Socket timeout has expired [url=")
                        append(request.url)
                        append(", socket_timeout=")
                        // Prints "unknown" when the request has no timeout configuration or no
                        // socket timeout in it.
                        append((request.timeoutConfiguration() as TimeoutConfiguration?)?.socketTimeoutMillis ?: "unknown")
                        append("] ms")
                    }
                    SocketTimeoutError(msg, e)
                } else e
            }
            27 -> {
                val result = p1 as GraphicsLayerScope
                val placeable = capturedValue as GraphicsLayerElement
                // Copies the element's layer properties onto the scope that will draw the layer.
                result.scaleX = placeable.scaleX
                result.scaleY = placeable.scaleY
                result.alpha = placeable.alpha
                result.translationX = placeable.translationX
                result.rotationZ = placeable.rotationZ
                result.transformOrigin = placeable.transformOrigin
                result.shape = placeable.shape
                result.clip = placeable.clip
                result.ambientShadowColor = placeable.ambientShadowColor
                result.spotShadowColor = placeable.spotShadowColor
            }
            28 -> {
                val plugin = p1 as HttpTimeoutConfig
                (capturedValue as a_2).invoke(plugin)
            }
            else -> {
                val throwable = p1 as Throwable?
                val cameraXInitializationListener = capturedValue as CompletableJob
                // When the engine job ends, the request job ends with it: a failure cancels it
                // with the error as cause, and a normal end completes it.
                if (throwable != null) {
                    EngineLog.logger.trace("Cancelling request because engine Job failed with error: $throwable")
                    cameraXInitializationListener.cancel(kotlinx.coroutines.CancellationException("Engine failed", throwable))
                } else {
                    EngineLog.logger.trace("Cancelling request because engine Job completed")
                    cameraXInitializationListener.complete()
                }
            }
        }
        return Unit
    }
}
