// Stand-in for the ad renderer's logger: formats the message and writes it to the log.
package app.render

import android.util.Log

fun log(tag: String, format: String, isError: Boolean, vararg args: Any?) {
    val message = String.format(format, *args)
    if (isError) Log.e(tag, message) else Log.d(tag, message)
}
