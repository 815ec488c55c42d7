// SuspendLambda, ContextScope and LifecycleCoroutineScopeImpl are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import android.widget.FrameLayout

import callbacks.ResultCallback
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.IlrdEventsRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import common.ValueHolder
import errors.ErrorInfo

import io.bidmachine.e1_2

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.zip.GZIPInputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

import prefs.PreferenceKeys
import storage.FileNames
import web.JsBridge

// Suspend lambda whose body is selected by [kind]; arg1 and arg2 hold the captured values.
public final class TwoCaptureSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the body in invokeSuspend and the copy rule in create.
     */
    @JvmField
    val kind: Int
    /**
     * arg1 is mutable because create fills it after construction for kinds that take a parameter.
     */
    @JvmField
    var arg1: Any?
    @JvmField
    val arg2: Any?

    constructor(
        arg1: Any?,
        arg2: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        // Holds both captured values in their natural order.
        this.kind = kind
        // Both captured values are stored unchanged; kind is set here too because it is a val, and
        // both create and invokeSuspend dispatch on it.
        this.arg1 = arg1
        this.arg2 = arg2
    }

    // Same as above, but takes the second captured value first.
    constructor(
        arg2: Any?,
        arg1: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
        swapped: Boolean
    ) : super(2, completion) {
        // The argument order differs from the first constructor, but the fields end up the same.
        this.kind = kind
        // Fields are assigned by name, so with the same values this gives the same instance state
        // as the first constructor; the extra Boolean only gives this overload a signature
        // distinct from the first one.
        this.arg2 = arg2
        this.arg1 = arg1
    }

    /**
     * Used when only arg2 is captured. arg1 starts as null until create assigns the parameter.
     */
    constructor(
        arg2: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        // arg1 must be given a value in every constructor, so it starts as null here; the
        // one-capture kinds in create overwrite it with their parameter before returning the
        // instance.
        this.arg1 = null
        this.arg2 = arg2
    }

    /**
     * Kinds 0, 3, 7, 8, 12, 14, 19, 24 and 25 store the value passed to create in arg1. The other
     * kinds copy both captured values as they are. Any kind above 24 becomes 25.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The fields are read into locals once, so every branch builds the new instance from the
        // same values even though arg1 can be reassigned.
        val src = arg1
        val ext = arg2
        // The cast is unchecked because of type erasure; it only changes the static type so that
        // the constructors accept the continuation.
        val continuation = completion as Continuation<Any?>
        // For example, kind 3 called with an event e returns a new kind-3 instance with arg1 = e
        // and arg2 unchanged, while kind 4 ignores value and copies arg1 and arg2 from this
        // instance.
        return when (kind) {
            // The parameter is assigned before the instance is returned, so the new lambda runs
            // with a null arg1 only when value itself is null.
            0 -> TwoCaptureSuspendLambda(ext, continuation, 0).also { it.arg1 = value }
            1 -> TwoCaptureSuspendLambda(src, ext, continuation, 1)
            2 -> TwoCaptureSuspendLambda(src, ext, continuation, 2)
            3 -> TwoCaptureSuspendLambda(ext, continuation, 3).also { it.arg1 = value }
            4 -> TwoCaptureSuspendLambda(src, ext, continuation, 4)
            5 -> TwoCaptureSuspendLambda(src, ext, continuation, 5)
            6 -> TwoCaptureSuspendLambda(src, ext, continuation, 6)
            7 -> TwoCaptureSuspendLambda(ext, continuation, 7).also { it.arg1 = value }
            8 -> TwoCaptureSuspendLambda(ext, continuation, 8).also { it.arg1 = value }
            9 -> TwoCaptureSuspendLambda(src, ext, continuation, 9)
            10 -> TwoCaptureSuspendLambda(src, ext, continuation, 10)
            11 -> TwoCaptureSuspendLambda(src, ext, continuation, 11)
            12 -> TwoCaptureSuspendLambda(ext, continuation, 12).also { it.arg1 = value }
            13 -> TwoCaptureSuspendLambda(src, ext, continuation, 13)
            14 -> TwoCaptureSuspendLambda(ext, continuation, 14).also { it.arg1 = value }
            15 -> TwoCaptureSuspendLambda(src, ext, continuation, 15)
            16 -> TwoCaptureSuspendLambda(src, ext, continuation, 16)
            17 -> TwoCaptureSuspendLambda(src, ext, continuation, 17)
            18 -> TwoCaptureSuspendLambda(src, ext, continuation, 18)
            19 -> TwoCaptureSuspendLambda(ext, continuation, 19).also { it.arg1 = value }
            20 -> TwoCaptureSuspendLambda(src, ext, continuation, 20)
            // The swapped constructor still stores ext in arg2 and src in arg1, so kinds 21 and 23
            // keep the same field layout as the others.
            21 -> TwoCaptureSuspendLambda(ext, src, continuation, 21, false)
            22 -> TwoCaptureSuspendLambda(src, ext, continuation, 22)
            23 -> TwoCaptureSuspendLambda(ext, src, continuation, 23, false)
            // For kind 24 the value given to create becomes the receiver that invokeSuspend casts
            // to c3.b_2, while arg2 keeps the String that gets stored.
            24 -> TwoCaptureSuspendLambda(ext, continuation, 24).also { it.arg1 = value }
            else -> TwoCaptureSuspendLambda(ext, continuation, 25).also { it.arg1 = value }
        }
    }

    /**
     * Each call builds a fresh instance through create, so running this again never reuses the
     * arg1 of an earlier run. p2 must be a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as TwoCaptureSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * The body is picked by kind. Each branch casts arg1 and arg2 to the types it expects, so a
     * mismatched pair fails with ClassCastException here rather than at creation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Every branch returns its value in a single pass with no suspension point, so the value
        // returned here is the final result rather than a suspension marker.
        val src = arg1
        val ext = arg2
        // Kinds 0 to 24 have their own branches; every other kind reaches the last branch, which
        // returns a Boolean from an identity comparison of arg1 and arg2 plus two type checks on
        // arg2.
        return when (kind) {
            0 -> {
                val scope = src as CoroutineScope
                val impl = ext as LifecycleCoroutineScopeImpl
                // For example, a lifecycle in CREATED or RESUMED compares at or above INITIALIZED
                // and gets impl as an observer, while one in DESTROYED leads to cancellation.
                val lifecycle = impl.lifecycle
                // Lifecycle states are ordered with DESTROYED below INITIALIZED, so only a
                // destroyed lifecycle cancels the scope's job instead of adding the observer.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(impl)
                } else {
                    // Job is the context key for the scope's job; a scope whose context has no job
                    // yields null, and then nothing is cancelled and nothing is observed.
                    val job = scope.coroutineContext.get(Job)
                    job?.cancel(null)
                }
                Unit
            }
            1 -> {
                val list = com.moloco.sdk.acm.services.a_2.b
                // The String cast runs before the list is examined, so a non-String arg1 fails
                // even when the list is empty.
                val adId = src as String
                val iterator = list.iterator()
                // An empty list returns Unit without using adId. Every non-empty list ends in a
                // throw.
                if (!iterator.hasNext()) {
                    return Unit
                }
                if (iterator.next() == null) {
                    val scope: ContextScope = com.moloco.sdk.acm.services.a_2.a
                    com.moloco.sdk.acm.services.a_2.f(adId)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            2 -> {
                val callback2 = src as Lifecycle
                val flow = ext as IlrdEventsRepository
                // The repository in arg2 is registered as an observer of the lifecycle in arg1;
                // both come from the copying branch of create, so they are the values captured
                // when the lambda was built.
                callback2.addObserver(flow)
                Unit
            }
            3 -> {
                val revenueEvent = src as com.moloco.sdk.internal.ilrd.m_2
                MolocoLogger.info("IlrdService", "Revenue event: $revenueEvent")
                // The repository is taken from the holder when this body runs, not when create was
                // called, so it uses whatever the holder contains at that moment.
                val repository = (ext as ValueHolder).value as IlrdEventsRepository
                // The event is handed to the repository's own scope, so this returns before the
                // repository has handled it.
                repository.a.launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    com.moloco.sdk.internal.ilrd.a_2(repository, revenueEvent, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            4 -> {
                // Parse or mapping failures are wrapped in a0_2 instead of thrown. Success is
                // wrapped in b0_2.
                val outcome: com.moloco.sdk.internal.c0_2 = try {
                    // The casts of arg1 and arg2 sit inside the try as well, so for this kind a
                    // wrong argument type also comes back as a0_2 instead of being thrown.
                    val json = (src as com.moloco.sdk.internal.ortb.a_2).a
                    val payload = ext as String
                    val serializer = e1_2.E(
                        json.b,
                        com.moloco.sdk.internal.ortb.model.j_2::class
                    ) as KSerializer<*>
                    // The serializer looked up for j_2 decodes payload through json.b, and the
                    // decoded value then goes to c_2.a; an exception from either call leaves the
                    // try.
                    val rootBid = json.b(payload, serializer) as com.moloco.sdk.internal.ortb.model.j_2
                    val bid = com.moloco.sdk.internal.ortb.c_2.a(rootBid)
                    com.moloco.sdk.internal.b0_2(bid)
                } catch (e: Exception) {
                    com.moloco.sdk.internal.a0_2(e)
                }
                // Only Exception subclasses are turned into a0_2; an Error thrown while decoding
                // still propagates to the caller.
                outcome
            }
            5 -> {
                MolocoLogger.debug(
                    "Base64GzippedBidProcessor",
                    "Starting bid response pre-process with base64 decode and gunzip"
                )
                val raw = ext as String
                var processed: String? = null
                try {
                    // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException,
                    // which the outer handler turns into a null result.
                    val decoded = Base64.decode(raw, 0)
                    MolocoLogger.debug(
                        "Base64GzippedBidProcessor",
                        "Base64 decoded bidresponse: $decoded"
                    )
                    val input = ByteArrayInputStream(decoded)
                    // The GZIPInputStream constructor reads the header, so non-gzip bytes throw
                    // here. That is caught by the outer handler, not the unzip one, and logs the
                    // base64 warning.
                    val gz = GZIPInputStream(input, 2048)
                    val sb = ByteArrayOutputStream()
                    // Each read copies at most 2048 bytes; for example, 5000 unzipped bytes could
                    // arrive as 2048, 2048 and 904 before read returns -1 and the loop ends.
                    val buf = ByteArray(2048)
                    // The result is only kept when the whole stream was unzipped.
                    run unzip@{
                        try {
                            while (true) {
                                val n = gz.read(buf)
                                if (n == -1) {
                                    break
                                }
                                sb.write(buf, 0, n)
                            }
                        } catch (e: Exception) {
                            MolocoLogger.warn(
                                "Base64GzippedBidProcessor",
                                "Failed to unzip bidresponse, perhaps a non-gzipped response"
                            )
                            // processed stays null, so a partial unzip never escapes. The finally
                            // block still closes both streams.
                            return@unzip
                        } finally {
                            // Closing a ByteArrayInputStream has no effect, so closing it before
                            // gz does not disturb the gz.close that follows.
                            input.close()
                            gz.close()
                        }
                        // This String constructor replaces malformed UTF-8 sequences instead of
                        // failing, so any fully unzipped payload yields a non-null string.
                        processed = String(sb.toByteArray(), Charsets.UTF_8)
                    }
                } catch (e: Exception) {
                    MolocoLogger.warn(
                        "Base64GzippedBidProcessor",
                        "Failed to base64 decode bidresponse, perhpas a non-base64 encoded response"
                    )
                }
                // This log runs on every path, so after either failure it prints null.
                MolocoLogger.debug(
                    "Base64GzippedBidProcessor",
                    "Processed bidresponse: $processed"
                )
                // processed is null if either decoding step fails, and callers must handle that.
                processed
            }
            6 -> {
                val service = src as com.moloco.sdk.internal.services.d_2
                val prefs = service.a
                val key = ext as String
                var value: String? = null
                // This yields null both for a missing key and for a stored value that is not a
                // String. The "" default is not returned for a missing key, because contains is
                // checked first.
                if (prefs.contains(key)) {
                    try {
                        value = service.a.getString(key, "")
                    } catch (e: ClassCastException) {
                        MolocoLogger.warn(
                            "ContentValues",
                            "Unexpected value type for key: $key"
                        )
                    }
                }
                // For example, a key holding "abc" returns "abc", while a key whose getString call
                // throws ClassCastException logs the warning and returns null.
                value
            }
            7 -> {
                val listener = ext as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j_2
                val state = src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
                // The four listed b_2 members are matched by equality and c_2 by type; only the
                // c_2 case passes a value on, its a field, to the listener's c.
                when (state) {
                    // adShowListener may be null, in which case the safe call skips the
                    // notification and the branch still returns Unit.
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.h -> {
                        (listener.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2?)?.a(true)
                    }

                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.c -> {
                        (listener.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2?)?.a(false)
                    }

                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a -> {
                        (listener.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2?)?.a()
                    }

                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2 -> {
                        (listener.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2?)?.c(state.a)
                    }

                    // These five states are deliberately ignored. Any other d_2 value throws
                    // NoWhenBranchMatchedException.
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.f,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.b,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.g,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.e -> Unit

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            8 -> {
                val event = src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f0_2
                // arg1 is the event passed to create and arg2 the captured listener; only the
                // event's a field is forwarded to the JsBridge held in listener.d.
                val listener = ext as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c0_2

                (listener.d as JsBridge).dispatch(event.a)
                Unit
            }
            9 -> {
                // The text in arg2 is appended as is, so it must already be a complete script;
                // nothing here escapes or wraps it.
                val renderer = (src as JsBridge).webView as
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d_2
                // The text is run as script in the page by loading it as a javascript: URL.
                renderer.loadUrl("javascript:" + (ext as String))
                Unit
            }
            10 -> {
                val webView: WebView =
                    src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d_2
                val settings = webView.settings
                val policy =
                    ext as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.f_2
                // The switch map turns the policy's ordinal into a case number: case 1 requires a
                // user gesture before media plays, case 2 removes that need, and any other number
                // keeps the current setting, so the write below changes nothing.
                val requiresGesture =
                    when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.b_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$f_2`[policy.ordinal]) {
                        1 -> true
                        2 -> false
                        else -> webView.settings.mediaPlaybackRequiresUserGesture
                    }
                settings.mediaPlaybackRequiresUserGesture = requiresGesture
                Unit
            }
            11 -> {
                val handler =
                    src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d_2
                // arg2 must be a String, and it is handed to handler.a.a unchanged.
                handler.a.a(ext as String)
                Unit
            }
            12 -> {
                // arg1 is the state passed to create and arg2 the captured d_2, whose invoke
                // receives that state once per run.
                val type = src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
                (ext as com.moloco.sdk.internal.publisher.d_2).invoke(type)
                Unit
            }
            13 -> {
                val context = src as Context
                val options = ext as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2
                val intent = Intent(context, VastActivity::class.java)
                // Each extra uses a fixed string key, so the activity has to read the same names
                // with the same value types.
                intent.putExtra("START_MUTED", options.a)
                intent.putExtra("CLOSE_DELAY_SECONDS", options.d)
                intent.putExtra("DEC_DELAY_SECONDS", options.e)
                // SKIP_ENABLED is only added when options.b is non-null, so the activity sees the
                // extra as absent rather than false.
                options.b?.let { intent.putExtra("SKIP_ENABLED", it) }
                // SKIP_DELAY_SECONDS is written whether or not SKIP_ENABLED was added.
                intent.putExtra("SKIP_DELAY_SECONDS", options.c)
                intent.putExtra("AUTO_STORE_ON_SKIP", options.f)
                intent.putExtra("AUTO_STORE_ON_COMPLETE", options.g)
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The branch returns Unit as soon as the request to start the activity has been
                // made; it does not wait for the activity.
                context.startActivity(intent)
                Unit
            }
            14 -> {
                val status = src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                if (status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2) {
                    // For example, an e_2 whose b holds a = 300 and b = 1000 logs "Stream status:
                    // 300/1000 bytes downloaded", and the branch returns false.
                    MolocoLogger.info(
                        "VastAdLoaderImpl",
                        "Stream status: ${status.b.a}/${status.b.b} bytes downloaded"
                    )
                }
                // This returns true only for c_2 or d_2. e_2 only logs the bytes downloaded so
                // far.
                status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2 ||
                    status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d_2
            }
            15 -> {
                val exoPlayer = src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.j_2
                val state = ext as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2
                val dispatcher: MainCoroutineDispatcher =
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n0_2.a_5
                // true starts playback and false pauses it; a null state.a throws on the cast, so
                // neither call is made.
                if (state.a as Boolean) {
                    exoPlayer.play()
                } else {
                    exoPlayer.pause()
                }
                Unit
            }
            16 -> {
                val ref = src as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val body = ext as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0_2
                // ref.element gets the markup only when it mentions mraid.js, ignoring case. For h_2 the
                // type must also be JS. Otherwise ref.element is set to null.
                val html = when (body) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.f0_2 -> {
                        val ad = body.a
                        // The ignoreCase match also accepts MRAID.JS, and the whole markup is
                        // kept, not just the matching text.
                        ad.a.takeIf { it.contains("mraid.js", ignoreCase = true) }
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g0_2 -> {
                        val ad = body.a
                        ad.a.takeIf { it.contains("mraid.js", ignoreCase = true) }
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.h0_2 -> {
                        val ad = body.a
                        if (ad.b == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2.JS) {
                            ad.a.takeIf { it.contains("mraid.js", ignoreCase = true) }
                        } else {
                            null
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The outcome leaves this branch only through ref.element, since the branch itself
                // returns Unit.
                ref.element = html
                Unit
            }
            17 -> {
                val range = ext as g9.p_2
                val receiver = src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2
                // The same url is used for the status lookup and for every log and exception
                // message below.
                val url = receiver.a
                try {
                    val status = receiver.b(url)
                    // Only c_2 and e_2 carry a file to read. Any other status sets f and fails the
                    // open.
                    val file = when (status) {
                        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2 -> status.a
                        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2 -> status.a
                        else -> {
                            // f is set before the throw, so the failure stays recorded on the
                            // receiver even though the exception is caught and rethrown below.
                            receiver.f = true
                            MolocoLogger.error(
                                "ProgressiveMediaFileDataSource",
                                "Failed to download file: $url"
                            )
                            throw IOException("Cannot read file: $url")
                        }
                    }
                    // An e_2 status may arrive before the file is created, so a missing file fails
                    // the open instead of being created here.
                    if (!file.exists()) throw IOException("Cannot read file, does not exist yet: $url")
                    val random = RandomAccessFile(file, "r")
                    // seek moves the file pointer without reading, so the first later read through
                    // c starts at byte range.e.
                    random.seek(range.e)
                    // The open file is kept in c, positioned at range.e, for later reads.
                    receiver.c = random
                    // A range length of -1 means read to the end. For example, a 1000-byte file
                    // with e = 200 and f = -1 gives d = 800.
                    receiver.d = if (range.f == -1L) file.length() - range.e else range.f
                    // No bytes left while the download is still reported as e_2 with h_2.a, and
                    // with e set, is treated as a stalled stream, so f is set.
                    if (receiver.d == 0L && receiver.e &&
                        status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2 &&
                        status.b == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.h_2.a
                    ) {
                        MolocoLogger.info(
                            "ProgressiveMediaFileDataSource",
                            "Streaming error likely detected"
                        )
                        receiver.f = true
                    }

                    // The branch returns the byte count stored in d; in the example above that is
                    // 800.
                    receiver.d
                } catch (ex: IOException) {
                    // Every IOException from the try lands here, including the two thrown above,
                    // so a failed download or a missing file is also logged under this message.
                    MolocoLogger.error(
                        "ProgressiveMediaFileDataSource",
                        "Failed to open file: $url",
                        ex
                    )
                    // The error is logged and then rethrown, so the caller still sees the
                    // IOException.
                    throw ex
                }
            }
            18 -> {
                val storage = (src as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2).b
                val url = ext as String
                // The checks run in this order: a storage failure yields the status it carries; an
                // existing file that passes b.y is c_2; a tracked download returns its own status;
                // otherwise a new e_2 with h_2.a is returned.
                val storageResult = storage.a()
                val statusFile: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                // As in kind 4, a0_2 wraps a failure; here its payload must itself be a g_2
                // status, which is returned directly.
                if (storageResult is com.moloco.sdk.internal.a0_2) {
                    statusFile =
                        storageResult.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                } else {
                    if (storageResult !is com.moloco.sdk.internal.b0_2) {
                        // Any result that is neither a0_2 nor b0_2 throws, so every result of
                        // storage.a must be one of the two.
                        throw NoWhenBranchMatchedException()
                    }
                    val directory = storageResult.a as File
                    // The file name depends only on the url, so the same url always maps to the
                    // same cached file.
                    val fileName = FileNames.fromUrl(url)
                    val file = File(directory, fileName)
                    // exists is checked before b.y, so y only ever sees a file that is present; an
                    // existing file that fails y falls through to the download lookup, just like a
                    // missing one.
                    if (file.exists() && storage.b.y(file)) {
                        statusFile = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2(file)
                    } else {
                        // storage.g is keyed by url; an entry found there supplies its own status
                        // through a, instead of a fresh e_2.
                        val download = storage.g.get(url) as
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2?
                        statusFile = if (download != null) {
                            download.a
                        } else {
                            // The new e_2 refers to the cached path even if no file exists there
                            // yet, so readers must check exists before opening, as kind 17 does.
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2(
                                file,
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.h_2.a
                            )
                        }
                    }
                }
                statusFile
            }
            19 -> {
                val scope = src as CoroutineScope
                val owner = ext as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u0_2
                // Both coroutines are only launched here. The layout is built and assigned before
                // either of them runs any further than its first suspension.
                scope.launch(
                    block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2(owner, null, 0)
                        as suspend CoroutineScope.() -> Unit
                )
                // The two launches differ only in the last t0_2 argument, 0 and 1, and both use
                // the scope's own context and the default start.
                scope.launch(
                    block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2(owner, null, 1)
                        as suspend CoroutineScope.() -> Unit
                )
                // The layout is built from owner.g and owner.i, then passed to the watermark's a
                // before it is published.
                val layout: FrameLayout =
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.e_2.c(
                        owner.g,
                        owner.i
                    )
                (owner.watermark as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.b_2).a(layout)
                // adView is set only after the watermark has been applied to the layout.
                owner.adView = layout
                Unit
            }
            20 -> {
                // arg1 must be an n_2 whose a holds a ResultCallback, and the ErrorInfo in arg2 is
                // reported to it as a failure.
                val distributor = src as com.google.firebase.messaging.n_2
                (distributor.a as ResultCallback).onFailure(ext as ErrorInfo)
                Unit
            }
            21 -> {
                // For kinds 21 and 23 the result value is in arg1 and the callback holder is in
                // arg2, the reverse of kinds 20 and 22.
                val distributor = ext as com.google.firebase.messaging.n_2
                (distributor.a as ResultCallback).onSuccess(src)
                Unit
            }
            // Kinds 22 and 23 take the ResultCallback directly instead of reading it from an n_2
            // holder.
            22 -> {
                (src as ResultCallback).onFailure(ext as ErrorInfo)
                Unit
            }
            // onSuccess receives arg1 without a cast, so any value, null included, is passed
            // through; kind 21 does the same.
            23 -> {
                (ext as ResultCallback).onSuccess(src)
                Unit
            }
            // arg1 is the receiver given to create, and the String in arg2 is written under
            // PreferenceKeys.valueKey.
            24 -> {
                (src as c3.b_2).b(PreferenceKeys.valueKey, ext as String)
                Unit
            }
            else -> {
                (src as z2.c0_2 === ext as z2.c0_2 && ext !is z2.c_2 && ext !is z2.h_2)
            }
        }
    }
}
