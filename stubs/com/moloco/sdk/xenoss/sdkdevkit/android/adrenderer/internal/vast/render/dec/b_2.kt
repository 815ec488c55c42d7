// Stand-in for the Moloco VAST end card renderer under its obfuscated name: e its tracking
// holder (third the impression URLs, sixth the tracker), c its scope, events those emitted.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import common.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class b_2(@JvmField val e: ValueHolder, @JvmField val c: CoroutineScope) {
    val events = MutableSharedFlow<a_2>(replay = 16)
}
