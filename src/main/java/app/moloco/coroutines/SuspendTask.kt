/*
 * Packs many unrelated bodies into one suspend function object: invoke picks a branch by kind,
 * casts target to the type that branch expects, and works only on that target's fields.
 * SuspendTask holds no state of its own beyond the two constructor values, and the receiver
 * argument is never read. Kinds 4, 9, 14, 15 and any unlisted kind return a value. Every other
 * branch returns Unit. A kind paired with a target of the wrong type fails with ClassCastException
 * at the cast.
 */
package app.moloco.coroutines

import android.util.Base64
import android.widget.FrameLayout
import androidx.emoji2.text.u_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.TwoCaptureSuspendLambda
import app.action.Action
import app.data.DataHolder
import app.holder.MultiHolder
import app.io.Buffers
import app.loader.Loader
import app.release.Releasable
import app.sink.NullSink
import app.values.ValueHolder
import ads.display.AdFormCallbacks
import ads.display.AdPhase
import ads.model.AdError
import ads.model.AdPhaseData
import ads.tracking.ResolvedItem
import com.moloco.sdk.acm.services.ApplicationLifecycleObserver
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.a0_2
import com.moloco.sdk.internal.b0_2
import com.moloco.sdk.internal.ilrd.n_2
import com.moloco.sdk.internal.ilrd.r_2
import com.moloco.sdk.internal.ilrd.s_2
import com.moloco.sdk.internal.ilrd.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x_2
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Suspend body chosen by [kind], run against [target]. */
class SuspendTask(
    private val target: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Each branch returns explicitly, so the when is used only for control flow. Any kind outside
     * 0 to 17 falls to the Callable branch.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val cm = target as CacheManager
                // The whole trim and rewrite runs under the monitor of cm, so it cannot interleave
                // with any other block synchronized on the same instance.
                synchronized(cm) {
                    // Nothing is done unless cm is initialized and not yet closed.
                    if (!cm.initialized || cm.closed) return Unit
                    // A failed trim is recorded in trimFailed instead of being thrown, so the
                    // journal rewrite below is still attempted.
                    try { cm.trimToSize() } catch (e: java.io.IOException) { cm.trimFailed = true }
                    // The journal is rewritten only once operationCount reaches 2000; for example,
                    // 1999 skips it and 2000 runs it. On failure, rewriteFailed is set and
                    // journalWriter is replaced by a buffer over a NullSink.
                    try { if (cm.operationCount >= 2000) cm.rewriteJournal() }
                    catch (e: java.io.IOException) { cm.rewriteFailed = true; cm.journalWriter = Buffers.buffer(NullSink()) }
                }
                return Unit
            }
            1 -> { ((target as DataHolder).first as Action).perform(); return Unit }
            2 -> { (target as ApplicationLifecycleObserver).a.a(); return Unit }
            3 -> {
                val u = target as u_2
                // compareAndSet lets only the first invocation that finds the flag false add the
                // observer. Later invocations see true and skip both the log and addObserver.
                if ((u.c as AtomicBoolean).compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.a_2.b("ApplicationLifecycleTrackerServiceImpl",
                        "Start observing application lifecycle events")
                    (u.a as Lifecycle).addObserver(u.b as ApplicationLifecycleObserver)
                }
                return Unit
            }
            4 -> {
                val str = target as String
                // A string with no ':' or no '.' after it makes an index lookup throw, as does bad
                // Base64 or JSON without a numeric "exp". Every such Exception becomes its
                // toString text passed to p_2 with -1.
                return try {
                    // "exp" is read from the second '.'-separated segment of the part after ':'
                    val bytes = Base64.decode(
                        str.split(':')[1].split(".")[1], 0)
                    val payload = bytes.decodeToString()
                    b0_2(
                        com.moloco.sdk.internal.bidtoken.a_2(
                            JSONObject(payload).getLong("exp")))
                } catch (e: Exception) {
                    a0_2(
                        com.moloco.sdk.internal.p_2(e.toString(), -1))
                }
            }
            5 -> {
                val svc = target as com.moloco.sdk.internal.error.crash.b_2
                // The null check keeps a second call from overwriting the saved previous default
                // handler with the replacement. The previous handler is stored in svc.b before the
                // new one is set.
                if (svc.b == null) {
                    svc.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a_2(svc))
                }
                return Unit
            }
            6 -> {
                val helper = target as common.ValueHolder
                // The list is taken from a Lazy, so it is built on first access and reused
                // afterwards.
                val subs = (helper.fourth as Lazy<List<n_2>>).value
                for (sub in subs) {
                    // Each subscription is handled by its current state value: r_2 is only logged,
                    // t_2 tries b(), and s_2 is ignored.
                    when (val s = sub.state.value) {
                        is r_2 -> {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to ${sub.a()} ILRD: ${s.a}")
                        }
                        is t_2 -> {
                            sub.b()
                                .onFailure {
                                    MolocoLogger.warn(
                                        "IlrdService",
                                        "Failed to subscribe to ${sub.a()} ILRD: $it")
                                }
                                .onSuccess {
                                    (helper.fifth as MutableSet<n_2>).add(sub)
                                    sub.c()
                                        .onEach(TwoCaptureSuspendLambda(helper, null, 3) as suspend (Any?) -> Unit)
                                        .launchIn(helper.second as CoroutineScope)
                                }
                        }
                        is s_2 -> { }
                    }
                }
                return Unit
            }
            7 -> { (target as com.moloco.sdk.internal.services.d_2).a.edit().remove("ilrd_session_store").apply(); return Unit }
            8 -> { (target as com.moloco.sdk.internal.services.init.i).a.edit().clear().commit(); return Unit }
            9 -> {
                val ad = target as d0_2
                val markup = ad.c.a
                // Order matters, and both checks ignore case: markup containing both "<VAST" and
                // "mraid.js" is classed as VAST. For example, "<vast version=..." gives VAST, and
                // plain HTML with neither text gives STATIC.
                val format = when {
                    markup.contains("<VAST", true) -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2.VAST
                    markup.contains("mraid.js", true) -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2.MRAID
                    else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2.STATIC
                }
                // The chosen format is stored on the ad as well as returned.
                ad.f = format
                return format
            }
            10 -> return Unit
            11 -> {
                val r = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
                val tracker = r.i
                (tracker.second as ArrayList<*>?)?.let { x_2.g(tracker.sixth as n1_2, it, null, 14); tracker.second = null }
                r.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2.a)
                return Unit
            }
            12 -> {
                val r = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2
                val holder = r.e
                (holder.third as List<*>?)?.let { x_2.g(holder.sixth as n1_2, it, null, 14); holder.third = null }
                val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.DisplayStarted
                r.c.launch(block = l0_2(r, event, null, 1) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            13 -> {
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g_2)
                    .a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.c_2.c)
                return Unit
            }
            // Whatever load() returns, or throws, passes straight to the caller.
            14 -> return (target as Loader).load()
            15 -> return (target as ValueHolder).third as FrameLayout
            16 -> {
                // release every entry, then empty the map
                val t = target as u_2
                val entries = t.c as ConcurrentHashMap<*, *>
                // Every value in the map must be a Releasable, or the cast throws partway through
                // and clear is not reached.
                entries.entries.forEach { (it.value as Releasable).release() }
                entries.clear()
                return Unit
            }
            17 -> {
                val p = target as AdPhase
                val loads = p.primaryAds
                val state = p.state
                val holder = p.content
                val parts = (holder.first as AdPhaseData).parts
                // An empty parts list fails the phase before state is consulted.
                if (parts.isEmpty()) { p.fail(AdError("AdPhase does not contain any ads part")); return Unit }
                // A completed state calls onReady only when transition(true) returns true.
                if (state.isCompleted()) {
                    if (state.transition(true)) p.listener.onReady(p)
                    return Unit
                }
                if (state.canLoad()) {
                    // Primary ads get AdFormCallbacks with 0 and secondary ads get them with 1.
                    // The emptiness check looks at the whole primaryAds list, including entries
                    // already in it before this call.
                    loads.addAll(p.createAds(parts, AdFormCallbacks(p, 0)))
                    if (loads.isEmpty()) { p.fail(AdError("No supported ads found for the given parameters")); return Unit }
                    p.secondaryAds.addAll(p.createAds((holder.first as AdPhaseData).secondaryParts, AdFormCallbacks(p, 1)))
                    val items = (holder.first as AdPhaseData).items
                    // Each item is paired with the result of looking up its value.
                    p.resolvedItems.addAll(items.map { f -> ResolvedItem(f, p.lookup(f.value)) })
                }
                return Unit
            }
            else -> return (target as Callable<*>).call()
        }
    }
}
