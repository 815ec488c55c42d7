/*
 * Wraps an error message as ErrorInfo, and toString returns only that message.
 */
package ads.model

/**
 * The one error type of the ad display and loading code: a message, shown as it is. It is the
 * error info the result callbacks receive.
 */
class AdError(override val message: String) : errors.ErrorInfo {
    override fun toString(): String = message
}
