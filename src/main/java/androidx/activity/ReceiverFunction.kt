/*
 * Implements many bound no-argument function references with one class. invoke switches on kind,
 * casts the inherited receiver to the type that kind expects, and calls or sets a member on it, so
 * a receiver of any other type throws ClassCastException. The arity, name, signature and flags go
 * only to FunctionReferenceImpl, and invoke ignores them. Kinds 0 and 1 recompute
 * OnBackPressedDispatcher's enabled state, which is what addCallback installs. Higher kinds assign
 * value fields, run click-through or close steps, or set up a video player, and any kind not
 * listed falls to the last branch.
 */
package androidx.activity

import android.opengl.GLSurfaceView
import androidx.compose.ui.platform.q2_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import r7.j_2

class ReceiverFunction(
    arity: Int,
    receiver: Any?,
    cls: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, cls, name, signature, flags), Function0<Any?> {


    override fun invoke() {
        when (this.kind) {
            0 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            1 -> (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
            2 -> (receiver as com.moloco.sdk.internal.publisher.nativead.c_2).handleGeneralAdClick()
            // Kinds 3, 4 and 11 only assign value fields on their receiver.
            3 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2).g.value = false
            4 -> {
                (receiver as k_2).h.value = true
                (receiver as k_2).f.value = false
            }
            // launch returns at once, and the block built with SkipOrClose runs later in the
            // coroutine started from b.
            5 -> {
                val mraidController = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2
                mraidController.b.launch(block =
                    q2_2(mraidController, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q_2.SkipOrClose, null, 16))
            }
            6 -> (receiver as m0_2).g()
            // Ignores receiver and writes the shared g on StaticAdActivity.
            7 -> {
                StaticAdActivity.g.value = true
            }
            8 -> (receiver as p0_2).setAdView(null)
            9 -> (receiver as p0_2).c()
            10 -> (receiver as q0_2).destroy()
            11 -> (receiver as q0_2).m.value = true
            12 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2).h()
            // Same call as kind 12, just as kind 1 repeats kind 0.
            13 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2).h()
            // Does nothing when f is null; kind 16 does the same on its receiver's q.
            14 -> {
                ((receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2).k.f)?.invoke()
            }
            15 -> {
                val linearView = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2).k
                // With no b the branch returns before e or d.a runs. Otherwise e fires first, then
                // b is handed to d.a, and kind 17 follows the same order.
                val clickThroughUrl = linearView.b ?: return
                linearView.e?.invoke()
                linearView.d.a(clickThroughUrl)
            }
            16 -> {
                ((receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g_2).q.f)?.invoke()
            }
            17 -> {
                val linearView = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g_2).q
                val clickThroughUrl = linearView.b ?: return
                linearView.e?.invoke()
                linearView.d.a(clickThroughUrl)
            }
            18 -> {
                val adController = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2
                // a() runs before e receives b_2.g.
                adController.a()
                adController.e(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.g)
            }
            19 -> {
                // The nullable cast lets a null value through, and null only logs. u_2 and w_2
                // items call c on their a with h_2.a, with w_2 passing true first. The two empty
                // item types only log a warning, and any other subtype throws
                // NoWhenBranchMatchedException.
                when(val item = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2).d.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.y_2?) {
                    is u_2 -> item.a.c(h_2.a);
                    is w_2 -> item.a.c(true, h_2.a);
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v_2 -> MolocoLogger.warn("AdController", "Empty CTA DEC playlist item reached");
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x_2 -> MolocoLogger.warn("AdController", "Empty CTA Mraid playlist item reached");
                    null -> MolocoLogger.warn("AdController", "Empty CTA playlist item reached");
                    else -> throw NoWhenBranchMatchedException();
                }
            }
            20 -> {
                val vm = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.g_2
                MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                // Nothing happens when k is null. Otherwise the player is built only while o is
                // null, so a later call only resumes the surface.
                vm.k?.let { view ->
                    if (vm.o == null) {
                        // Each h9.a_2.i call runs while s is still false, and s becomes true only
                        // after g and q are set, just before the builder is wrapped in r7.v_2.
                        val player = j_2(vm.a)
                        h9.a_2.i(!player.s)
                        player.g = vm.n
                        h9.a_2.i(!player.s)
                        player.q = true
                        h9.a_2.i(!player.s)
                        player.s = true
                        val videoPlayer = r7.v_2(player)
                        view.setPlayer(videoPlayer)
                        vm.o = videoPlayer
                        // y0 gets false here and gets vm.q only after the seek below.
                        videoPlayer.y0(false)
                        videoPlayer.m.a(vm.r)
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.g_2.e(videoPlayer, vm.m)
                        vm.c(videoPlayer, vm.l)
                        // t and b0 are read before G0 runs, so u0 receives the values from before
                        // G0.
                        val position = vm.t
                        val index = videoPlayer.b0()
                        videoPlayer.G0()
                        videoPlayer.u0(position, index, false)
                        videoPlayer.y0(vm.q)
                        // e is set, from h0 of the new player, only when f equals m_2.a.
                        if (vm.f.value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m_2.a) {
                            vm.e.value = o_2(videoPlayer.h0())
                        }
                    }
                    val surfaceView = view.d
                    // Only a GLSurfaceView is resumed, and any other d is left as is. This step
                    // runs whether or not a player was just built.
                    if (surfaceView is GLSurfaceView) {
                        surfaceView.onResume()
                    }
                }
                Unit
            }
            else -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.g_2).g()
        }
    }
}
