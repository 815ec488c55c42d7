/*
 * Provides a one-argument function whose branch is fixed by the integer chosen at construction, so
 * one class can serve as many configuration and callback lambdas. Each branch casts its argument
 * to the type it needs, then calls a helper, sets fields on the passed builder or receiver, or
 * computes a value. Branches that do not produce a value end with Unit, so the caller gets Unit
 * rather than the last call's result. Ten branches set a content description on a semantics
 * receiver and pass the same label to invisibleToUser.
 */
package com.velsavio.mcgoliath

import android.os.Build
import client.ClientConfig
import client.ConfigBlocks
import com.velsavio.oneringandroid.privacy.internal.EntryFormatter
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.k_2
import com.moloco.sdk.internal.ortb.model.c0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v_2
import http.HeaderBuilder
import httpheaders.HeaderWriter
import kotlinx.serialization.json.JsonBuilder
import semantics.SemanticsPropertiesKt
import semantics.SemanticsPropertyReceiver
import timeout.RetryPlugin
import timeout.TimeoutPlugin
import timeout.UserAgentConfig

// Several one-argument lambda bodies merged into one class; the opcode selects which body runs.
class UnaryDispatcher(@JvmField val opcode: Int) : (Any?) -> Any? {

    // The captured value is not used by any body.
    constructor(target: Any?, opcode: Int) : this(opcode)

    /**
     * Any opcode without a branch, including those above 28, returns its argument unchanged.
     */
    override fun invoke(p1: Any?): Any? = when (opcode) {
            // Opcodes 0 to 2 cast to non-null types, so a null argument throws
            // NullPointerException before the helper runs.
            0 -> MCGoliathWrapper.forwardMessages(p1 as String)
            1 -> MCGoliathWrapper.applyDeviceId(p1 as String)
            2 -> MCGoliathWrapper.applyAdvertisingTracking(p1 as Boolean)
            3 -> EntryFormatter.formatEntry(p1 as Map.Entry<*, *>)
            4 -> {
                val clientConfig = p1 as ClientConfig
                // TimeoutPlugin is installed before RetryPlugin, both with the same default block.
                clientConfig.install(TimeoutPlugin.plugin, ConfigBlocks.defaultBlock)
                clientConfig.install(RetryPlugin.plugin, ConfigBlocks.defaultBlock)
                Unit
            }
            5 -> {
                val config = p1 as UserAgentConfig
                // The value is read through two casts on every call; if either fails,
                // ClassCastException is thrown and agent is not changed.
                val value = (com.moloco.sdk.xenoss.sdkdevkit.android.core.a_2.a.value as com.moloco.sdk.xenoss.sdkdevkit.android.core.b_2).a.value as String
                config.agent = value
                Unit
            }
            6 -> {
                // Opcodes 6 and 7 are identical: a null argument is replaced by the value in
                // k_2.a, and if that is null too the non-null cast throws, so d never receives
                // null.
                val model = p1 as c0_2? ?: (k_2.a.value as c0_2)
                k_2.d(model)
            }
            7 -> {
                val model = p1 as c0_2? ?: (k_2.a.value as c0_2)
                k_2.d(model)
            }
            8 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "playback_control_button")
                SemanticsPropertiesKt.invisibleToUser(props, "playback_control_button")
                Unit
            }
            9 -> {
                val jsonBuilder = p1 as JsonBuilder
                // ignoreUnknownKeys makes decoding skip JSON fields the target class lacks, and
                // isLenient accepts relaxed input such as unquoted strings.
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.isLenient = true
                Unit
            }
            10 -> {
                val headers = p1 as HeaderBuilder
                // Build.VERSION.RELEASE is Android's user-visible version string, read on each
                // call.
                val osVersion = Build.VERSION.RELEASE
                HeaderWriter.appendHeaders(headers, osVersion)
                Unit
            }
            11 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "Watermark Overlay")
                SemanticsPropertiesKt.invisibleToUser(props, "Watermark Overlay")
                Unit
            }
            12 -> {
                // Opcodes 12, 13 and 24 only check the argument's type and return Unit; the cast
                // in 24 also accepts null.
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                Unit
            }
            13 -> {
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                Unit
            }
            14 -> {
                val callback = p1 as androidx.activity.OnBackPressedCallback
                val activity = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity.c
                // Back presses handled here only write a debug log entry.
                MolocoLogger.debug("FullscreenWebviewActivity", "Back press detected, but disabled")
                Unit
            }
            15 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "Ad Badge")
                SemanticsPropertiesKt.invisibleToUser(props, "Ad Badge")
                Unit
            }
            16 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "rewarded_countdown_timer")
                SemanticsPropertiesKt.invisibleToUser(props, "rewarded_countdown_timer")
                Unit
            }
            17 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "rewarded_countdown_timer_custom")
                SemanticsPropertiesKt.invisibleToUser(props, "rewarded_countdown_timer_custom")
                Unit
            }
            18 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "custom_countdown_timer_text")
                SemanticsPropertiesKt.invisibleToUser(props, "custom_countdown_timer_text")
                Unit
            }
            19 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "custom_timer_container")
                SemanticsPropertiesKt.invisibleToUser(props, "custom_timer_container")
                Unit
            }
            20 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "timer_container")
                SemanticsPropertiesKt.invisibleToUser(props, "timer_container")
                Unit
            }
            21 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "countdown_timer_text")
                SemanticsPropertiesKt.invisibleToUser(props, "countdown_timer_text")
                Unit
            }
            22 -> {
                val partialContent = p1 as List<*>
                // Returns the result of v_2.b directly, unlike the semantics branches, which
                // return Unit.
                v_2.b(partialContent)
            }
            23 -> {
                val props = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.setContentDescription(props, "mute_button")
                SemanticsPropertiesKt.invisibleToUser(props, "mute_button")
                Unit
            }
            24 -> {
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2?
                Unit
            }
            // True only for null.
            25 -> p1 == null
            // Safe casts: a value of another type gives null instead of throwing.
            26 -> p1 as? kotlinx.coroutines.CoroutineDispatcher
            27 -> p1 as? kotlinx.coroutines.ExecutorCoroutineDispatcher
            // Constant; the argument is ignored.
            28 -> 1000L
            else -> p1
        }
}
