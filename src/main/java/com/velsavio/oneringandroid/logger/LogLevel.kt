package com.velsavio.oneringandroid.logger

/**
 * Log levels with the priorities of android.util.Log; NONE is above every other level.
 */
enum class LogLevel(val level: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(7)
}
