/*
 * Holds seventeen coroutine bodies in one class, chosen by kind. Constructors put the captured
 * values into four slots. create makes a fresh instance bound to a completion and, for some kinds,
 * to the received value, and invoke runs create and then invokeSuspend with Unit. invokeSuspend is
 * a resumable state machine for each kind: state says where to continue, and before each call that
 * may suspend the body sets state and saves the values it will need in the capture slots, which
 * thus double as locals. A state the body does not know throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.compose.ui.platform.h1_2
import androidx.emoji2.text.u_2

import blocks.GestureBlock
import blocks.PointerBlock
import blocks.TransactionBlock
import callbacks.Callback

import com.velsavio.mcgoliath.Provider
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.acm.recorder.MetricEvent
import com.moloco.sdk.internal.EventTracker
import com.moloco.sdk.internal.EventTrackers
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.IlrdEventsRepository
import com.moloco.sdk.internal.ilrd.ScopedBlock
import com.moloco.sdk.internal.publisher.AdPresenter
import com.moloco.sdk.internal.publisher.MessageBlock
import com.moloco.sdk.internal.publisher.ShowCallback
import com.moloco.sdk.internal.publisher.VastRendering
import com.moloco.sdk.internal.services.init.InitFetcher
import com.moloco.sdk.internal.services.init.LaunchBlock
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.service_locator.Factory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastShowOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.AdTouch
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastSession
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAdLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlayerDispatchers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer

import content.ViewContent
import coroutines.Continuation
import database.RoomDatabase
import database.TransactionElement
import display.DisplayParams
import fetch.RemoteConfigFetcher
import handlers.GestureHandler
import holders.StateHolder
import hosting.DispatcherHolder
import hosting.HostCallback
import input.PointerScope
import interaction.InteractionTracker
import intrinsics.CoroutineSingletons

import io.ktor.utils.io.w_2

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer

import javax.net.ssl.HttpsURLConnection

import lambdas.ResultKt
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.internal.Ref

import lambdas.BuildersKt
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import lambdas.CoroutineScopeKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ThreadLocalElement
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.MutexImpl

import lambdas.SuspendLambda
import lambdas.lockWithContinuation

import org.json.JSONException
import org.json.JSONObject

import pool.ObjectPool

import settings.SettingsStore
import settings.SettingsUpdater

import tasks.ContentBlock

/**
 * Several suspend lambdas sharing one class; [kind] selects which body runs.
 */
class FourCaptureSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * state is 0 on a fresh instance. Each body sets the number of its next resume point just
     * before a call that may suspend, and a resume continues from that point.
     */
    @JvmField
    var state = 0

    /**
     * kind is set by the constructor and never changes. create rebuilds any kind above 15 as kind
     * 16, and invoke and invokeSuspend treat it the same way.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a captured value for most kinds. Kind 12 receives its JSONObject here and later reuses
     * the slot to save a ref across a suspension.
     */
    @JvmField
    var thirdCapture: Any? = null

    /**
     * fourthCapture is the only slot never reassigned after construction, so a body can read it at
     * any state.
     */
    @JvmField
    val fourthCapture: Any?

    @JvmField
    var secondCapture: Any? = null

    /**
     * Receives the value passed to create for kinds 1, 14, 15 and 16. It is also reused to save a
     * mutex, buffer, continuation or ref while a body is suspended.
     */
    @JvmField
    var firstCapture: Any? = null

    /**
     * Kind 1: the CoroutineScope arrives later, through create, in firstCapture.
     */
    constructor(target: Lifecycle, value: Lifecycle.State, block: h1_2, completion: Continuation?) : super(2, completion) {
        kind = 1
        thirdCapture = target
        fourthCapture = value
        secondCapture = block
    }

    /**
     * Used for kinds 3, 4, 6, 7, 8, 9 and 13, whose four captures fill every slot.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Used for kinds 14, 15 and 16. firstCapture stays null until create stores the received value
     * there.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Used for kinds 2, 10 and 11. For kinds 10 and 11, create then puts the received w_2 into
     * secondCapture.
     */
    constructor(third: Any?, fourth: Any?, completion: Continuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        thirdCapture = third
        fourthCapture = fourth
    }

    /**
     * Kind 5: the action must be a SuspendLambda instance, or the cast here throws
     * ClassCastException.
     */
    constructor(mutex: Mutex, action: (Any?) -> Any?, completion: Continuation?) : super(2, completion) {
        kind = 5
        thirdCapture = mutex
        fourthCapture = action as SuspendLambda
    }

    /**
     * Kind 0 keeps the mutex in fourthCapture and the block in thirdCapture, the reverse of kind
     * 5's layout.
     */
    constructor(mutex: MutexImpl, block: h1_2, completion: Continuation?) : super(2, completion) {
        kind = 0
        fourthCapture = mutex
        thirdCapture = block
    }

    /**
     * Kind 12: only the updater is captured; the JSONObject comes later through create.
     */
    constructor(settings: SettingsUpdater, completion: Continuation?) : super(2, completion) {
        kind = 12
        fourthCapture = settings
    }

    /**
     * Each call returns a new instance with state 0, so the receiver acts as a template that can
     * be started many times. Only kinds 1, 10, 11, 12, 14, 15 and 16 keep the received value; the
     * other kinds ignore it.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (kind) {
            // Kind 0 ignores the received scope, and the copy keeps the mutex and block in the
            // same slots.
            0 -> return FourCaptureSuspendLambda(fourthCapture as MutexImpl, thirdCapture as h1_2, completion)
            1 -> {
                // Kind 1 stores the received scope in the copy's firstCapture, which state 0
                // reads.
                val lambda = FourCaptureSuspendLambda(thirdCapture as Lifecycle, fourthCapture as Lifecycle.State, secondCapture as h1_2, completion)
                lambda.firstCapture = value
                return lambda
            }
            2 -> return FourCaptureSuspendLambda(thirdCapture as IlrdEventsRepository, fourthCapture as Lifecycle, completion, 2)
            3 -> return FourCaptureSuspendLambda(
                firstCapture as MotionEvent?,
                secondCapture as AdView,
                thirdCapture as AdPresenter,
                fourthCapture as SharedFlowImpl<*>,
                completion,
                3,
            )
            4 -> return FourCaptureSuspendLambda(
                firstCapture as InitFetcher,
                secondCapture as String,
                thirdCapture as MediationInfo,
                fourthCapture as MetricEvent,
                completion,
                4,
            )
            5 -> return FourCaptureSuspendLambda(thirdCapture as Mutex, (fourthCapture as SuspendLambda) as (Any?) -> Any?, completion)
            6 -> return FourCaptureSuspendLambda(
                firstCapture as VastAd,
                secondCapture as VastShowOptions,
                thirdCapture as ShowCallback,
                fourthCapture as Context,
                completion,
                6,
            )
            7 -> return FourCaptureSuspendLambda(
                firstCapture as VideoPlayer,
                secondCapture as String,
                thirdCapture as PlaybackCallback,
                fourthCapture as PlaybackCallback,
                completion,
                7,
            )
            8 -> return FourCaptureSuspendLambda(
                firstCapture as VastAdLoader,
                secondCapture as Context,
                thirdCapture as Int?,
                fourthCapture as Int?,
                completion,
                8,
            )
            9 -> return FourCaptureSuspendLambda(
                firstCapture as u_2,
                secondCapture as ViewContent,
                thirdCapture as DisplayParams,
                fourthCapture as HostCallback,
                completion,
                9,
            )
            10 -> {
                // Kinds 10 and 11 store the received w_2 in secondCapture, which their bodies read
                // as scope.
                val lambda = FourCaptureSuspendLambda(thirdCapture as ObjectPool, fourthCapture as BufferedInputStream, completion, 10)
                lambda.secondCapture = value
                return lambda
            }
            11 -> {
                val lambda = FourCaptureSuspendLambda(thirdCapture as ObjectPool, fourthCapture as InputStream, completion, 11)
                lambda.secondCapture = value
                return lambda
            }
            12 -> {
                // Kind 12 stores the received JSONObject in thirdCapture, where state 0 parses it.
                val lambda = FourCaptureSuspendLambda(fourthCapture as SettingsUpdater, completion)
                lambda.thirdCapture = value
                return lambda
            }
            // Kind 13's thirdCapture must itself be a FourCaptureSuspendLambda. Kind 13 later
            // invokes it with the parsed JSONObject, which is the input kind 12 expects.
            13 -> return FourCaptureSuspendLambda(
                firstCapture as RemoteConfigFetcher,
                secondCapture as Map<*, *>,
                thirdCapture as FourCaptureSuspendLambda,
                fourthCapture as MessageBlock,
                completion,
                13,
            )
            // Kinds 14, 15 and 16 keep their three captures in slots two to four and put the
            // received value in firstCapture.
            14 -> {
                val lambda = FourCaptureSuspendLambda(
                    secondCapture as ContextScope,
                    thirdCapture as InteractionTracker,
                    fourthCapture as StateHolder,
                    completion,
                    14,
                )
                lambda.firstCapture = value
                return lambda
            }
            15 -> {
                val lambda = FourCaptureSuspendLambda(
                    secondCapture as MetricsDb_Impl,
                    thirdCapture as CancellableContinuationImpl<*>,
                    fourthCapture as TransactionBlock,
                    completion,
                    15,
                )
                lambda.firstCapture = value
                return lambda
            }
            else -> {
                // Every kind above 15 ends up here and comes back as kind 16.
                val lambda = FourCaptureSuspendLambda(
                    secondCapture as GestureHandler,
                    thirdCapture as GestureBlock,
                    fourthCapture as Callback,
                    completion,
                    16,
                )
                lambda.firstCapture = value
                return lambda
            }
        }
    }

    /**
     * Casts the first argument to the type the kind expects: CoroutineScope for most kinds, w_2
     * for 10 and 11, JSONObject for 12 and PointerScope for 14 and 16. A wrong type throws before
     * any body runs. Starting with Unit lets each body's first throwOnFailure pass. The return
     * value is either COROUTINE_SUSPENDED or the body's result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            1 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            2 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            3 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            4 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            5 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            6 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            7 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            8 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            9 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            10 -> return (create(value as w_2, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            11 -> return (create(value as w_2, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            12 -> return (create(value as JSONObject, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            13 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            14 -> return (create(value as PointerScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            15 -> return (create(value as CoroutineScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
            else -> return (create(value as PointerScope, completion as Continuation) as FourCaptureSuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * result is Unit on the first call and the outcome of the suspended call on each resume.
     * throwOnFailure rethrows a failed outcome at the point where the body continues.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Runs the block in its own scope while holding the mutex
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val mutex: Mutex
                // State 2 means the block has finished. A failure from it still unlocks the mutex
                // before it is rethrown.
                if (state == 2) {
                    mutex = firstCapture as Mutex
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val block: h1_2
                    if (state == 1) {
                        block = secondCapture as h1_2
                        mutex = firstCapture as Mutex
                        // A failed wait for the lock is rethrown here, outside any try, so unlock
                        // is not called on this path.
                        ResultKt.throwOnFailure(result)
                    } else if (state == 0) {
                        ResultKt.throwOnFailure(result)
                        val impl = fourthCapture as MutexImpl
                        block = thirdCapture as h1_2
                        // Saved before locking, because a suspended lock resumes at state 1, which
                        // reloads the mutex and the block from these slots.
                        firstCapture = impl
                        secondCapture = block
                        state = 1
                        // lockWithContinuation returns COROUTINE_SUSPENDED when it has to wait.
                        // Otherwise the body goes straight on to run the block.
                        if (impl.lockWithContinuation(this) === suspended) {
                            return suspended
                        }
                        mutex = impl
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        firstCapture = mutex
                        // Only the mutex is kept while the block runs; clearing secondCapture
                        // drops the reference to the block.
                        secondCapture = null
                        state = 2
                        // coroutineScope waits for the block and anything it launches. If it
                        // suspends, the resume at state 2 does the unlock.
                        if (CoroutineScopeKt.coroutineScope(j0_2(block, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // Reached when the block has finished, either now or after a resume, so every exit
                // except suspension releases the lock.
                mutex.unlock(null)
                return Unit
            }
            1 -> {
                // Continues on the immediate main dispatcher
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // create stored the scope in firstCapture. Main.immediate runs the block
                        // without redispatching when the caller is already on the main thread.
                        val scope = firstCapture as CoroutineScope
                        val dispatcher = Dispatchers.Main.immediate
                        val block = l0_2(thirdCapture as Lifecycle, fourthCapture as Lifecycle.State, scope, secondCapture as h1_2, null)
                        state = 1
                        if (BuildersKt.withContext(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after withContext, so the only thing left is to rethrow a failure.
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                // Flushes the repository under its mutex, then continues on the main dispatcher
                val repository = thirdCapture as IlrdEventsRepository
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val mutex: Mutex
                // State 3 means the main-thread step has already run, so only its failure is
                // checked.
                if (state == 3) {
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                if (state == 2) {
                    mutex = firstCapture as Mutex
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val target: IlrdEventsRepository
                    if (state == 1) {
                        target = secondCapture as IlrdEventsRepository
                        mutex = firstCapture as Mutex
                        ResultKt.throwOnFailure(result)
                    } else if (state == 0) {
                        ResultKt.throwOnFailure(result)
                        // Locks the repository's own mutex. It and the repository are saved first,
                        // because a suspended lock resumes at state 1 and reloads them.
                        val repositoryMutex = repository.mutex
                        firstCapture = repositoryMutex
                        secondCapture = repository
                        state = 1
                        if (repositoryMutex.lockWithContinuation(this) === suspended) {
                            return suspended
                        }
                        mutex = repositoryMutex
                        target = repository
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        firstCapture = mutex
                        secondCapture = null
                        state = 2
                        // flushEvents runs with the lock held. A suspended flush resumes at state
                        // 2, where the mutex comes back from firstCapture.
                        if (IlrdEventsRepository.flushEvents(target, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // The lock is released before switching threads, so the main-thread step runs
                // without holding it. A flush failure unlocks, rethrows and skips that step.
                mutex.unlock(null)
                val block = TwoCaptureSuspendLambda(fourthCapture as Lifecycle, repository, null, 2)
                // Drops the saved mutex, which is no longer needed.
                firstCapture = null
                state = 3
                // The follow-up TwoCaptureSuspendLambda gets the lifecycle and the repository and
                // runs on Dispatchers.Main; state 3 resumes after it.
                if (BuildersKt.withContext(Dispatchers.Main, block, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            3 -> {
                // A touch released on the ad view reports the touch and processes the click
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // A null event ends the body with Unit, and nothing is tracked.
                        val event = firstCapture as MotionEvent?
                        if (event != null) {
                            val view: View = secondCapture as AdView
                            val presenter = thirdCapture as AdPresenter
                            val flow = fourthCapture as SharedFlowImpl<*>
                            val clickProcessor = presenter.clickProcessor
                            val trackingInfo = presenter.trackingInfo
                            val touchUrl = trackingInfo.touchUrl as String?
                            val clickUrl = trackingInfo.clickUrl as String?
                            val renderOptions = presenter.renderOptions
                            // state is set before any call that may suspend. Only process below
                            // can suspend, and its resume only checks for failure.
                            state = 1
                            // The tracker is read from EventTrackers on each run rather than
                            // captured.
                            val tracker = EventTrackers.tracker.value as EventTracker
                            // Any action other than ACTION_UP ends the body without tracking or a
                            // click.
                            var outcome: Any?
                            if (event.action == MotionEvent.ACTION_UP) {
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                // getLocationOnScreen fills [x, y], so first() and last() give the
                                // view's screen origin. Adding that origin turns the view-relative
                                // event.x and event.y into screen points. Example: a view at (100,
                                // 400) touched at (20, 30) gives (120, 430). Height is passed
                                // before width.
                                val position = AdTouch(
                                    location.first(),
                                    location.last(),
                                    view.height,
                                    view.width,
                                    (event.x + location.first()).toInt(),
                                    (event.y + location.last()).toInt(),
                                )
                                // The touch URL is tracked with the current time before the click
                                // is processed, whether or not a click URL exists.
                                if (touchUrl != null) {
                                    tracker.track(touchUrl, System.currentTimeMillis(), null)
                                }
                                if (clickUrl != null) {
                                    // A click that completes without suspending still yields Unit,
                                    // so the body's result never depends on what process returns.
                                    outcome = clickProcessor.process(clickUrl, position, renderOptions, flow, this)
                                    if (outcome !== suspended) {
                                        outcome = Unit
                                    }
                                } else {
                                    outcome = Unit
                                }
                            } else {
                                outcome = Unit
                            }
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                // Fetches the init response asynchronously
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        MolocoLogger.info("InitService", "Async fetching init response")
                        // The fetch result is discarded. The body returns Unit once the fetch
                        // completes, and a failure reaching the resume is rethrown.
                        val fetcher = firstCapture as InitFetcher
                        val appKey = secondCapture as String
                        val mediationInfo = thirdCapture as MediationInfo
                        val event = fourthCapture as MetricEvent
                        state = 1
                        if (fetcher.fetch(appKey, mediationInfo, event, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                // Runs the action while holding the mutex and returns its result
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val mutex: Mutex
                val value: Any?
                if (state == 2) {
                    // At state 2, result holds the action's return value, which is returned once
                    // the mutex is unlocked.
                    mutex = firstCapture as Mutex
                    value = try {
                        ResultKt.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val action: Any?
                    if (state == 1) {
                        action = (secondCapture as SuspendLambda) as (Any?) -> Any?
                        mutex = firstCapture as Mutex
                        ResultKt.throwOnFailure(result)
                    } else if (state == 0) {
                        // Same locking order as kind 0: the mutex and the action are saved before
                        // a lock that may suspend, and they are reloaded at state 1.
                        ResultKt.throwOnFailure(result)
                        mutex = thirdCapture as Mutex
                        val lambda = fourthCapture as SuspendLambda
                        firstCapture = mutex
                        secondCapture = lambda
                        state = 1
                        if (mutex.lockWithContinuation(this) === suspended) {
                            return suspended
                        }
                        action = lambda
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The action gets this instance as its only argument, acting as its
                    // continuation. A thrown error unlocks before it is rethrown.
                    // COROUTINE_SUSPENDED leaves the mutex locked until the resume at state 2.
                    value = try {
                        firstCapture = mutex
                        secondCapture = null
                        state = 2
                        (action as (Any?) -> Any?).invoke(this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The unlock comes before the value is returned, on both the direct path and the
                // resumed path.
                mutex.unlock(null)
                return value
            }
            6 -> {
                // Shows the VAST ad, then closes the activity and clears its shared state
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Only states 0 and 1 are valid; state 1 resumes after the scoped launch.
                val resuming = state != 0
                if (resuming) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                }
                val job: Job
                try {
                    val outcome: Any?
                    if (resuming) {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    } else {
                        // The ad and the overlay are stored in VastActivity's static fields before
                        // the launch block runs, and they are cleared again on every exit below.
                        VastActivity.vastAd = firstCapture as VastAd
                        val options = secondCapture as VastShowOptions
                        VastActivity.overlay = options.overlay
                        // LaunchBlock gets the show callback, the context and the options.
                        // coroutineScope returns only after the block and its children finish, and
                        // gives the value that is cast to Job below.
                        val block = LaunchBlock(thirdCapture as ShowCallback, fourthCapture as Context, options, null, 2)
                        state = 1
                        outcome = CoroutineScopeKt.coroutineScope(block, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // The cast is inside the try, so a result that is not a Job also goes through
                    // the cleanup before its exception leaves the body.
                    job = outcome as Job
                } catch (e: Throwable) {
                    // Cleanup on failure matches the success path. It finishes the activity if one
                    // is still referenced, then clears the static callback, ad, overlay and
                    // session before rethrowing.
                    val activity: Activity? = VastActivity.activityRef.get() as VastActivity?
                    activity?.finish()
                    VastActivity.pendingCallback = null
                    VastActivity.vastAd = null
                    VastActivity.overlay = null
                    VastSession.clear()
                    throw e
                }
                val activity: Activity? = VastActivity.activityRef.get() as VastActivity?
                activity?.finish()
                VastActivity.pendingCallback = null
                VastActivity.vastAd = null
                VastActivity.overlay = null
                VastSession.clear()
                // The job from the scoped block is returned after the shared state has been
                // cleared.
                return job
            }
            7 -> {
                // Runs the player block on the player's main dispatcher
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Both PlaybackCallback captures go to the block in the order they were
                        // captured, and the block runs on PlayerDispatchers.main until it
                        // completes.
                        val dispatcher = PlayerDispatchers.main
                        val block = LaunchBlock(
                            firstCapture as VideoPlayer,
                            secondCapture as String,
                            thirdCapture as PlaybackCallback,
                            fourthCapture as PlaybackCallback,
                            null,
                            3,
                        )
                        state = 1
                        if (BuildersKt.withContext(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                // Creates the renderer for the loaded VAST model; on failure destroys what was created
                val loader = firstCapture as VastAdLoader
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var renderer: VastRenderer? = null
                val resuming = state != 0
                if (resuming) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                }
                try {
                    val outcome: Any?
                    if (resuming) {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    } else {
                        val vast = loader.vast
                        // With no loaded vast model, the outcome is null and rendererState is set
                        // to null without creating anything.
                        if (vast == null) {
                            outcome = null
                        } else {
                            val context = secondCapture as Context
                            val eventsService = loader.eventsService
                            val linkHandler = loader.linkHandler
                            val firstSetting = thirdCapture as Int?
                            val firstValue = firstSetting ?: 0
                            val secondSetting = fourthCapture as Int?
                            val secondValue = secondSetting ?: 0
                            val factory = Factory(23)
                            val provider = Provider(24)
                            // State 1 resumes with the created renderer as result, which goes
                            // through the same cast and store below.
                            state = 1
                            // createRenderer gets the model, the context, the loader's events
                            // service and link handler, both settings, the factory and provider,
                            // and false. It may suspend.
                            val created = VastRendering.createRenderer(
                                vast,
                                context,
                                eventsService,
                                linkHandler,
                                firstValue,
                                secondValue,
                                factory,
                                provider,
                                false,
                                this,
                            )
                            if (created === suspended) {
                                return suspended
                            }
                            outcome = created
                        }
                    }
                    // renderer is assigned only after the cast. So when createRenderer fails,
                    // renderer is still null and only the loader is destroyed; the renderer is
                    // destroyed too only if storing it into rendererState throws.
                    renderer = outcome as VastRenderer?
                    loader.rendererState.setValue(renderer)
                } catch (e: Exception) {
                    // Only Exception is caught, which includes CancellationException, and it is
                    // not rethrown: the body then returns Unit. An Error leaves the body without
                    // this cleanup.
                    renderer?.destroy()
                    loader.destroy()
                }
                return Unit
            }
            9 -> {
                // Builds the view on the host's dispatcher and then shows it
                val host = firstCapture as u_2
                // host comes from firstCapture at every entry, and kind 9 never overwrites that
                // slot.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val content = secondCapture as ViewContent
                        state = 1
                        // ContentBlock builds the content on the dispatcher taken from host.b cast
                        // to DispatcherHolder. At state 1 the resume result is the built value.
                        outcome = BuildersKt.withContext(
                            (host.b as DispatcherHolder).dispatcher.value as CoroutineDispatcher,
                            ContentBlock(content, null, 15),
                            this,
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    }
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null view ends the body without calling host.G. Otherwise host.G gets the
                // view, the display params and the callback, and the resume after it, at state 2,
                // returns Unit.
                val view = outcome as View?
                if (view != null) {
                    val options = thirdCapture as DisplayParams
                    val callback = fourthCapture as HostCallback
                    state = 2
                    if (host.G(view, options, false, true, null, callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            10 -> {
                // Copies the stream into the writer's channel through a pooled buffer
                val stream: InputStream = fourthCapture as BufferedInputStream
                val pool = thirdCapture as ObjectPool
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val buffer: ByteBuffer
                val scope: w_2
                var failure: Throwable? = null
                // State 1 resumes after a channel write. The buffer and the scope come back from
                // the slots, and a failed write is stored in failure instead of being thrown.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    buffer = firstCapture as ByteBuffer
                    scope = secondCapture as w_2
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = secondCapture as w_2
                    // The pool must hand out ByteBuffers with an accessible backing array, because
                    // the loop reads into buffer.array().
                    buffer = pool.borrow() as ByteBuffer
                }
                // The loop runs only when no failure is pending; a failed resume goes straight to
                // the error handling.
                if (failure == null) {
                    try {
                        while (true) {
                            buffer.clear()
                            // After clear, position is 0 and remaining equals the capacity, so the
                            // read fills the array from arrayOffset. A negative count means end of
                            // stream, and a count of 0 loops again without writing.
                            val read = stream.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
                            if (read < 0) {
                                break
                            }
                            if (read != 0) {
                                // Example: reading 10 bytes moves position to 10. flip then sets
                                // limit to 10 and position to 0, so the channel sees exactly those
                                // bytes.
                                buffer.position(buffer.position() + read)
                                buffer.flip()
                                val channel = scope.a
                                // The scope and the buffer are saved before channel.M and
                                // channel.P, because channel.P may return COROUTINE_SUSPENDED and
                                // the body then resumes at state 1.
                                secondCapture = scope
                                firstCapture = buffer
                                state = 1
                                channel.M(buffer)
                                // channel.P is called only when the buffer still has bytes left
                                // after channel.M.
                                val written: Any?
                                if (!buffer.hasRemaining()) {
                                    written = Unit
                                } else {
                                    val pending = channel.P(buffer, this)
                                    written = if (pending !== suspended) Unit else pending
                                }
                                if (written === suspended) {
                                    return suspended
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A failure from reading or writing is passed to scope.a.d. Even if that call
                // throws, the buffer goes back to the pool and the stream is closed before
                // rethrowing.
                if (failure != null) {
                    try {
                        scope.a.d(failure)
                    } catch (e: Throwable) {
                        pool.recycle(buffer)
                        stream.close()
                        throw e
                    }
                }
                // Every exit except suspension recycles the buffer and closes the stream.
                pool.recycle(buffer)
                stream.close()
                return Unit
            }
            11 -> {
                // Copies the stream into the writer's channel through a pooled byte array
                val stream = fourthCapture as InputStream
                val pool = thirdCapture as ObjectPool
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val bytes: ByteArray
                val scope: w_2
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    bytes = firstCapture as ByteArray
                    scope = secondCapture as w_2
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = secondCapture as w_2
                    // A pooled ByteArray takes the place of kind 10's ByteBuffer.
                    bytes = pool.borrow() as ByteArray
                }
                if (failure == null) {
                    try {
                        while (true) {
                            // Unlike kind 10 there is no position bookkeeping: each read fills the
                            // array from index 0 with up to bytes.size bytes, and the count tells
                            // channel.O how much to take.
                            val read = stream.read(bytes, 0, bytes.size)
                            if (read < 0) {
                                break
                            }
                            if (read != 0) {
                                val channel = scope.a
                                secondCapture = scope
                                firstCapture = bytes
                                state = 1
                                // The array and the scope are saved first, because a suspension
                                // resumes at state 1, reloads them, stores a failed write in
                                // failure, and otherwise restarts the loop with the next read.
                                if (channel.O(bytes, read, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A clean end of stream returns here after recycling and closing. A failure
                    // falls through to scope.a.d, with the same cleanup either way.
                    if (failure == null) {
                        pool.recycle(bytes)
                        stream.close()
                        return Unit
                    }
                }
                try {
                    // scope.a.d gets the failure. An exception from it is rethrown only after the
                    // array is recycled and the stream is closed.
                    scope.a.d(failure)
                } catch (e: Throwable) {
                    pool.recycle(bytes)
                    stream.close()
                    throw e
                }
                pool.recycle(bytes)
                stream.close()
                return Unit
            }
            12 -> {
                // Stores the fetched session settings, then the time of the update
                val settings = fourthCapture as SettingsUpdater
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // lateinit locals, because each resume state assigns only the refs that its later
                // steps read.
                lateinit var samplingRate: Ref.ObjectRef<Any?>
                lateinit var sessionTimeout: Ref.ObjectRef<Any?>
                lateinit var cacheDuration: Ref.ObjectRef<Any?>
                var cacheDurationStored: Unit? = null
                // The nested labels map resume states to steps. State 2 continues at the sampling
                // rate, 3 at the cache duration, 4 marks the fetched duration as stored, 5 moves
                // on to the update time, and 6 ends the body. State 1 falls through to the session
                // timeout.
                run defaultStep@{
                    run storedFlag@{
                        run durationStep@{
                            run samplingStep@{
                                run timeoutStep@{
                                    when (state) {
                                        0 -> {
                                            ResultKt.throwOnFailure(result)
                                            val json = thirdCapture as JSONObject
                                            Log.d("SessionConfigFetcher", "Fetched settings: " + json)
                                            // The refs hold the parsed values across suspensions.
                                            // Each write saves the refs still needed into the
                                            // capture slots, and the matching resume state reloads
                                            // them.
                                            samplingRate = Ref.ObjectRef<Any?>()
                                            sessionTimeout = Ref.ObjectRef<Any?>()
                                            cacheDuration = Ref.ObjectRef<Any?>()
                                            var sessionsEnabled: Boolean? = null
                                            // Without app_quality every value stays null, so only
                                            // the default cache duration and the update time are
                                            // written.
                                            if (json.has("app_quality")) {
                                                val appQuality = json.get("app_quality") as JSONObject
                                                try {
                                                    sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                                        appQuality.get("sessions_enabled") as Boolean?
                                                    } else {
                                                        null
                                                    }
                                                    if (appQuality.has("sampling_rate")) {
                                                        samplingRate.element = appQuality.get("sampling_rate") as Double?
                                                    }
                                                    if (appQuality.has("session_timeout_seconds")) {
                                                        sessionTimeout.element = appQuality.get("session_timeout_seconds") as Int?
                                                    }
                                                    if (appQuality.has("cache_duration")) {
                                                        cacheDuration.element = appQuality.get("cache_duration") as Int?
                                                    }
                                                } catch (e: JSONException) {
                                                    // A JSONException keeps the values read before it
                                                    // and skips the rest.
                                                    Log.e("SessionConfigFetcher", "Error parsing the configs remotely fetched: ", e)
                                                }
                                            }
                                            if (sessionsEnabled != null) {
                                                val store = settings.settingsStore()
                                                // From here on thirdCapture no longer holds the
                                                // JSONObject; it and the other slots carry the refs
                                                // through the write.
                                                thirdCapture = samplingRate
                                                firstCapture = sessionTimeout
                                                secondCapture = cacheDuration
                                                state = 1
                                                // The enabled flag is written first; state 1 resumes
                                                // after it and goes on to the session timeout.
                                                if (store.updateValue(SettingsStore.SESSIONS_ENABLED, sessionsEnabled, this) === suspended) {
                                                    return suspended
                                                }
                                            }
                                        }
                                        1 -> {
                                            cacheDuration = secondCapture as Ref.ObjectRef<Any?>
                                            sessionTimeout = firstCapture as Ref.ObjectRef<Any?>
                                            samplingRate = thirdCapture as Ref.ObjectRef<Any?>
                                            ResultKt.throwOnFailure(result)
                                        }
                                        2 -> {
                                            cacheDuration = firstCapture as Ref.ObjectRef<Any?>
                                            samplingRate = thirdCapture as Ref.ObjectRef<Any?>
                                            ResultKt.throwOnFailure(result)
                                            return@timeoutStep
                                        }
                                        3 -> {
                                            cacheDuration = thirdCapture as Ref.ObjectRef<Any?>
                                            ResultKt.throwOnFailure(result)
                                            return@samplingStep
                                        }
                                        4 -> {
                                            ResultKt.throwOnFailure(result)
                                            return@durationStep
                                        }
                                        5 -> {
                                            ResultKt.throwOnFailure(result)
                                            return@defaultStep
                                        }
                                        6 -> {
                                            ResultKt.throwOnFailure(result)
                                            return Unit
                                        }
                                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    // Each setting is written only when it was present, in a fixed
                                    // order: sessions enabled, session timeout, sampling rate,
                                    // cache duration, then update time.
                                    if (sessionTimeout.element as Int? != null) {
                                        val store = settings.settingsStore()
                                        val timeout = sessionTimeout.element as Int?
                                        thirdCapture = samplingRate
                                        firstCapture = cacheDuration
                                        secondCapture = null
                                        state = 2
                                        // A suspended write resumes at state 2, which reloads
                                        // samplingRate and cacheDuration and jumps past this
                                        // block.
                                        if (store.updateValue(SettingsStore.SESSION_TIMEOUT, timeout, this) === suspended) {
                                            return suspended
                                        }
                                    }
                                }
                                if (samplingRate.element as Double? != null) {
                                    val store = settings.settingsStore()
                                    val rate = samplingRate.element as Double?
                                    thirdCapture = cacheDuration
                                    firstCapture = null
                                    secondCapture = null
                                    state = 3
                                    // State 3 resumes with only cacheDuration reloaded and
                                    // continues at the cache duration check.
                                    if (store.updateValue(SettingsStore.SAMPLING_RATE, rate, this) === suspended) {
                                        return suspended
                                    }
                                }
                            }
                            // cacheDurationStored stays null when no duration was fetched, which
                            // selects the default write below. It becomes Unit after the fetched
                            // value has been written, including after a resume at state 4.
                            if (cacheDuration.element as Int? == null) {
                                cacheDurationStored = null
                                return@storedFlag
                            }
                            val store = settings.settingsStore()
                            val duration = cacheDuration.element as Int?
                            thirdCapture = null
                            firstCapture = null
                            secondCapture = null
                            state = 4
                            if (store.updateValue(SettingsStore.CACHE_DURATION, duration, this) === suspended) {
                                return suspended
                            }
                        }
                        cacheDurationStored = Unit
                    }
                    if (cacheDurationStored == null) {
                        // Without a fetched cache duration a default of one day is stored
                        val store = settings.settingsStore()
                        val defaultDuration: Int = 86400
                        thirdCapture = null
                        firstCapture = null
                        secondCapture = null
                        state = 5
                        // State 5 resumes past the default write and goes straight to the update
                        // time.
                        if (store.updateValue(SettingsStore.CACHE_DURATION, defaultDuration, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Always written last. Example:
                // {"app_quality":{"sessions_enabled":true,"cache_duration":3600}} writes sessions
                // enabled, then cache duration 3600, then the current time.
                val store = settings.settingsStore()
                val currentTimeMillis = System.currentTimeMillis()
                thirdCapture = null
                firstCapture = null
                secondCapture = null
                state = 6
                if (store.updateValue(SettingsStore.CACHE_UPDATED_TIME, currentTimeMillis, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            13 -> {
                // Fetches the settings JSON and passes it on, or reports the failure
                val onFailure = fourthCapture as MessageBlock
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                run finished@{
                    val error: Exception
                    // States 1 and 2 resume after onSuccess or after the bad-code report. Success
                    // ends the body, while an Exception from either is reported again through
                    // onFailure at state 3. A failure resumed at state 3 is rethrown.
                    if (state != 0) {
                        if (state != 1 && state != 2) {
                            if (state != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            ResultKt.throwOnFailure(result)
                            return@finished
                        }
                        error = try {
                            ResultKt.throwOnFailure(result)
                            return@finished
                        } catch (e: Exception) {
                            e
                        }
                    } else {
                        ResultKt.throwOnFailure(result)
                        error = try {
                            // Sends a GET with an Accept header for JSON, plus every header from
                            // the captured map, whose keys and values are cast to String.
                            val connection = RemoteConfigFetcher.settingsUrl(firstCapture as RemoteConfigFetcher)
                                .openConnection() as HttpsURLConnection
                            connection.setRequestMethod("GET")
                            connection.setRequestProperty("Accept", "application/json")
                            for (entry in (secondCapture as Map<*, *>).entries) {
                                connection.setRequestProperty(entry.key as String?, entry.value as String?)
                            }
                            // Reading responseCode performs the request, so a network error raised
                            // here is caught below and reported.
                            val responseCode = connection.responseCode
                            if (responseCode == 200) {
                                val inputStream = connection.inputStream
                                // Lines are joined with no separator because readLine drops line
                                // endings; the JSON parses the same.
                                val reader = BufferedReader(InputStreamReader(inputStream))
                                val builder = StringBuilder()
                                while (true) {
                                    val line = reader.readLine() ?: break
                                    builder.append(line)
                                }
                                reader.close()
                                inputStream.close()
                                val json = JSONObject(builder.toString())
                                // Only a 200 reply is parsed, and it is passed to onSuccess with
                                // this instance as the continuation.
                                val onSuccess = thirdCapture as FourCaptureSuspendLambda
                                state = 1
                                if (onSuccess.invoke(json, this) === suspended) {
                                    return suspended
                                }
                                return@finished
                            }
                            // Example: a 404 reply sends "Bad response code: 404" to onFailure.
                            val message = "Bad response code: " + responseCode
                            state = 2
                            if (onFailure.invoke(message, this) === suspended) {
                                return suspended
                            }
                            return@finished
                        } catch (e: Exception) {
                            e
                        }
                    }
                    // Network, parsing and onSuccess errors all reach onFailure as their message,
                    // or as toString when the message is null. Only Exception is caught, so an
                    // Error leaves the body.
                    val message = error.message ?: error.toString()
                    state = 3
                    if (onFailure.invoke(message, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            14 -> {
                // Hands the pointer input to the gesture block
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = firstCapture as PointerScope
                        // context is this instance's own coroutine context. It goes into the
                        // PointerBlock together with the captured scope, tracker and holder.
                        val coroutineContext = context
                        val block = PointerBlock(
                            coroutineContext,
                            secondCapture as ContextScope,
                            thirdCapture as InteractionTracker,
                            fourthCapture as StateHolder,
                            null,
                            0,
                        )
                        state = 1
                        // The pointer scope from create runs the block through handlePointerInput;
                        // the resume only checks for failure.
                        if (scope.handlePointerInput(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                // Runs the transaction block in a transaction context and resumes the waiting continuation
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val continuation: Continuation
                val outcome: Any?
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // The received scope's context must contain a ContinuationInterceptor, or
                        // !! throws.
                        val interceptor = (firstCapture as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                        val database: RoomDatabase = secondCapture as MetricsDb_Impl
                        val transactionElement = TransactionElement(interceptor)
                        val transactionId = database.suspendingTransactionId
                        // The thread-local element pairs the new TransactionElement's identity
                        // hash with the database's suspendingTransactionId. Both elements join the
                        // interceptor in the context the block runs in.
                        val identity: Int = System.identityHashCode(transactionElement)
                        val idElement = ThreadLocalElement(identity, transactionId)
                        val transactionContext = interceptor.plus(transactionElement).plus(idElement)
                        continuation = thirdCapture as CancellableContinuationImpl<Any?>
                        val block = fourthCapture as TransactionBlock
                        // The waiting continuation is saved before withContext, because a
                        // suspension resumes at state 1 and reads it back.
                        firstCapture = continuation
                        state = 1
                        outcome = BuildersKt.withContext(transactionContext, block, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        continuation = firstCapture as Continuation
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The block's result resumes the captured continuation as a success, and the body
                // itself returns Unit.
                continuation.resumeWith(Result.success(outcome))
                return Unit
            }
            else -> {
                // Runs the gesture block in its own scope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = firstCapture as PointerScope
                        // The handler, the received pointer scope, the gesture block and the
                        // callback go to a ScopedBlock. coroutineScope runs it and returns only
                        // once the block and its children finish.
                        val block = ScopedBlock(
                            secondCapture as GestureHandler,
                            scope,
                            thirdCapture as GestureBlock,
                            fourthCapture as Callback,
                            null,
                            6,
                        )
                        state = 1
                        if (CoroutineScopeKt.coroutineScope(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
