// Stand-in for lifecycle-runtime's repeatOnLifecycle body under its obfuscated name: launches the
// block in scope each time the lifecycle reaches state, cancels it when the lifecycle drops below,
// and returns once the lifecycle is destroyed.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.compose.ui.platform.h1_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class l0_2(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val state: Lifecycle.State,
    @JvmField val scope: CoroutineScope,
    @JvmField val block: h1_2,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // State INITIALIZED is not rejected, so block never runs, while repeatOnLifecycle throws
        // IllegalArgumentException.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var job: Job? = null
        lateinit var observer: LifecycleEventObserver
        suspendCancellableCoroutine<Unit> { cont ->
            observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.upTo(state)) {
                    // Launched at once, while repeatOnLifecycle waits on a mutex for the cancelled
                    // run to finish.
                    job = scope.launch { block(this) }
                } else if (event == Lifecycle.Event.downFrom(state)) {
                    job?.cancel()
                    job = null
                }
                if (event == Lifecycle.Event.ON_DESTROY) cont.resume(Unit)
            }
            lifecycle.addObserver(observer)
            cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
        }
        job?.cancel()
        lifecycle.removeObserver(observer)
    }
}
