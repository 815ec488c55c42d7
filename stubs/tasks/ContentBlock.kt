// Stand-in for a merged suspend lambda: kind 15 builds the view of a ViewContent.
package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import content.ViewContent

class ContentBlock(@JvmField val content: ViewContent, completion: Continuation<*>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = content.build()
}
