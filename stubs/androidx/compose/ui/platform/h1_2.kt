// Stand-in for a Compose UI suspend block under its obfuscated name: runs the body it was made with.
package androidx.compose.ui.platform

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class h1_2(private val body: suspend (CoroutineScope) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = body(scope)
}
