// Stand-in for the Moloco click processor: records each click it processed.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.AdTouch
import kotlin.coroutines.Continuation

class ClickProcessor {
    @JvmField val clicks = ArrayList<Pair<String, AdTouch>>()

    fun process(url: String, position: AdTouch, renderOptions: Any?, flow: Any?, completion: Continuation<*>): Any? {
        clicks.add(url to position)
        return Unit
    }
}
