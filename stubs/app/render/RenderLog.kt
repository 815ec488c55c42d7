// Stand-in for an ad SDK's logging helpers (tagged call logs and throwables), written to android.util.Log.
@file:JvmName("RenderLog")

package app.render

import android.util.Log

fun log(tag: Any?, message: String, isError: Boolean, vararg args: Any?) {
    val text = if (args.isEmpty()) message else String.format(message, *args)
    if (isError) Log.e(tag.toString(), text) else Log.d(tag.toString(), text)
}

fun logThrowable(throwable: Throwable) {
    Log.e("AdSdk", throwable.toString(), throwable)
}
