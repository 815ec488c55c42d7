// Stand-in for the Moloco click processor: records each click it processed.
package com.moloco.sdk.internal.publisher

import kotlin.coroutines.Continuation

class ClickProcessor {
    @JvmField val clicks = ArrayList<Pair<String, Any?>>()

    fun process(url: String, position: Any?, renderOptions: Any?, flow: Any?, completion: Continuation<*>): Any? {
        clicks.add(url to position)
        return Unit
    }
}
