/*
 * One-argument lambda that picks its behaviour from the branch number fixed at construction, and
 * reads its argument and its three captured values differently in each branch. The branches
 * register a back callback, attach an Android view holder to a Compose layout node, create a child
 * under a String key, remove a pre-draw listener, copy animated states into a graphics layer,
 * write a changed value through several states, turn an HttpURLConnection into a response, or
 * place a placeable. Every cast is unchecked, so the captures and argument must match the branch's
 * types or a ClassCastException follows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import app.functions.SwitchCallback
import app.functions.g0_2
import app.functions.q0_2
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.q_2
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import ck.p_2
import ck.w_2
import d2.j_2
import d2.n_2
import i5.h_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.o_2
import io.ktor.utils.io.z_2
import j1.s_2
import j1.t_2
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import l1.o0_2
import node.LayoutNode
import node.Owner
import u.r_2
import unit.LayoutDirection
import w0.b0_2
import w0.i0_2
import y.c0_2
import y.e0_2
import yj.g_2

class MultiCaseLambda(
    @JvmField val captureF: Any?,
    @JvmField val captureG: Any?,
    @JvmField val captureH: Any?,
    switch: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Values 0 to 7 select their own cases; any other value falls into the final placement branch.
     */
    @JvmField
    val branch = switch
    override fun invoke(scopeOrOwner: Any?): Any? {
        when (branch) {
            0 -> {
                val backDispatcher = captureF as OnBackPressedDispatcher
                val lifecycleOwner = captureG as LifecycleOwner
                val callback = captureH as BackCallback
                // Tying the callback to the lifecycle owner makes the dispatcher add it when the
                // owner starts and drop it when the owner is destroyed.
                backDispatcher.addCallback(lifecycleOwner, callback)
                return q0_2(callback, 4)
            }
            1 -> {
                val composeOwner = scopeOrOwner as Owner
                val holder = captureF as n_2
                // The maps and view registration happen only for an AndroidComposeView owner;
                // other owners still get the view assignment below.
                val composeAndroidView = composeOwner as? AndroidComposeView
                if (composeAndroidView != null) {
                    val layoutNode = captureG as LayoutNode
                    // The two maps hold inverse mappings, so both must be written for each holder
                    // and layout node pair.
                    composeAndroidView.androidViewsHandler.holderToLayoutNode[holder] = layoutNode
                    composeAndroidView.androidViewsHandler.addView(holder)
                    composeAndroidView.androidViewsHandler.layoutNodeToHolder[layoutNode] = holder
                    holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    ViewCompat.setAccessibilityDelegate(holder, q_2(layoutNode, composeAndroidView, composeAndroidView))
                }
                // The Ref is read at invocation time, so a view stored after construction is still
                // used; a null element leaves holder.view untouched.
                val attachedView = (captureH as Ref.ObjectRef<*>).element
                if (attachedView != null) {
                    holder.view = attachedView as View
                }
                return Unit
            }
            2 -> {
                val parent = captureH as o0_2
                val currentState = g0_2(parent, 13)
                val childDisposable = (captureF as o0.c_2).a(captureG as String, currentState)
                return j_2(childDisposable, 0)
            }
            3 -> {
                val cause = scopeOrOwner as Throwable
                val holder = captureF as i5.e_2
                val listener = captureG as android.view.ViewTreeObserver
                val observer = captureH as h_2
                // Calling a ViewTreeObserver that is no longer alive throws, so a dead one is
                // skipped and the observer is fetched again from holder.a.
                if (listener.isAlive) {
                    listener.removeOnPreDrawListener(observer)
                } else {
                    holder.a.viewTreeObserver.removeOnPreDrawListener(observer)
                }
                return Unit
            }
            4 -> {
                val graphicsLayer = scopeOrOwner as b0_2
                val animScale = captureF as State<*>
                // Values go through Number, so any numeric state works. Fields a and b read the
                // same state and always match; a state of 0.5 sets both to 0.5f.
                graphicsLayer.c = (animScale.value as Number).toFloat()
                val animXY = captureG as State<*>
                graphicsLayer.a = (animXY.value as Number).toFloat()
                graphicsLayer.b = (animXY.value as Number).toFloat()
                val animColor = captureH as State<*>
                graphicsLayer.h = (animColor.value as i0_2).a
                return Unit
            }
            5 -> {
                val state = scopeOrOwner as u.f_2
                val truth = captureF as u.c_2
                r_2.l(state, truth.c)
                val valueState = state.d
                val newstate = u.c_2.a(truth, valueState.value)
                // With equal values nothing is written, no callback runs and the flag keeps its
                // previous value.
                if (newstate != valueState.value) {
                    truth.c.b.value = newstate
                    (captureG as u.h_2).b.value = newstate
                    state.h.value = false
                    (state.c as Function0<*>).invoke()
                    (captureH as Ref.BooleanRef).element = true
                }
                return Unit
            }
            6 -> {
                val conn = scopeOrOwner as HttpURLConnection
                // Reading responseCode connects and runs the request if that has not happened yet.
                val code = conn.responseCode
                val text = conn.responseMessage
                // Without a message the code is looked up in w_2.o; a code missing from that map,
                // say 299, yields w_2(299, "Unknown Status Code").
                val status = if (text != null) {
                    w_2(code, text)
                } else {
                    w_2.o[code] ?: w_2(code, "Unknown Status Code")
                }
                val regularContext = captureF as CoroutineContext
                val requestData = captureG as yj.e_2
                // inputStream throws IOException for error statuses, so the error stream is read
                // instead; either one may be null.
                val inputStream = try {
                    conn.inputStream?.buffered()
                } catch (e: IOException) {
                    conn.errorStream?.buffered()
                }
                val channel: io.ktor.utils.io.r_2 = if (inputStream != null) {
                    val source: m_2 = z_2.b(GlobalScope, regularContext, true, androidx.lifecycle.FourCaptureSuspendLambda(fk.a_2.a, inputStream, null, 10)).b
                    val scope = CoroutineScope(regularContext)
                    // The body is copied into a channel that maps failures through the request's exception mapper
                    val exceptionMapper = SwitchCallback(requestData, 26)
                    val mappedChannel = o_2(exceptionMapper)
                    val copyBlock = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l0_2(source, mappedChannel, null, 20)
                    z_2.a(scope, EmptyCoroutineContext, mappedChannel, false, copyBlock)
                    mappedChannel
                } else {
                    // A missing body falls back to the shared channel value held in q_2.b.
                    io.ktor.utils.io.q_2.b.value as io.ktor.utils.io.r_2
                }
                // Names are lowercased with the default locale. The null key used for the status
                // line becomes empty and is filtered out along with blank names. Names that differ
                // only in case collapse into one key, and the later entry wins.
                val headers = p_2(conn.headerFields.mapKeys { it.key?.lowercase(Locale.getDefault()).orEmpty() }.filter { it.key.isNotBlank() }, 0)
                return g_2(status, captureH as hk.b_2, headers, ck.v_2.d, channel, regularContext)
            }
            7 -> {
                val scopeBlock = scopeOrOwner as s_2
                val placeable = captureG as t_2
                val spec = captureF as c0_2
                val parent = captureH as l1.s_2
                // spec.g chooses s_2.d over s_2.a; both receive coordinates spec.c and spec.d
                // converted by parent.o.
                if (spec.g) {
                    s_2.d(scopeBlock, placeable, parent.o(spec.c), parent.o(spec.d))
                } else {
                    s_2.a(scopeBlock, placeable, parent.o(spec.c), parent.o(spec.d))
                }
                return Unit
            }
            else -> {
                val scopeBlock = scopeOrOwner as s_2
                val placeable = captureF as t_2
                val parent = captureG as l1.s_2
                val offset = (captureH as e0_2).c
                val rootDirection = parent.a.p
                // In left-to-right layouts x comes from offset.a, otherwise from offset.c; y is
                // offset.b either way.
                if (rootDirection == LayoutDirection.Ltr) {
                    s_2.a(scopeBlock, placeable, parent.o(offset.a), parent.o(offset.b))
                } else {
                    s_2.a(scopeBlock, placeable, parent.o(offset.c), parent.o(offset.b))
                }
                return Unit
            }
        }
    }
}
