/*
 * Provides a logging base that filters messages by level and an enabled flag, writes them to
 * Android Log under a tag, and passes them to an optional callback. The
 * error/warn/info/debug/verbose helpers and every log overload end in dispatch, which fills in the
 * stored default tag or callback when the caller gives none. Message templates can be loaded from
 * a properties resource with readPropertiesFromFile and then formatted by logFromProperty. Until
 * that load succeeds, the property-based methods log nothing.
 */
package com.velsavio.oneringandroid.logger.base

import android.util.Log
import com.velsavio.oneringandroid.logger.LogLevel
import com.velsavio.oneringandroid.logger.LoggerProperties
import java.util.Properties

abstract class ALogger {

    /**
     * Threshold that isLogEnabled compares by its numeric level; reset puts it back to ERROR.
     */
    private var logLevel: LogLevel = LogLevel.ERROR
    private var defaultTag: String = "ONE_RING"
    private var enabled: Boolean = true
    /**
     * Null until readPropertiesFromFile loads a non-empty resource. A failed later load also
     * replaces earlier templates with null.
     */
    private var _properties: Properties? = null
    private var onLog: ((LogLevel, String) -> Unit)? = null

    fun readPropertiesFromFile(classLoader: ClassLoader, fileName: String) {
        _properties = LoggerProperties().readInputProperties(classLoader, fileName)
    }

    /**
     * Both the flag and the threshold must pass. Being open, subclasses can change the rule, which
     * dispatch applies only to the Log output.
     */
    open fun isLogEnabled(level: LogLevel): Boolean = enabled && level.level >= logLevel.level

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun setDefaultTag(tag: String) {
        defaultTag = tag
    }

    fun setIsLogEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setOnLog(onLog: (LogLevel, String) -> Unit) {
        this.onLog = onLog
    }

    /**
     * The default prefix is the runtime subclass's simple name, or empty for an anonymous class,
     * so "x" from a logger named MyLogger becomes "[MyLogger]x".
     */
    fun error(str: String, className: String = this::class.simpleName ?: "") {
        log(LogLevel.ERROR, "[$className]$str")
    }

    fun warn(str: String, className: String = this::class.simpleName ?: "") {
        log(LogLevel.WARN, "[$className]$str")
    }

    fun info(str: String, className: String = this::class.simpleName ?: "") {
        log(LogLevel.INFO, "[$className]$str")
    }

    fun debug(str: String, className: String = this::class.simpleName ?: "") {
        log(LogLevel.DEBUG, "[$className]$str")
    }

    fun verbose(str: String, className: String = this::class.simpleName ?: "") {
        log(LogLevel.VERBOSE, "[$className]$str")
    }

    fun log(level: LogLevel, message: String) {
        dispatch(level, message, defaultTag, onLog)
    }

    /**
     * Only the configuration is reset; loaded property templates stay.
     */
    fun reset() {
        logLevel = LogLevel.ERROR
        defaultTag = "ONE_RING"
        enabled = true
        onLog = null
    }

    fun log(level: LogLevel, message: String, onLog: (LogLevel, String) -> Unit) =
        dispatch(level, message, defaultTag, onLog)

    fun log(level: LogLevel, message: String, tag: String) =
        dispatch(level, message, tag, onLog)

    fun log(
        level: LogLevel,
        message: String,
        tag: String,
        onLog: (LogLevel, String) -> Unit
    ) = dispatch(level, message, tag, onLog)

    fun dispatch(
        level: LogLevel,
        message: String,
        tag: String,
        onLog: ((LogLevel, String) -> Unit)?
    ) {
        // Only Android Log output is gated by the enabled flag and the threshold.
        if (isLogEnabled(level)) {
            when (level) {
                LogLevel.ERROR -> Log.e(tag, message)
                LogLevel.WARN -> Log.w(tag, message)
                LogLevel.INFO -> Log.i(tag, message)
                LogLevel.DEBUG -> Log.d(tag, message)
                LogLevel.VERBOSE -> Log.v(tag, message)
                LogLevel.NONE -> Unit
            }
        }

        // The callback ignores isLogEnabled, so it receives every level except NONE, even when
        // logging is disabled or below the threshold.
        if (level != LogLevel.NONE) {
            onLog?.invoke(level, message)
        }
    }

    /**
     * Formats the named template with String.format; for example, "User %s" with "bob" logs "User
     * bob". A missing or non-string property logs nothing.
     */
    fun logFromProperty(level: LogLevel, propertyName: String, vararg completions: String) {
        getProperty(propertyName)?.let {
            log(level, String.format(it, *completions))
        }
    }

    /**
     * Same as above, but the given callback replaces the stored onLog for this call.
     */
    fun logFromProperty(
        level: LogLevel,
        onLog: (LogLevel, String) -> Unit,
        propertyName: String,
        vararg completions: String
    ) {
        getProperty(propertyName)?.let {
            log(level, String.format(it, *completions), onLog)
        }
    }

    /**
     * Same as above, but the given tag replaces the default tag for this call.
     */
    fun logFromProperty(
        level: LogLevel,
        tag: String,
        propertyName: String,
        vararg completions: String
    ) {
        getProperty(propertyName)?.let {
            log(level, String.format(it, *completions), tag)
        }
    }

    fun logFromProperty(
        level: LogLevel,
        tag: String,
        onLog: (LogLevel, String) -> Unit,
        propertyName: String,
        vararg completions: String
    ) {
        getProperty(propertyName)?.let {
            log(level, String.format(it, *completions), tag, onLog)
        }
    }

    fun getProperty(propertyName: String): String? {
        // Properties.get returns Object, so a value that is not a String counts as absent.
        return _properties?.get(propertyName)?.let { it as? String }
    }

    companion object
}
