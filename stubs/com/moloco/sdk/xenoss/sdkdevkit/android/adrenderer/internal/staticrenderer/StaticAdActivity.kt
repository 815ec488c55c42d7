// Stand-in for Moloco's static ad activity: g is set when the ad asks to close.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow

open class StaticAdActivity : Activity() {
    companion object {
        @JvmField val g = MutableStateFlow(false)
    }
}
