// Stand-in for an HTTP client's timeout logger.
package timeout

import android.util.Log

object TimeoutLog {
    @JvmField val logger = Logger()

    class Logger {
        fun trace(message: String) {
            Log.v("HttpTimeout", message)
        }
    }
}
