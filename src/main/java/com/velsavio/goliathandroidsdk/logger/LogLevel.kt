package com.velsavio.goliathandroidsdk.logger

/**
 * Levels in rising severity; a message is logged when its level is at or above the current one.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
