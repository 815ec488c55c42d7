// Stand-in for the Kotlin runtime's CoroutineSingletons: the marker a suspended call returns.
package intrinsics

object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
