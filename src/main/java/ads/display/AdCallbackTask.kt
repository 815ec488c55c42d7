/*
 * Runs one of five deferred actions chosen by kind, casting payload to the type that action needs:
 * finishing an ad session, resetting and starting a phase, flushing an event holder, tearing down
 * a view holder's frame, or clearing a session's views. Each branch returns right after its work,
 * and a payload of the wrong type throws at the cast.
 */
package ads.display

import app.dispatch.EventCallbackHolder
import app.dispatch.Task
import app.render.log
import android.widget.FrameLayout
import tasks.AdExecutor
import tasks.AdVisibility
import java.lang.ref.WeakReference
import state.AdStateExpired
import session.AdSession
import session.AdSessionCallback
import holder.AdSessionHolder
import views.ViewHolder

class AdCallbackTask(val payload: Any?, val kind: Int) : Task {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = payload as AdSessionHolder
                // The holder keeps the session only weakly, so once the session is collected this
                // branch does nothing.
                val session: AdSession? =
                    (holder.ref as WeakReference<*>).get() as AdSession?
                if (session != null) {
                    val state = session.state
                    // Only the caller that flips finished from false to true goes on, so later
                    // tasks for the same session skip both the Finished transition and the
                    // notification.
                    val won = state.finished.compareAndSet(false, true)
                    if (won) {
                        state.transition(AdStateExpired.Finished)
                    }
                    if (won) {
                        log(session.tag, "notifyAdFinished", false)
                        AdExecutor.submit(
                            AdSessionCallback(session, 3),
                        )
                    }
                }
                return
            }

            1 -> {
                val phase = payload as AdPhase
                phase.reset()
                phase.start()
                return
            }

            2 -> {
                val holder = payload as EventCallbackHolder
                holder.flush()
                return
            }

            3 -> {
                val holder = payload as ViewHolder
                val frame = holder.frame as FrameLayout?
                if (frame != null) {
                    // The children are removed before the frame is passed to AdVisibility.release.
                    frame.removeAllViews()
                    AdVisibility.release(frame)
                }
                // The frame reference is cleared even when it was already null, so the holder ends
                // up without a frame either way.
                holder.frame = null
                return
            }

            else -> {
                val session = payload as AdSession
                val container = session.container
                container.removeAllViews()
                session.removeAllViews()
                return
            }
        }
    }
}
