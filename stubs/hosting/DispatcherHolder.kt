// Stand-in for a host's dispatcher holder: dispatcher.value is the dispatcher views are built on.
package hosting

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

class DispatcherHolder(dispatcher: CoroutineDispatcher) {
    @JvmField val dispatcher = MutableStateFlow(dispatcher)
}
