// Stand-in for an image loader's view request manager: keeps the view's current request.
package imageutil

import kotlinx.coroutines.Deferred

class RequestManager {
    var currentRequest: Deferred<*>? = null
        private set

    fun setRequest(request: Deferred<*>) {
        currentRequest = request
    }
}
