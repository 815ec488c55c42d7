// Stand-in for a URL helper: trims a URL and checks it is a web URL.
package urls

import android.webkit.URLUtil

object UrlUtils {
    @JvmStatic
    fun normalize(value: String?): String? = value?.trim()

    @JvmStatic
    fun isValid(url: String): Boolean = URLUtil.isNetworkUrl(url)
}
