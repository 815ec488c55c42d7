// Stand-in for a library error: a code and a message.
package errors

data class ErrorInfo(val code: Int, val message: String?)
