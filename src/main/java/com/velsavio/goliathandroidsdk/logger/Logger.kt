package com.velsavio.goliathandroidsdk.logger

import android.util.Log

/**
 * The SDK's internal logger. Logcat output is off until enableInternalLogs(true); the log
 * callback receives every message at or above the current level.
 */
class Logger {
    var internalLoggerIsEnabled = false

    var currentLogLevel = LogLevel.DEBUG

    var onLog: ((level: LogLevel, message: String) -> Unit)? = null

    fun log(level: LogLevel, message: String) {
        if (level < currentLogLevel) return
        if (internalLoggerIsEnabled) {
            when (level) {
                LogLevel.DEBUG -> Log.d(TAG, message)
                LogLevel.INFO -> Log.i(TAG, message)
                LogLevel.WARN -> Log.w(TAG, message)
                LogLevel.ERROR -> Log.e(TAG, message)
            }
        }
        onLog?.invoke(level, message)
    }

    internal fun reset() {
        internalLoggerIsEnabled = false
        currentLogLevel = LogLevel.DEBUG
        onLog = null
    }

    private companion object {
        const val TAG = "Goliath"
    }
}
