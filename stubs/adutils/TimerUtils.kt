// Stand-in for an ad SDK's timer helper: cancels a timer if there is one.
package adutils

import java.util.Timer

object TimerUtils {
    @JvmStatic
    fun cancel(timer: Timer?) {
        timer?.cancel()
    }
}
