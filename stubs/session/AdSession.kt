// Stand-in for an ad SDK's ad session: a view holding the ad's container, its state and listener.
package session

import android.content.Context
import android.widget.FrameLayout
import ads.model.AdError

class AdSession(context: Context, @JvmField val tag: String) : FrameLayout(context) {
    @JvmField
    val container = FrameLayout(context)
    @JvmField
    val state = AdSessionState()
    @JvmField
    var listener: AdSessionListener? = null
    var error: AdError? = null
        private set

    init {
        addView(container)
    }

    fun fail(error: AdError) {
        this.error = error
        state.isActive = false
        listener?.onFailed(this, error)
    }
}
