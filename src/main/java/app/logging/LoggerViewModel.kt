package app.logging

import androidx.lifecycle.ViewModel

/**
 * The view model the logger's factory hands out; it holds no state of its own.
 */
class LoggerViewModel : ViewModel()
