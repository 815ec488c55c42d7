// Stand-in for an ad SDK's helpers: posting to a handler and URL-decoding a parameter.
package adutils

import android.os.Handler
import java.net.URLDecoder

object AdUtils {
    @JvmStatic
    fun schedule(handler: Handler, task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun decodeUrl(value: String?): String? = value?.let { URLDecoder.decode(it, "UTF-8") }
}
