/*
 * Switches a phase's frame between visible and gone with no animation, then calls onEnd at once;
 * subclasses can override animate.
 */
package ads.display

import android.view.View
import android.widget.FrameLayout
import model.AdAnimation
import views.ViewHolder

/**
 * Shows or hides a phase's frame and runs onEnd when done.
 */
open class AdAnimator {
    open fun animate(holder: ViewHolder, animation: AdAnimation, onEnd: Runnable) {
        // A missing frame is skipped, but onEnd still runs.
        val frame = holder.frame as FrameLayout?
        frame?.visibility = if (animation == AdAnimation.Appear) View.VISIBLE else View.GONE
        onEnd.run()
    }
}
