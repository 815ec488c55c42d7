// Stand-in for an image loader's suspend block that runs a request on the main dispatcher.
package images

import imagerequest.LoadRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MainThreadLoad(
    private val pipeline: ImagePipeline,
    private val request: LoadRequest,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = pipeline.execute(request)
}
