// Stand-in for the Moloco init fetcher: records each fetch (no network).
package com.moloco.sdk.internal.services.init

import kotlin.coroutines.Continuation

class InitFetcher {
    @JvmField val fetched = ArrayList<String>()

    fun fetch(appKey: String, mediationInfo: Any?, event: Any?, async: Boolean, completion: Continuation<*>): Any? {
        fetched.add(appKey)
        return Unit
    }
}
