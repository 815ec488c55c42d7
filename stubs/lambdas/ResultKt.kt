// Stand-in for the Kotlin runtime's ResultKt.throwOnFailure as the state machines call it.
package lambdas

object ResultKt {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is SuspendLambda.Failure) throw result.exception
        if (result is Result<*>) result.getOrThrow()
    }
}
