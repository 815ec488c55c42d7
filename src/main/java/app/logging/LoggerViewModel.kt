package app.logging

import androidx.lifecycle.w0_2

/**
 * The view model the logger's factory hands out; it holds no state of its own.
 */
class LoggerViewModel : w0_2()
