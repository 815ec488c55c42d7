// Stand-in for a tracking fallback's result delivery: hands the flag to the callback.
package fallback

import adutils.ResultCallback

object FallbackResults {
    @JvmStatic
    fun deliver(allowed: Boolean, callback: ResultCallback?) {
        callback?.onResult(allowed)
    }
}
