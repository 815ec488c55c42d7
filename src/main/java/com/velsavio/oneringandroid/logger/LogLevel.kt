/*
 * Each level carries the Logcat priority number passed to Log.println.
 */
package com.velsavio.oneringandroid.logger

/**
 * Levels with Logcat's priorities; NONE is above every other level, so as a threshold it lets no
 * message through.
 */
enum class LogLevel(val level: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(7)
}
