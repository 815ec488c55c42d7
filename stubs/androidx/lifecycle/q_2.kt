// Temporary stand-in for src/main/java/androidx/lifecycle/q_2.kt (issue 12's folder, not staged
// yet): its kind 3, which hands a revenue event to the repository held as a ValueHolder's value.
// Delete this file when that folder is staged.
package androidx.lifecycle

import com.moloco.sdk.internal.ilrd.IlrdEventsRepository
import common.ValueHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class q_2(private val arg2: Any?, completion: Continuation<Any?>?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        check(kind == 3) { "Only kind 3 is stood in" }
        val repository = (arg2 as ValueHolder).value as IlrdEventsRepository
        repository.a.launch { repository.add(event) }
    }
}
