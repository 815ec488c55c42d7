// Stand-in for compose helpers: packing an offset and collecting a StateFlow as state.
package util

import geometry.Offset
import kotlinx.coroutines.flow.StateFlow
import runtime.Composer
import runtime.MutableState

object ComposeUtils {
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long = Offset.pack(x, y)

    /** The flow's current value as state (this composer composes once, so no collection). */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableState = MutableState(flow.value)
}
