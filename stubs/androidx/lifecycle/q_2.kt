// Stand-in for a merged suspend lambda under an obfuscated AndroidX name (the full one is
// src/main/java/androidx/lifecycle/q_2.kt, not yet built here); kind 20 hands an error to the
// holder's result callback.
package androidx.lifecycle

import callbacks.ResultCallback
import com.google.firebase.messaging.n_2
import errors.ErrorInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class q_2(val arg1: Any?, val arg2: Any?, completion: Continuation<Any?>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> ((arg1 as n_2).a as ResultCallback).onFailure(arg2 as ErrorInfo)
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
