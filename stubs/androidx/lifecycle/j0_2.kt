// Stand-in for a lifecycle suspend lambda under its obfuscated name: runs a block in the scope it is given.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.compose.ui.platform.h1_2

class j0_2(@JvmField val block: h1_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block(scope)
}
