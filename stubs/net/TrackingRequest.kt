// Stand-in for a tracking GET request: sends it on a background thread and ignores the body.
package net

import java.net.HttpURLConnection
import java.net.URL

class TrackingRequest(val url: String) {
    @JvmField val headers = HashMap<String, String?>()

    fun send() {
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                for ((key, value) in headers) connection.setRequestProperty(key, value)
                connection.responseCode
                connection.disconnect()
            } catch (e: Exception) {
            }
        }.start()
    }
}
