// Stand-in for an ad SDK's error info as its result callbacks receive it: a message.
package errors

interface ErrorInfo {
    val message: String
}
