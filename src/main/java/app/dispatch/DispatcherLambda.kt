/*
 * Picks a dispatcher by index through DispatcherProvider's shared providers: index 0 yields IO,
 * and any other index yields Main; owner is stored but never read.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

internal class DispatcherLambda(
    private val owner: AppDispatchers,
    private val index: Int,
) : () -> CoroutineDispatcher {
    override fun invoke(): CoroutineDispatcher {
        return when (index) {
            0 -> DispatcherProvider.ioProvider()
            1 -> DispatcherProvider.mainProvider()
            else -> DispatcherProvider.mainProvider()
        }
    }
}
