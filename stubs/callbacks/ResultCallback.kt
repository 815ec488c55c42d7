// Stand-in for an ad SDK's result callback.
package callbacks

import errors.ErrorInfo

interface ResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(error: ErrorInfo)
}
