// Stand-in for the Moloco MRAID controller under its obfuscated name: b is its scope; a(command)
// takes a command from the ad's controls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

open class p_2(@JvmField val b: CoroutineScope) : l_2 {
    @JvmField val lastCommand = MutableStateFlow<q_2?>(null)

    open fun a(command: q_2) { lastCommand.value = command }
}
