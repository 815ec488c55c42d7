// Stand-in for the Kotlin runtime's SuspendLambda as the state machines use it: create
// binds the argument, invokeSuspend runs to the next suspension, resumeWith continues from there
// and hands the outcome to the completion.
package lambdas

import coroutines.Continuation
import intrinsics.CoroutineSingletons
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class SuspendLambda(@JvmField val arity: Int, @JvmField val completion: Continuation?) : Continuation {
    /** A failed result as invokeSuspend receives it; ResultKt.throwOnFailure rethrows it. */
    class Failure(@JvmField val exception: Throwable)

    /**
     * With no completion this gives EmptyCoroutineContext, where Kotlin's ContinuationImpl fails
     * on the missing completion context.
     */
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    open fun create(value: Any?, completion: Continuation): Continuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== CoroutineSingletons.COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(outcome))
    }
}
