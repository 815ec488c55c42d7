/*
 * Holds the SDK's shared context and filters log lines to Logcat under the MAdsSDK tag.
 */
package com.velsavio.madsandroidsdk.utils

import android.content.Context
import android.util.Log
import com.velsavio.oneringandroid.logger.LogLevel

/**
 * The SDK's current context (the most recently resumed activity) and its log.
 */
object MediationUtils {
    private const val TAG = "MAdsSDK"

    var context: Context? = null

    /**
     * Debug and verbose lines are written only while debug logging is on, or when forced.
     */
    var debugLogs: Boolean = false

    fun log(level: LogLevel, message: String, force: Boolean = false) {
        if (level == LogLevel.NONE) return
        // DEBUG (3) and VERBOSE (2) fall below INFO (4), so they are dropped unless the call is
        // forced or debugLogs is on. INFO and above always pass.
        if (!force && !debugLogs && level.level < LogLevel.INFO.level) return
        Log.println(level.level, TAG, message)
    }

    fun logFromMessages(level: LogLevel, message: String, vararg completions: String) {
        log(level, String.format(message, *completions))
    }
}
