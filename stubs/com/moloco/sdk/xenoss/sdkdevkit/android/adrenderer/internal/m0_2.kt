// Stand-in for a Moloco ad view controller under its obfuscated name: g() closes it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

open class m0_2 {
    @JvmField val closed = MutableStateFlow(false)

    open fun g() { closed.value = true }
}
