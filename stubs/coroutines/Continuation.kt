// Stand-in for the Kotlin runtime's Continuation as the suspend lambdas name it (raw).
package coroutines

typealias Continuation = kotlin.coroutines.Continuation<Any?>
