/*
 * Carries a phase controller through the show sequence, with kind choosing the step that execute
 * runs on its argument. Kind 1 checks readiness, queues kind 3 under the show lock and tells a
 * live, active session it was shown. Kind 3 queues kind 4 under the disappear lock and animates
 * the phase in. Kind 4 hides the phase and animates it out with a removal action. Kind 0 drops a
 * phase from the pending set, and kind 2 fails the session.
 */
package ads.display

import actions.AdRemoval
import app.render.log
import tasks.ActionCallback
import tasks.AdDispatcher
import tasks.AdExecutor
import java.lang.ref.WeakReference
import model.AdAnimation
import ads.model.AdError
import holder.AdSessionHolder
import session.AdSession
import session.AdSessionCallback

/**
 * The argument type depends on kind: kinds 0, 1 and 3 and the default case expect an AdPhase, and
 * kind 2 expects an AdError. A mismatched o1 throws at the cast.
 */
class AdEventTask : ActionCallback {
    val kind: Int
    val controller: AdPhaseController

    constructor(controller: AdPhaseController, kind: Int) {
        this.kind = kind
        this.controller = controller
    }

    constructor(
        controller: AdPhaseController,
        phase: AdPhase?,
    ) {
        kind = 2
        this.controller = controller
    }

    override fun execute(o1: Any?) {
        when (kind) {
            0 -> {
                val phase = o1 as AdPhase
                controller.pendingPhases.remove(phase)
            }

            1 -> {
                val phase = o1 as AdPhase
                // When the controller is not ready, nothing is dispatched and the session is not
                // notified.
                if (controller.readiness.isReady()) {
                    AdDispatcher.dispatch(
                        controller.showLock,
                        AdEventTask(controller, 3),
                    )
                    val holder: AdSessionHolder = controller.sessionHolder
                    val session: AdSession? =
                        (holder.ref as WeakReference<*>).get() as AdSession?
                    if (session != null && session.state.isActive) {
                        log(session.tag, "notifyAdShown", false)
                        AdExecutor.submit(
                            AdSessionCallback(session, 2),
                        )
                    }
                }
            }

            2 -> {
                val error = o1 as AdError
                val holder: AdSessionHolder = controller.sessionHolder
                val session: AdSession? =
                    (holder.ref as WeakReference<*>).get() as AdSession?
                if (session != null) {
                    app.render.log(
                        session.tag,
                        "onPreparingForShowFail - %s",
                        true,
                        error,
                    )
                    session.fail(AdError("No phase loaded"))
                }
            }

            3 -> {
                val phase = o1 as AdPhase
                AdDispatcher.dispatch(
                    controller.disappearLock,
                    AdEventTask(controller, 4),
                )
                val callback = AdCallbackTask(phase, 1)
                // AdCallbackTask kind 1 is given to the animator together with the appear
                // animation, and that task resets and then starts the phase.
                controller.animator.animate(
                    phase.viewHolder,
                    AdAnimation.Appear,
                    callback,
                )
            }

            else -> {
                val phase = o1 as AdPhase
                val removal = AdRemoval(3, controller, phase)
                // The phase is marked hidden before the disappear animation begins, and AdRemoval
                // is handed to the animator together with that animation.
                phase.setHidden(true)
                controller.animator.animate(
                    phase.viewHolder,
                    AdAnimation.Disappear,
                    removal,
                )
            }
        }
    }
}
