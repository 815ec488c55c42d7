// Stand-in for an ad SDK's result callback.
package callbacks

interface ResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(error: Any?)
}
