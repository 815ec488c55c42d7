// Stand-in for an ad SDK's HTTP fetcher: GETs url with extras as query parameters, follows
// redirects, and hands the result to the pending callback.
package app.links

import android.net.Uri
import callbacks.ResultCallback
import com.google.firebase.messaging.n_2
import java.net.HttpURLConnection
import java.net.URL

class RedirectingFetcher(
    @JvmField val url: String,
    @JvmField val extras: Map<String, String>?,
    @JvmField val options: ResponseParser?,
    @JvmField val pending: n_2?,
) {
    fun connectFollowingRedirects(url: String): HttpURLConnection {
        var target = URL(url)
        for (hop in 0 until 5) {
            val conn = target.openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = false
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            val code = conn.responseCode
            if (code !in 300..399) return conn
            val location = conn.getHeaderField("Location") ?: return conn
            conn.disconnect()
            target = URL(target, location)
        }
        throw java.io.IOException("Too many redirects")
    }

    fun deliver(result: Any?) {
        (pending?.a as ResultCallback?)?.onSuccess(result)
    }

    companion object {
        @JvmStatic
        fun appendQueryParameters(url: String, extras: Map<String, String>?): String {
            if (extras.isNullOrEmpty()) return url
            val builder = Uri.parse(url).buildUpon()
            for ((key, value) in extras) builder.appendQueryParameter(key, value)
            return builder.build().toString()
        }
    }
}
