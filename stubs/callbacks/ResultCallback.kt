// Stand-in for a result listener of the Firebase/Play libraries: a value or an error.
package callbacks

interface ResultCallback {
    fun onSuccess(value: Any?)
    fun onFailure(error: errors.ErrorInfo)
}
