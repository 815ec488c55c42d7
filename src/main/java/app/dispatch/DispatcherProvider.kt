/*
 * Maps an index to one of the standard kotlinx dispatchers each time it is invoked, and the
 * companion keeps shared instances for indexes 0 to 3.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DispatcherProvider(
    private val index: Int,
) : () -> CoroutineDispatcher {

    /**
     * The owner argument is discarded, so only the index decides the result.
     */
    constructor(owner: AppDispatchers, index: Int) : this(index)

    override fun invoke(): CoroutineDispatcher {
        return when (index) {
            0 -> Dispatchers.Main
            1 -> Dispatchers.Main.immediate
            2 -> Dispatchers.IO
            3 -> Dispatchers.Default
            // Index 4 gives the same Default dispatcher as index 3, and any index outside 0..4,
            // such as 5, falls to Main.immediate.
            4 -> Dispatchers.Default
            else -> Dispatchers.Main.immediate
        }
    }

    companion object {

        @JvmField
        public val mainProvider = DispatcherProvider(0)

        @JvmField
        public val mainImmediateProvider = DispatcherProvider(1)

        @JvmField
        public val ioProvider = DispatcherProvider(2)

        @JvmField
        public val defaultProvider = DispatcherProvider(3)
    }
}
