// Stand-in for the Moloco SDK's logger: writes each message to the Android log under its tag.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic fun info(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun debugBuildLog(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic @JvmOverloads fun error(tag: String, message: String, error: Throwable? = null) { Log.e(tag, message, error) }
}
