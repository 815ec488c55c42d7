// Stand-in for a Moloco banner ad's suspend lambdas under their obfuscated name: each notes that it started.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class t0_2(@JvmField val owner: u0_2, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.started.add(kind)
    }
}
